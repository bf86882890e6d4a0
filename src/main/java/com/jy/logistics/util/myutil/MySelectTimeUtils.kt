package com.jy.logistics.util.myutil

/**
 * Turns a picked day ("yyyy-MM-dd") into the bounds of a time-range filter. A blank day stays ""
 * (no filter).
 */
object MySelectTimeUtils {

    fun getStartTime(date: String): String = if (date.isBlank()) "" else "$date 00:00:00"

    fun getEndTime(date: String): String = if (date.isBlank()) "" else "$date 23:59:59"
}
