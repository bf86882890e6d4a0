/*
 * Enum of delivery modes, each pairing an integer code with a display description.
 */
package com.jy.logistics.bean.a_enum

enum class PeiSongFangShiEnum(val code:Int,val desc:String) {
    SELF_DELIVERY(0, "自营配送"),
    CARRIER_DELIVERY(1, "承运商配送"),
    PICKUP(2, "自提"),
    COMPANY_DELIVERY(3, "公司配送"),
    OWN_DELIVERY(4, "自有配送");

    companion object {
        /**
         * Scans values() in order; unmatched codes such as 5 or -1 return null.
         */
        fun getDescFromCode(code: Int): String? {
            for (psfse in values()) {
                if (psfse.code == code) {
                    return psfse.desc
                }
            }
            return null
        }

    }
}
