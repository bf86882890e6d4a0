/*
 * Mutable data class for one app menu entry, holding nested Children entries plus its code, name,
 * icon, link target and sort fields.
 */
package com.jy.logistics.bean

data class AppMenu(
    var children: List<Children>,
    var enCode: String,
    var filterByOrganize: Int,
    var fullName: String,
    var hasChildren: Boolean,
    var icon: String,
    var id: String,
    var isHomeDisplay: Int,
    var isRefer: Int,
    var linkTarget: String,
    var parentId: String,
    var propertyJson: String,
    var showSort: Int,
    var sortCode: Int,
    var type: Int,
    var urlAddress: String
)
