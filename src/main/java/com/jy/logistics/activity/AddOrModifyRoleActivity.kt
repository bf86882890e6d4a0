/*
 * Lets the user create a new role or edit an existing one by ticking entries in a permission list.
 * init reads the intent extras, builds the list and asks the presenter for the permission tree.
 * setData keeps only the children of the "工作台" entry. In edit mode ("权限编辑"), it then asks for the
 * role's current grants, which setPowerById marks as selected. Saving sends the whole list, with
 * each entry's isSelect flag, to updateRole or saveRole. setCreateSuccess posts RefreshRoleMsg so
 * listeners can reload, then closes the screen.
 */
package com.jy.logistics.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.PowerManagePermissionAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.Children2
import com.jy.logistics.bean.PowerPermissionListBean
import com.jy.logistics.bean.RolePermissionBean
import com.jy.logistics.contract.AddOrModifyRoleActivityContract
import com.jy.logistics.msg.RefreshRoleMsg
import com.jy.logistics.presenter.AddOrModifyRoleActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import kotlinx.android.synthetic.main.activity_addormodify_role.*

/**
 * 权限管理-新增编辑角色
 */
class AddOrModifyRoleActivity : BaseMvpActivity<AddOrModifyRoleActivityPresenter?>(),
    AddOrModifyRoleActivityContract.View {
    private var mAdapter : PowerManagePermissionAdapter? = null
    private val mData = ArrayList<Children2>()
    // These hold the intent extras; getTitle decides add versus edit mode and is also the screen
    // title.
    private var getTitle =""
    private var getRole =""
    private var getRoleId =""

    override fun getLayout(): Int {
        return R.layout.activity_addormodify_role
    }

    override fun initPresenter(): AddOrModifyRoleActivityPresenter? {
        return AddOrModifyRoleActivityPresenter()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        // Any title other than "新增角色" locks the name field and fills it with the existing role
        // name.
        if (getTitle!="新增角色") {
            et_name.setText(getRole)
            et_name.isEnabled = false
        }

        // The guard keeps a repeated init from rebuilding the adapter and its listeners.
        if (mAdapter==null){
            mAdapter = PowerManagePermissionAdapter(R.layout.item_manage_permission,mData)
            val manager = LinearLayoutManager(this)
            rv_permission.layoutManager = manager
            rv_permission.adapter = mAdapter
            rv_permission.setHasFixedSize(true)
            rv_permission.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty,rv_permission)
            mAdapter!!.setOnItemClickListener { _, _, i ->
                mData[i].isSelect = !mData[i].isSelect
                mAdapter!!.notifyDataSetChanged()
            }
        }

        ll_all.setOnClickListener {
            if (ll_all.isSelected){
                ll_all.isSelected = false
                for(d in mData){
                    d.isSelect = false
                }
            }else{
                ll_all.isSelected = true
                for(d in mData){
                    d.isSelect = true
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }

        tv_save.setOnClickListener {
            if (getTitle=="权限编辑"){
                // Edit mode skips the blank-name check because the field was prefilled and
                // disabled.
                mPresenter!!.updateRole(et_name.text.toString().trim(),mData,getRoleId)
            }else{
                if (et_name.text.toString().trim()==""){
                    EToastUtils.show("请填写角色名称")
                    return@setOnClickListener
                }
                mPresenter!!.saveRole(et_name.text.toString().trim(),mData)
            }
        }

        mPresenter!!.getPower()

    }

    private fun initGetPageParams(){
        // getStringExtra returns null for a missing extra, and calling toString on that null gives
        // the text "null".
        getTitle = intent.getStringExtra("title").toString()
        getRole = intent.getStringExtra("role").toString()
        getRoleId = intent.getStringExtra("roleId").toString()
    }

    override fun getTitleStr(): String {
        return getTitle
    }

    override fun setCreateSuccess() {
        EToastUtils.show("操作成功")
        RxBus.getDefault().post(RefreshRoleMsg())
        finish()
    }

    override fun setPowerById(value: RolePermissionBean?) {
        for (e in mData){
            // This is a substring test on the raw moduleIds text, so an entry is marked as granted
            // whenever its id appears anywhere inside that text.
            val moduleIds : String = value!!.moduleIds
            if (moduleIds.contains(e.id)){
                e.isSelect = true
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setData(list: MutableList<PowerPermissionListBean>?) {
        for (item in list!!){
            // Only the first entry named "工作台" is used; if there is none, mData stays empty and
            // the empty view shows.
            if (item.fullName=="工作台"){
                mData.addAll(item.children)
                break
            }
        }
        // In edit mode, the redraw waits for setPowerById so the role's existing grants are
        // applied first.
        if (getTitle=="权限编辑"){
            mPresenter!!.getPowerById(getRoleId)
        }else{
            mAdapter!!.notifyDataSetChanged()
        }
    }
}
