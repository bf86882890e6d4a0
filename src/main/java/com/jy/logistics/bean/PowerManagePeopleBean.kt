/*
 * Mutable data class pairing one user's account, id and name with SubCarrierRole entries.
 */
package com.jy.logistics.bean

data class PowerManagePeopleBean(
    var subCarrierRoleList: List<SubCarrierRole>,
    var userAccount: String,
    var userId: String,
    var userName: String
)
