/*
 * Holds a display text plus the enterprise and capacity strings.
 */
package com.jy.logistics.bean

data class UploadOrgBean(
    var showText:String,
    var baseOrganize: String,//企业
    var capacity: String,//产能
)
