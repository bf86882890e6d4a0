/*
 * Holds a user's identity, organization, access-control defaults and previous-login details as one
 * mutable data class, with equality and copy built from all constructor fields.
 */
package com.jy.logistics.bean

/**
 * Every field is non-null, even those typed Any, so each must have a value when the object is
 * built.
 */
data class UserInfo(
    var headIcon: String,
    var identity: String,
    var identityCode: String,
    var identityName: String,
    var identityTyp: Int,
    var organizeId: String,
    var organizeName: String,
    var portalId: Any,
    var positionIds: List<Any>,
    var prevLogin: Int,
    var prevLoginIPAddress: String,
    var prevLoginIPAddressName: Any,
    var prevLoginTime: Long,
    var userAccount: String,
    var userId: String,
    var userName: String,
    var defaultAccessControl: String,
    var defaultAccessControlName: String,
)
