/*
 * Holds one permission menu node: two lists of Children2 entries, a parent id, a type, sort codes
 * and integer marks for button, column, data and form authorization.
 */
package com.jy.logistics.bean

data class PowerPermissionListBean(
    var children: List<Children2>,
    var list: List<Children2>,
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
    var referType: Any,
    var showSort: Int,
    var sortCode: Int,
    var type: Int,
    var urlAddress: String
)
