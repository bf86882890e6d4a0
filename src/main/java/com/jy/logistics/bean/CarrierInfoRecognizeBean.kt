package com.jy.logistics.bean

/**
 *
运输公司识别 Bean
 */
data class CarrierInfoRecognizeBean(
    var list: List<ListBean>,
    var pagination: Pagination
)
