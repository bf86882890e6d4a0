/*
 * Holds a role's code, id and name as mutable strings.
 */
package com.jy.logistics.bean

data class SubCarrierRole(
    var roleCode:String,
    var roleId:String,
    var roleName:String
)
