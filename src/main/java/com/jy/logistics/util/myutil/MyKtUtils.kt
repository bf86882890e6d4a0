package com.jy.logistics.util.myutil

/**
 * Null becomes the empty string; non-null values pass through unchanged.
 */
fun String?.toEmptyString(): String = this ?: ""

/** Called as toEmptyString(value): null becomes the empty string, anything else its text. */
fun toEmptyString(value: Any?): String = value?.toString() ?: ""
