package com.jy.logistics.activity.info_for_car_for_shenleng

/**
 * 配置的可预知参数、目前只有角色、车辆类型、车辆操作类型、车辆id
 */
data class GetShenLengCarPageParamsBean(
    var role: String = ShenLengCarConstants.JIAOSE.SIJI,
    var selectedCarType: String = ShenLengCarConstants.CHELIANG_LEIXING.QIAN_YIN_CHE,
    var operateType: String = ShenLengCarConstants.CAOZUO_LEIXING.TIAN_JIA,
    var carId: String = ""
)
