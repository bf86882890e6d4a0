/*
 * Holds the fixed string values for role, vehicle type, operation type and vehicle ownership as
 * vals in nested objects; role and operation values are lowercase ASCII, while vehicle type and
 * ownership values are Chinese text.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

interface ShenLengCarConstants {
    object JIAOSE {
        val SIJI = "siji"
        val CHENGYUNSHANG = "chengyunshang"
    }

    object CHELIANG_LEIXING {
        val QIAN_YIN_CHE = "牵引车"
        val GUA_CHE = "挂车"
        val DAN_CHE = "单车"
    }

    /**
     * 操作类型：添加/编辑
     */
    object CAOZUO_LEIXING {
        val TIAN_JIA = "add"
        val BIAN_JI = "update"
    }

    /**
     * 车辆归属：自有/承运/自提
     */
    object CHELIANG_GUISHU {
        val ZI_YOU = "自有"
        val CHENG_YUN = "承运"
        val ZI_TI = "自提"
    }
}
