/*
 * Bundles the app menu list, the organize list and user info into one data class.
 */
package com.jy.logistics.bean

data class RelateOrganizeBean(
    var appMenuList: List<AppMenu>,
    var organizeList: List<Organize>,
    var userInfo: UserInfo
)
