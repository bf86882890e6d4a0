/*
 * ArrayList of PowerManageRoleBeanItem whose size and removeAt overrides just forward to the
 * superclass.
 */
package com.jy.logistics.bean

class PowerManageRoleBean : ArrayList<PowerManageRoleBeanItem>(){
    override val size: Int
        get() = super.size

    public override fun removeAt(index: Int): PowerManageRoleBeanItem {
        return super.removeAt(index)
    }
}
