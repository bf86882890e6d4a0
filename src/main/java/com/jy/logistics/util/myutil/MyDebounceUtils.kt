package com.jy.logistics.util.myutil

import android.os.SystemClock

/**
 * 防止重复点击
 */
object MyDebounceUtils {
    private const val MIN_INTERVAL_MS = 1000L
    private var lastClickTime = 0L

    /**
     * True when the previous accepted click was less than a second ago (the caller then ignores
     * this one); otherwise records this click and returns false.
     */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
