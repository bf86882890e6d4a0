/*
 * Builds random UUID strings without hyphens, plus an 8-character prefix form.
 */
package com.jy.logistics.util.image

/**
 * 生成UUID
 */
object UUID {

    fun getUUID(): String {
        val uuid = java.util.UUID.randomUUID().toString()
        return uuid.replace("-", "")
    }

    fun getShortUUID(): String {
        return getUUID().take(8)
    }
}
