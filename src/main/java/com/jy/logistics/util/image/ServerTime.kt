/*
 * Wraps the device's current time in milliseconds since the epoch.
 */
package com.jy.logistics.util.image

/**
 * 自定义服务器时间
 */
object ServerTime {

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
