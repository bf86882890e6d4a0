/*
 * Mutable data class holding one organization record, with children, icon and parentId typed
 * loosely as Any.
 */
package com.jy.logistics.bean

data class Organize(
    var address: String,
    var children: List<Any>,
    var enabledMark: Int,
    var fullName: String,
    var goodsExpirationDay: Int,
    var hasChildren: Boolean,
    var icon: Any,
    var id: String,
    var isDefault: Int,
    var parentId: Any,
    var relation: Boolean
)
