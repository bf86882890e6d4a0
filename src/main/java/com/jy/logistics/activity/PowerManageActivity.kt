/*
 * Lists sub-accounts and lets the user open role settings, delete an account, or add a new one.
 * The presenter's getPeople result arrives in setPeople, which refills the shared mData list that
 * both the adapter and the row click handlers index into. Every successful update or delete, and
 * every RefreshPeopleMsg posted on RxBus, calls getPeople again so the list stays current.
 * setRoles turns a role list into picker options, and the chosen option's id is sent back through
 * updatePeople for the given account.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.PowerManagePeopleAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.PowerManagePeopleBean
import com.jy.logistics.bean.PowerManageRoleBean
import com.jy.logistics.bean.RefreshPeopleMsg
import com.jy.logistics.contract.PowerManageActivityContract
import com.jy.logistics.presenter.PowerManageActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

import java.util.ArrayList

class PowerManageActivity : BaseMvpActivity<PowerManageActivityPresenter?>(),
    PowerManageActivityContract.View {
    override fun initPresenter(): PowerManageActivityPresenter? {
        return PowerManageActivityPresenter()
    }

    private var mAdapter: PowerManagePeopleAdapter? = null
    /**
     * Passed to the adapter when it is built; setPeople refills it in place with clear and addAll
     * rather than reassigning it.
     */
    var mData: MutableList<PowerManagePeopleBean> = ArrayList()
    private val mContext = this
    override fun init(savedInstanceState: Bundle?) {
        // The adapter and its click handling are built only once, so a repeated init call does not
        // replace the adapter or stack listeners.
        if (null == mAdapter) {
            mAdapter = PowerManagePeopleAdapter(R.layout.item_manage_people, mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_role).layoutManager = (manager)
            findViewById<RecyclerView>(R.id.rv_role).adapter = (mAdapter)
            findViewById<RecyclerView>(R.id.rv_role).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_role).isNestedScrollingEnabled = (false)
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_role))
            // The position i indexes mData directly, so mData must hold exactly the rows the
            // adapter is showing.
            mAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                when (view.id) {
                    R.id.tv_set_role -> {
                        val bundle = Bundle()
                        bundle.putString("phone", mData.get(i).userAccount)
                        // Role ids are joined with no separator, e.g. roles 3 and 7 give "37".
                        var str = ""
                        for (subCarrierRole in mData.get(i).subCarrierRoleList) {
                            str += subCarrierRole.roleId
                        }
                        bundle.putString("roleId", str)
                        bundle.putString("userName", mData.get(i).userName)
                        // RoleSettingActivity receives the account phone, the joined role ids and
                        // the user name.
                        RxActivityTool.skipActivity(mContext, RoleSettingActivity::class.java, bundle)
                    }

                    R.id.iv_delete -> {
                        // The dialog is handed to the presenter so deleteSuccess can dismiss it
                        // only once the delete succeeds; cancel dismisses it at once.
                        SureCancelDialog(mContext, "是否删除子账户", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                mPresenter!!.delete(mData.get(i).userAccount,dialog)
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener { v: View? ->
            RxActivityTool.skipActivity(mContext,
                AddPeopleActivity::class.java)
        }
        // Initial load; the result comes back through setPeople.
        mPresenter!!.getPeople()


        // Any RefreshPeopleMsg posted elsewhere reloads the list, with this activity registered as
        // the subscriber.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshPeopleMsg>() {
            override fun onEvent(t: RefreshPeopleMsg) {
                mPresenter!!.getPeople()
            }
        })
    }

    override fun setRoles(value: PowerManageRoleBean, userAccount: String) {
        // Cleared first so options from an earlier call do not pile up; userAccount is carried
        // through to the picker so the chosen role goes to that account.
        orgItem.clear()
        for (item in value) {
            orgItem.add(OptionsBaseBean().apply {
                id=item.id
                this.item=item.fullName
            })
        }
        showOptionsSelect("分配权限", orgItem, userAccount)
    }

    override fun updateSuccess() {
        EToastUtils.show("设置成功")
        mPresenter!!.getPeople()
    }

    override fun deleteSuccess(dialog: SureCancelDialog) {
        EToastUtils.show("删除成功")
        dialog.dismiss()
        mPresenter!!.getPeople()
    }


    override fun setPeople(value: List<PowerManagePeopleBean>) {
        mData.clear()
        mData.addAll(value)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_power_manage
    }

    /**
     * Empty, so the base class's refresh and load-more hooks do nothing on this screen.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getTitleStr(): String {
        return "授权管理"
    }

    /**
     * Reused option buffer, filled by setRoles and shown by showOptionsSelect.
     */
    private val orgItem: MutableList<OptionsBaseBean> = ArrayList()


    private fun showOptionsSelect(title: String, data: List<OptionsBaseBean>, userAccount: String) {
        val optionsPickerView = OptionsPickerBuilder(
            this@PowerManageActivity,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (data.size > 0) {
                    // Runs only when options exist; options1 is the selected index into data, e.g.
                    // picking the second entry sends data[1].id.
                    mPresenter!!.updatePeople(userAccount, data.get(options1).id)
                }
            }).setTitleText(title)
            .build<OptionsBaseBean>()
        // Single-level picker, so only options1 in the listener carries a selection.
        optionsPickerView.setPicker(data)
        optionsPickerView.show()
    }
}
