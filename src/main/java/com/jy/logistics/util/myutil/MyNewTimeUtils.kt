/*
 * Formats dates relative to now as yyyy-MM-dd strings for default query ranges.
 */
package com.jy.logistics.util.myutil

import java.text.SimpleDateFormat
import java.util.Calendar

class MyNewTimeUtils {


    companion object {
        //两个月之前的日期
        fun getTwoMonthsAgoFormatted(): String =
            Calendar.getInstance().apply {
                // Calendar clamps the day when the month is shorter, so May 31 minus two months
                // gives March 31, while April 30 minus two gives February 28 or 29.
                add(Calendar.MONTH, -2)
            }.let { calendar ->
                SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            }

        //一周之前的日期
        fun getOneWeekAgoFormatted(): String =
            Calendar.getInstance().apply {
                // Subtracting days rolls across month and year boundaries, so January 3 gives
                // December 27 of the prior year.
                add(Calendar.DAY_OF_YEAR, -7)
            }.let { calendar ->
                SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            }

    }

}
