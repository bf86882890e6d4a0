/*
 * Lists a carrier's drivers page by page, with search, unbinding and a two-step add flow. Every
 * reload calls the presenter's getList with currentPage and the trimmed search text. The result
 * comes back in setInfo, which replaces the list when currentPage is 1 and appends otherwise. The
 * add dialog checks an ID card first, then a phone number, and the presenter answers through
 * setCheckIdcardSuccess or setCheckFail. A RefreshDriverInfo event on RxBus also reloads from page
 * 1.
 */
package com.jy.logistics.activity.info_for_driver

import android.app.Dialog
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
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierDriverInfoAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarrierDriverInfoActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.CarrierDriverInfoActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SelectShenFenDialog
import com.jy.logistics.widget.dialog.SelectShenFenOnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxKeyboardTool

class DriverManageForCarrierActivity : BaseMvpActivity<CarrierDriverInfoActivityPresenter>(), CarrierDriverInfoActivityContract.View {

    /**
     * This list is shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so the adapter sees the changes without being given a new list.
     */
    val mData = mutableListOf<CarrierDriverInfoBean.ListBean>()

    private var mAdapter: CarrierDriverInfoAdapter? = null

    override fun getLayout(): Int {
        return R.layout.activity_driver_manage_for_carrier
    }

    override fun getTitleStr(): String {
        return "司机管理"
    }

    /**
     * This page number is sent with every request. Any action that must replace the list rather
     * than append to it resets it to 1, because setInfo clears mData only on page 1.
     */
    private  var currentPage = 1

    override fun initPresenter(): CarrierDriverInfoActivityPresenter {
        return CarrierDriverInfoActivityPresenter()
    }



    override fun init(savedInstanceState: Bundle?) {
        initListSiJiShenFenOption()
        // The adapter and RecyclerView setup run only while no adapter exists yet.
        if (mAdapter == null) {
            mAdapter = CarrierDriverInfoAdapter(R.layout.item_driver_info, mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rclView).layoutManager = manager
            findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            // i is the clicked row's position and is used to read that driver's id from mData.
            mAdapter!!.setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.tv_look -> {
                        val bundle = Bundle()
                        bundle.putString("driverId", mData[i].id)
                        bundle.putString("role", "chengyunshang")
                        RxActivityTool.skipActivity(this@DriverManageForCarrierActivity, DriverDetailActivity::class.java, bundle)
                    }
                    R.id.tv_unbind -> {
                        SureCancelDialog(this@DriverManageForCarrierActivity, "是否解绑司机", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                // The confirmation dialog is handed to the presenter so setUnbind
                                // can dismiss it once the unbind succeeds. onSure itself does not
                                // close it.
                                mPresenter.unbind(mData[i].id,dialog)
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                }
            }
        }
        // The first load requests page 1 with the current search text.
        mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())

        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            showAddDialog()
        }
        // A new search starts again at page 1, so setInfo replaces the old results instead of
        // appending to them.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            currentPage = 1
            mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
            RxKeyboardTool.hideSoftInput(this, findViewById<EditText>(R.id.et_search));
        }
        // This subscription is registered with the activity as its tag. A RefreshDriverInfo posted
        // from elsewhere reloads the list from page 1.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            override fun onEvent(refreshDriverInfo: RefreshDriverInfo?) {
                currentPage=1
                mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
            }
        })
    }

    private val listSiJiShenFenOption = ArrayList<OptionsBaseBean>()
    /**
     * Appends the two driver category options each time it runs, and init calls it once per run.
     */
    private fun initListSiJiShenFenOption() {
        listSiJiShenFenOption.add(OptionsBaseBean().apply {
            id = "1"
            item = "化工"
        })
        listSiJiShenFenOption.add(OptionsBaseBean().apply {
            id = "2"
            item = "化肥"
        })
    }


    private fun showAddDialog() {
        val dialog: Dialog = BaseDialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_add_driver, null)
        val et_idcard = view.findViewById<EditText>(R.id.et_idcard)
        val et_phone = view.findViewById<EditText>(com.jy.hypt.R.id.et_phone)
        val ll_phone = view.findViewById<LinearLayout>(R.id.ll_phone)
        val tv_next = view.findViewById<TextView>(com.jy.hypt.R.id.tv_next)
        val iv_close = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        val ll_idcard = view.findViewById<LinearLayout>(R.id.ll_idcard)
        // The dialog opens in ID-card mode, with ll_idcard selected and ll_phone not.
        ll_idcard.isSelected = true
        ll_phone.isSelected = false
        tv_next.setOnClickListener {
            // Passes -1 as the type, along with the views and the dialog, so the success callback
            // can switch the dialog to phone mode or close it.
            mPresenter.check(et_idcard, et_phone, ll_idcard, ll_phone, -1, dialog)
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * A pull-up requests the next page, and setInfo appends it because currentPage is then above
     * 1.
     */
    override fun loadMore() {
        currentPage++
        mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
    }

    override fun refreshData() {
        currentPage=1
        mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
    }

    /**
     * The presenter calls this with a page of drivers. Both the refresh and load-more indicators
     * are ended first, so neither keeps spinning whichever one started the request.
     */
    override fun setInfo(value: CarrierDriverInfoBean?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Example: with currentPage 1 the old rows are cleared and replaced. After loadMore raises
        // it to 2, the new rows are added after the existing ones.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Every failure message is shown as a toast. A message containing "未注册" also opens the
     * category choice that leads to driver registration. The phone argument is not used here.
     */
    override fun setCheckFail(message: String, phone: String) {
        if (message.contains("未注册")) {
            showSelectSiJiShenFenDialog()
        }
        EToastUtils.show(message)
    }

    /**
     * After a successful unbind, the confirmation dialog closes and the list reloads from page 1
     * so the unbound driver drops out.
     */
    override fun setUnbind(dialog: SureCancelDialog) {
        EToastUtils.show("解绑成功")
        dialog.dismiss()
        currentPage=1
        mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
    }

    /**
     *  @param finalType 0 身份证验证，1 手机号验证
     */
    override fun setCheckIdcardSuccess(
        et_idcard: EditText,
        et_phone: EditText,
        ll_idcard: LinearLayout,
        ll_phone: LinearLayout,
        finalType: Int,
        dialog: Dialog
    ) {
        // Type 0 means the ID card is already registered, so the dialog switches to phone mode by
        // swapping which layout is selected and which field is visible. Type 1 means the phone
        // matched and the driver is now bound, so the list reloads from page 1 and the dialog
        // closes. Any other value does nothing.
        when (finalType) {
            0 ->
                // 身份证验证
            {
                ll_phone.isSelected = true
                ll_idcard.isSelected = false
                et_idcard.visibility = View.GONE
                et_phone.visibility = View.VISIBLE
                et_phone.requestFocus()
                EToastUtils.show("该身份证号已注册，需输入手机号再次确认")
            }
            1 ->

                // 手机号验证
            {
                currentPage=1
                mPresenter.getList(currentPage, findViewById<EditText>(R.id.et_search).text.toString().trim())
                EToastUtils.show("匹配成功，已自动绑定")
                dialog.dismiss()
            }
        }

    }

    /**
     * Confirming a category closes the chooser and opens ModifyDriverActivity in add mode with the
     * chosen category and the driver-certification title.
     */
    private fun showSelectSiJiShenFenDialog() {
        val selectShenFenDialog = SelectShenFenDialog(this, object :
            SelectShenFenOnClickButton {
            override fun onSure(dialog: SelectShenFenDialog, shenFen: String) {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("role", "chengyunshang")
                bundle.putString("selectedShenFen",shenFen)
                bundle.putString("operateType", "add")
                // The driver id is empty because in add mode there is no driver record yet.
                bundle.putString("driverId", "")
                bundle.putString("title", "司机认证")
                RxActivityTool.skipActivity(
                    this@DriverManageForCarrierActivity,
                    ModifyDriverActivity::class.java,
                    bundle
                )
            }

            override fun onCancel(dialog: SelectShenFenDialog) {
                dialog.dismiss()
            }

        })
        selectShenFenDialog.show()
    }
}
