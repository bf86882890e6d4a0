/*
 * Holds one role record in a mutable data class: id, enCode and fullName are strings, and every
 * other field is typed Any.
 */
package com.jy.logistics.bean

/**
 * All fifteen properties have non-null types with no defaults, so each must be passed and none can
 * be null; equality compares all fifteen.
 */
data class PowerManageRoleBeanItem(
    var creatorTime: Any,
    var creatorUserId: Any,
    var deleteMark: Any,
    var deleteTime: Any,
    var deleteUserId: Any,
    var description: Any,
    var enCode: String ,
    var enabledMark: Any,
    var fullName: String,
    var id: String,
    var lastModifyTime: Any,
    var lastModifyUserId: Any,
    var propertyJson: Any,
    var sortCode: Any,
    var type: Any
)
