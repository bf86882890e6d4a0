/*
 * String constants that pick which gate-post display style to show: basic or SL.
 */
package com.jy.logistics.base

interface MyKTConstant {
    object GuardDisplayStyle {
        /**
         *  门岗显示样式  区分SL门岗和基础门岗
         */
        const val BASIC_STYLE = "basicStyle" //展示基础门岗
        const val SL_STYLE = "SLStyle"  //展示SL门岗

    }
}
