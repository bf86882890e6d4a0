/*
 * Mutable data class that wraps a single list of PowerPermissionListBean entries.
 */
package com.jy.logistics.bean

data class PowerManagePermissionBean(
    var list: List<PowerPermissionListBean>
)
