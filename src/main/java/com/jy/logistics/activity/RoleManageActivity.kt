/*
 * Lists roles in a RecyclerView and lets the user delete a role or open AddOrModifyRoleActivity to
 * edit or add one. The adapter wraps mData by reference, so presenter results reach the screen
 * only through setRoles, which refills that same list and notifies. The role list is reloaded from
 * three places: the end of init, a confirmed delete via setDelete, and any RefreshRoleMsg posted
 * on RxBus. The adapter must exist before any presenter callback, because setRoles dereferences it
 * with !!.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.PowerManageRoleAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.PowerManageRoleBean
import com.jy.logistics.bean.PowerManageRoleBeanItem
import com.jy.logistics.contract.RoleManageActivityContract
import com.jy.logistics.msg.RefreshRoleMsg
import com.jy.logistics.presenter.RoleManageActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

class RoleManageActivity : BaseMvpActivity<RoleManageActivityPresenter>(),
    RoleManageActivityContract.View {

    /**
     * Backing list shared with the adapter; change its contents in place rather than reassigning
     * it, or the adapter keeps showing the old list.
     */
    var mData: MutableList<PowerManageRoleBeanItem> = mutableListOf()
    private var mAdapter: PowerManageRoleAdapter? = null
    override fun loadMore() {

    }

    override fun refreshData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_role_manage
    }

    override fun initPresenter(): RoleManageActivityPresenter {
        return RoleManageActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "角色管理"
    }

    override fun init(savedInstanceState: Bundle?) {

        // The guard keeps the list setup, empty view and click listener from being installed a
        // second time if init runs again.
        if (mAdapter == null) {
            mAdapter = PowerManageRoleAdapter(R.layout.item_manage_role, mData)

            val manager =
                LinearLayoutManager(this)
            this.findViewById<RecyclerView>(R.id.rv_role).layoutManager = manager
            this.findViewById<RecyclerView>(R.id.rv_role).adapter = mAdapter
            this.findViewById<RecyclerView>(R.id.rv_role).setHasFixedSize(true)
            this.findViewById<RecyclerView>(R.id.rv_role).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                this.findViewById<RecyclerView>(R.id.rv_role)
            )

            mAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    // The row index i is read from mData only when the user confirms. The dialog
                    // is handed to the presenter so that setDelete can close it once the delete
                    // call returns.
                    R.id.iv_delete -> {
                        SureCancelDialog(
                            this,
                            "是否删除角色",
                            object : OnClickButton {
                                override fun onSure(dialog: SureCancelDialog) {
                                    mPresenter.delete(mData[i].id, dialog)
                                }

                                override fun onCancel(dialog: SureCancelDialog) {
                                    dialog.dismiss()
                                }

                            }).show()

                    }
                    // Editing passes the role's name and id. The add button below passes only a
                    // title, which is the only difference between the two launches.
                    R.id.tv_set_role -> {

                        val bundle = Bundle()
                        bundle.putString("title", "权限编辑")
                        bundle.putString("role", mData[i].fullName)
                        bundle.putString("roleId", mData[i].id)
                        RxActivityTool.skipActivity(this, AddOrModifyRoleActivity::class.java, bundle)

                    }
                }
            }
        }

        this.findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "新增角色")
            RxActivityTool.skipActivity(this, AddOrModifyRoleActivity::class.java, bundle)
        }

        // Runs after the adapter is built, so mAdapter!! in setRoles is non-null when the result
        // arrives.
        mPresenter.getRole()

        // Subscribed with this activity as the tag; each RefreshRoleMsg re-requests the whole role
        // list.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshRoleMsg?>() {
            override fun onEvent(t: RefreshRoleMsg?) {
                mPresenter.getRole()

            }
        })


    }

    /**
     * Clears and copies so mData stays the same object the adapter holds; an empty result shows
     * the layout_empty view.
     */
    override fun setRoles(value: PowerManageRoleBean) {
        mData.clear()
        mData.addAll(value)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Success path of delete: closes the confirm dialog, then reloads, so the deleted row
     * disappears only after the fresh list arrives.
     */
    override fun setDelete(dialog: SureCancelDialog) {
        EToastUtils.show("删除成功")
        dialog.dismiss()
        mPresenter.getRole()
    }


}
