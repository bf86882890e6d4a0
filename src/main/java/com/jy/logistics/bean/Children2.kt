/*
 * Holds twenty mutable, non-null properties, all of which the constructor requires.
 */
package com.jy.logistics.bean

/**
 * isSelect is used by the generated equals and hashCode, so changing it changes both equality and
 * the hash value.
 */
data class Children2(
    var children: Any,
    var enabledMark: Int,
    var filterByOrganize: Int,
    var fullName: String,
    var hasChildren: Boolean,
    var icon: String,
    var id: String,
    var isButtonAuthorize: Int,
    var isColumnAuthorize: Int,
    var isDataAuthorize: Int,
    var isFormAuthorize: Int,
    var isHomeDisplay: Int,
    var isRefer: Int,
    var parentId: String,
    var referType: String,
    var showSort: Int,
    var sortCode: Int,
    var type: Int,
    var urlAddress: String,
    var isSelect: Boolean
)
