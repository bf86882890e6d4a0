/*
 * Holds sixteen mutable, non-null properties as a data class, and each one must be passed to the
 * constructor because none has a default.
 */
package com.jy.logistics.bean

data class Children(
    var children: Any,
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
