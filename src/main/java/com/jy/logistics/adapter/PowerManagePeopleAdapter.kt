/*
 * Shows each person's account with their name in parentheses and a line listing all their role
 * names. Taps on set-role and delete are forwarded to the child click listener.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.PowerManagePeopleBean

//角色人员管理
class PowerManagePeopleAdapter(layoutResId:Int, data:MutableList<PowerManagePeopleBean>):BaseQuickAdapter<PowerManagePeopleBean,BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PowerManagePeopleBean?) {
        helper.addOnClickListener(R.id.tv_set_role)
        helper.addOnClickListener(R.id.iv_delete)
        helper.setText(R.id.tv_phone,"${item!!.userAccount} (${item.userName})")
        var role:String=""
        // Each role name is followed by two spaces, so roles A and B give "A  B  "; an empty role
        // list leaves the line blank.
        for(roleBean in item.subCarrierRoleList){
            role += roleBean.roleName + "  "
        }
        helper.setText(R.id.tv_role,role)

    }


}
