package com.jy.logistics.util.myutil

/**
 * Null becomes the empty string; non-null values pass through unchanged.
 */
fun String?.toEmptyString(): String = this ?: ""
