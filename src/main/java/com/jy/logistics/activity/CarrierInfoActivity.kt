/*
 * Shows the carrier organizations tied to the identity stored in shared preferences, and lets the
 * user resubmit, remove or add one. Every load calls the presenter's getInfo with that stored
 * identity, and the results come back through setInfo, which replaces the contents of mData and
 * refreshes the adapter. Each row button opens a confirm dialog. Its sure action passes the row's
 * organization and capacity, plus the dialog itself, to the presenter, so the success callbacks
 * can dismiss it and reload both the list and the organizations. The manage button asks the
 * presenter to check, and the pass or fail callback decides which recognize screen opens next.
 */
package com.jy.logistics.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierInfoRecognizeAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ListBean
import com.jy.logistics.contract.CarrierInfoActivityContract
import com.jy.logistics.msg.RefreshOrgInfo
import com.jy.logistics.presenter.CarrierInfoActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_carrier_info.*

class CarrierInfoActivity : BaseMvpActivity<CarrierInfoActivityPresenter>(), CarrierInfoActivityContract.View {
    // Pass result of the checkUpdate call made from tv_manage; the fail path in setCheckFail opens
    // CarrierRecognizeActivity2 instead.
    override fun setCheckSuccess() {
        RxActivityTool.skipActivity(this,CarrierRecognizeActivity::class.java)
    }

    override fun setCheckFail() {
        RxActivityTool.skipActivity(this,CarrierRecognizeActivity2::class.java)
    }

    // The adapter is created once in init and shares the mData list, so setInfo changes mData in
    // place rather than replacing it.
    private var mAdapter: CarrierInfoRecognizeAdapter? = null
    val mData: MutableList<ListBean> = ArrayList()
    override fun getLayout(): Int = R.layout.activity_carrier_info

    override fun getTitleStr(): String = "承运商信息"

    override fun loadMore() {
    }

    override fun initPresenter(): CarrierInfoActivityPresenter = CarrierInfoActivityPresenter()

    override fun init(savedInstanceState: Bundle?) {
        // Only pull-to-refresh is used, because the whole list arrives in one getInfo call, so
        // loadMore stays empty.
        refreshLayout.setEnableLoadMore(false)
        if (mAdapter == null) {
            mAdapter = CarrierInfoRecognizeAdapter(R.layout.item_carrier_recognize, mData)
            val manager = LinearLayoutManager(this)
            rv_role.layoutManager = manager
            rv_role.adapter = mAdapter
            rv_role.setHasFixedSize(true)
            rv_role.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, rv_role)
            // Position i is read back from mData only when the user confirms, so it indexes
            // whatever the list holds at that moment.
            mAdapter!!.setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.tv_delete -> {
                        SureCancelDialog(this, "是否重新提交认证组织", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                mPresenter!!.resubmit(mData.get(i).baseOrganize, mData.get(i).capacity, dialog)
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                    R.id.tv_remove -> {
                        SureCancelDialog(this, "是否解除认证组织", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                mPresenter!!.delete(mData.get(i).baseOrganize, mData.get(i).capacity, dialog)
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                }
            }
        }
        tv_add.setOnClickListener {
            RxActivityTool.skipActivity(this, AddCarrierRecognizeActivity::class.java)
        }
        tv_manage.setOnClickListener {
            mPresenter!!.checkUpdate(RxSPTool.getString(this, "identity"))
        }
        mPresenter!!.getInfo(RxSPTool.getString(this, "identity"))
        // On each RefreshOrgInfo event, this reloads the list and the organization data with the
        // same pair of calls that the success callbacks make.
        RxBus.getDefault().subscribe(this,object : RxBus.Callback<RefreshOrgInfo>(){
            override fun onEvent(t: RefreshOrgInfo?) {
                mPresenter!!.getInfo(RxSPTool.getString(pageContext, "identity"))
                mPresenter!!.getOrganize()
            }
        })
    }

    // Requires a non-null list. It stops the refresh spinner first, then swaps the contents of
    // mData.
    override fun setInfo(list: MutableList<ListBean>?) {
        refreshLayout.finishRefresh()
        mData.clear()
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun refreshData() {
        mPresenter!!.getInfo(RxSPTool.getString(pageContext, "identity"))
    }

    // The toast and dismiss come before the reload, so the dialog closes without waiting for the
    // new list.
    override fun setDelete(dialog: SureCancelDialog) {
        EToastUtils.show("删除成功")
        dialog.dismiss()
        mPresenter!!.getInfo(RxSPTool.getString(this, "identity"))
        mPresenter!!.getOrganize()
    }

    override fun setAddSuccess(dialog: SureCancelDialog) {
        EToastUtils.show("提交成功")
        dialog.dismiss()
        mPresenter!!.getInfo(RxSPTool.getString(this, "identity"))
        mPresenter!!.getOrganize()
    }
}
