/*
 * Shows a searchable, paged list of the carrier's drivers, where the user can open a driver's
 * details, unbind a driver after confirming, or add a driver through a dialog that checks an ID
 * card number or a phone number. The presenter does the loading and checking, and reports back
 * through setInfo, setCheckFail, setUnbind, setCheckIdcardSuccess or onError. currentPage and
 * loadingMore are shared between these callbacks: setting the page back to 1 makes the next
 * setInfo replace the list instead of appending to it. Every list request reads the trimmed text
 * in the search box at that moment, so the filter follows whatever is typed there.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierDriverInfoAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.contract.CarrierDriverInfoActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.CarrierDriverInfoActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxKeyboardTool

/**
 * 司机管理界面
 */
class CarrierDriverInfoActivity : BaseMvpActivity<CarrierDriverInfoActivityPresenter?>(), CarrierDriverInfoActivityContract.View {

    /**
     * Stays null until the first init call, which the guard below uses to build the list only
     * once.
     */
    private var mAdapter: CarrierDriverInfoAdapter? = null
    /**
     * Given to the adapter, and the click handlers index into it by the adapter position.
     */
    var mData: MutableList<CarrierDriverInfoBean.ListBean> = ArrayList()
    /**
     * Page number starting at 1. When it is 1, setInfo clears mData before adding the result.
     */
    private var currentPage = 1
    /**
     * True only between a loadMore request and its reply, so that onError can tell a failed page
     * load from any other failure.
     */
    private var loadingMore = false

    override fun initPresenter(): CarrierDriverInfoActivityPresenter {
        return CarrierDriverInfoActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Layout manager, adapter and item-click handlers are set up only the first time. The
        // fetch and the listeners below run on every init call.
        if (mAdapter == null) {
            mAdapter = CarrierDriverInfoAdapter(R.layout.item_driver_info, mData)
            val manager = LinearLayoutManager(this as Context)
            findViewById<RecyclerView>(R.id.rclView).layoutManager=manager
            findViewById<RecyclerView>(R.id.rclView).adapter=mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    when (view.id) {
                        R.id.tv_look -> {
                            val bundle = Bundle()
                            bundle.putString("driverId", mData[i].id)
                            RxActivityTool.skipActivity(
                                this@CarrierDriverInfoActivity,
                                DriverLookActivity::class.java,
                                bundle
                            )
                        }
                        R.id.tv_unbind -> {
                            SureCancelDialog(
                                this@CarrierDriverInfoActivity,
                                "是否解绑司机",
                                object : OnClickButton {
                                    override fun onSure(dialog: SureCancelDialog) {
                                        // The dialog is passed along so that setUnbind can dismiss
                                        // it after success. Cancel closes it here without calling
                                        // the presenter.
                                        mPresenter!!.unbind(mData[i].id, dialog)
                                    }

                                    override fun onCancel(dialog: SureCancelDialog) {
                                        dialog.dismiss()
                                    }
                                }).show()
                        }
                    }
                }
            })
        }
        // First load at the current page, filtered by whatever search text is present.
        mPresenter!!.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            showAddDialog()
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // A new search starts again at page 1, so the results replace the old list instead of
            // being added to it.
            currentPage = 1
            mPresenter!!.getList(
                currentPage,
                findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
             RxKeyboardTool.hideSoftInput(this, findViewById<EditText>(R.id.et_search))
        }
        // A RefreshDriverInfo event posted on the RxBus reloads page 1 with the current filter.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            override fun onEvent(t: RefreshDriverInfo) {
                currentPage = 1
                mPresenter!!.getList(
                    currentPage,
                    findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
            }
        })
    }

    /**
     * The dialog has two tabs, ID card and phone, and starts with the ID card tab selected. Each
     * tab shows its own input, hides the other one, and flips the selected state of both tabs.
     * Next hands both inputs, both tabs, type -1 and the dialog to the presenter's check.
     */
    private fun showAddDialog() {
        val dialog: Dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_driver, null)
        val et_idcard = view.findViewById<EditText>(R.id.et_idcard)
        val et_phone = view.findViewById<EditText>(com.jy.hypt.R.id.et_phone)
        val ll_phone = view.findViewById<LinearLayout>(R.id.ll_phone)
        val tv_next = view.findViewById<TextView>(com.jy.hypt.R.id.tv_next)
        val iv_close = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        val ll_idcard = view.findViewById<LinearLayout>(R.id.ll_idcard)
        ll_idcard.isSelected = true
        ll_idcard.setOnClickListener {
            ll_idcard.isSelected = true
            ll_phone.isSelected = false
            et_idcard.visibility = View.VISIBLE
            et_phone.visibility = View.GONE
        }
        ll_phone.isSelected = false
        ll_phone.setOnClickListener {
            ll_phone.isSelected = true
            ll_idcard.isSelected = false
            et_idcard.visibility = View.GONE
            et_phone.visibility = View.VISIBLE
        }
        tv_next.setOnClickListener {
            mPresenter!!.check(et_idcard, et_phone, ll_idcard, ll_phone, -1, dialog)
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The page number goes up before the request. For example, going from page 3 to 4: if the
     * request fails, onError sets it back to 3.
     */
    override fun loadMore() {
        currentPage++
        loadingMore = true
        mPresenter!!.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
    }

    override fun refreData() {
        currentPage = 1
        mPresenter!!.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
    }

    /**
     * Ends both refresh indicators and clears loadingMore. It then replaces the list on page 1 or
     * appends to it otherwise, so a second page of 10 after 10 rows shows 20.
     */
    override fun setInfo(value: CarrierDriverInfoBean?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        loadingMore = false
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setCheckFail(
        message: String,
        phone: String
    ) {
        // A message saying the driver is not registered opens ModifyDriverActivity in carrier
        // mode, with the entered phone filled in. The toast is shown in either case.
        if (message.contains("未注册")) {
            val bundle = Bundle()
            bundle.putString("title", "新增司机")
            bundle.putString("phone", phone)
            bundle.putBoolean("isCarrier", true)
            RxActivityTool.skipActivity(
                this,
                ModifyDriverActivity::class.java,
                bundle
            )
        }
        EToastUtils.show(message)
    }

    /**
     * After a successful unbind, the confirm dialog closes and the list reloads from page 1.
     */
    override fun setUnbind(dialog: SureCancelDialog) {
        EToastUtils.show("解绑成功")
        dialog.dismiss()
        currentPage = 1
        mPresenter!!.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
    }

    override fun setCheckIdcardSuccess(
        et_idcard: EditText,
        et_phone: EditText,
        ll_idcard: LinearLayout,
        ll_phone: LinearLayout,
        finalType: Int,
        dialog: Dialog
    ) {
        // 0 means the ID card is already registered: the dialog switches to the phone tab and
        // locks the ID card tab so the user must confirm by phone. 1 means a match was found and
        // bound: the list reloads page 1 and the dialog closes. 2 is the mirror of 0, locking the
        // phone tab. Any other value does nothing.
        when (finalType) {
            0 -> {
                ll_phone.isSelected = true
                ll_idcard.isSelected = false
                et_idcard.visibility = View.GONE
                et_phone.visibility = View.VISIBLE
                et_phone.requestFocus()
                ll_idcard.isClickable = false
                EToastUtils.show("该身份证号已注册，需输入手机号再次确认")
            }
            1 -> {
                currentPage = 1
                mPresenter!!.getList(1, findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
                EToastUtils.show("匹配成功，已自动绑定")
                dialog.dismiss()
            }
            2 -> {
                ll_idcard.isSelected = true
                ll_phone.isSelected = false
                et_idcard.visibility = View.VISIBLE
                et_phone.visibility = View.GONE
                et_idcard.requestFocus()
                ll_phone.isClickable = false
                EToastUtils.show("该手机号已注册，需输入身份证号再次确认")
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_driver_info
    }

    override fun getTitleStr(): String {
        return "司机管理"
    }

    /**
     * Ends both indicators whether the refresh or the load-more failed. The page count goes back
     * only for a failed load-more above page 1, so a failed first page stays at 1. A toast appears
     * only when the error has a message.
     */
    override fun onError(throwable: Throwable) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (loadingMore && currentPage > 1) {
            currentPage--
        }
        loadingMore = false
        throwable.message?.let { EToastUtils.show(it) }
    }
}
