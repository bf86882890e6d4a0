/*
 * Mutable data class for one carrier organization node; children, icon and parentId are typed Any,
 * so their shape is unchecked.
 */
package com.jy.logistics.bean

data class CarrierOrganizationBeanItem(
    var children: List<Any>,
    var enabledMark: Int,
    var fullName: String,
    var hasChildren: Boolean,
    var icon: Any,
    var id: String,
    var isDefault: Int,
    var parentId: Any,
    var relation: Boolean
)
