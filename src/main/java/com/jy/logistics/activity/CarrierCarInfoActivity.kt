/*
 * Shows a carrier's vehicles in two tabs and lets the user add a vehicle through a two-step
 * dialog. Each tab is a CarrierCarInfoFragment built with a type index, and list refreshes are
 * broadcast as RefreshCarList over RxBus instead of being reloaded here. The add dialog hands its
 * fields to the presenter's check, and the result returns through setCheckIdcardSuccess or
 * setCheckFail. Paging is shared through currentPage: setInfo clears mData only when it is 1, so
 * refreData and setUnbind reset it before results arrive.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierCarInfoAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.contract.CarrierCarInfoActivityContract
import com.jy.logistics.fragment.CarrierCarInfoFragment
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarrierCarInfoActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_car_info.*

class CarrierCarInfoActivity: BaseMvpActivity<CarrierCarInfoActivityPresenter>(), CarrierCarInfoActivityContract.View {


    private var mAdapter: CarrierCarInfoAdapter? = null
    // Holds the pages received so far; setInfo appends each page and clears only on page 1.
    private var mData: MutableList<CarrierCarInfoBean.ListBean> = ArrayList<CarrierCarInfoBean.ListBean>()

    // One-based page counter; loadMore increments it before requesting, so page 2 leads to a
    // request for page 3.
    private var currentPage = 1
    private val fragmentList = arrayListOf<BaseFragment>()
    // Index 0 and 1 line up with the fragment types passed to newInstance and are also the pager's
    // tab titles.
    private val tabStrs = arrayOf("牵引车/货车", "挂车")

    override fun initPresenter(): CarrierCarInfoActivityPresenter? {
        return CarrierCarInfoActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_car_info
    }

    override fun init(savedInstanceState: Bundle?) {
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)
        fragmentList.add(CarrierCarInfoFragment.newInstance(0))
        fragmentList.add(CarrierCarInfoFragment.newInstance(1))
        view_pager.adapter = MyViewPager(supportFragmentManager, fragmentList, tabStrs)
        // Keeps both tab fragments in memory when switching tabs.
        view_pager.offscreenPageLimit = 2
        iv_add.setImageResource(R.mipmap.icon_me_car)
        tv_add.text = "添加车辆"
        ll_add.setOnClickListener { showAddDialog() }
        tv_search.setOnClickListener {
            // Search only broadcasts a refresh; the query text is read on demand through
            // getSearchStr.
            RxBus.getDefault().post(RefreshCarList())
        }
    }

    private fun showAddDialog() {
        var dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_car, null)
        val etIdcard = view.findViewById<TextView>(R.id.et_idcard)
        val etPhone = view.findViewById<EditText>(com.jy.hypt.R.id.et_phone)
        val llPhone = view.findViewById<LinearLayout>(R.id.ll_phone)
        val tvNext = view.findViewById<TextView>(com.jy.hypt.R.id.tv_next)
        val ivClose = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        val llIdcard = view.findViewById<LinearLayout>(R.id.ll_idcard)
        // The dialog starts on the plate-number step, with the plate row selected and the phone
        // row not.
        llIdcard.setSelected(true)
        llPhone.setSelected(false)


        etIdcard.setOnClickListener { showPlate(etIdcard) }
        // Passes -1 as the type and the dialog itself, so the presenter's result can switch steps
        // or dismiss the dialog.
        tvNext.setOnClickListener { mPresenter!!.check(etIdcard,etPhone,llIdcard,llPhone,-1,dialog) }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onError(throwable: Throwable) {
    }

    override fun loadMore() {
        currentPage++
        mPresenter!!.getList(currentPage)
    }
    override fun refreData() {
        currentPage = 1
        mPresenter!!.getList(currentPage)
    }

    override fun setInfo(value: CarrierCarInfoBean?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Page 1 replaces the list, and any later page appends to it.
        if (currentPage == 1) {
            mData.clear()
        }
        val list = value!!.getList()
        mData.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    override fun setCheckFail(message: String?) {
        // A failure message containing "未注册" (not registered) opens the add-vehicle screen in
        // carrier mode. The toast is still shown in every case.
        if (message!!.contains("未注册")) {
            var bundle = Bundle()
            bundle.putString("title","新增车辆")
            bundle.putBoolean("isCarrier",true)
            RxActivityTool.skipActivity(this, AddOrModifyCarActivity::class.java,bundle)
        }
        EToastUtils.show(message)
    }

    override fun setUnbind() {
        EToastUtils.show("解绑成功")
        // Resetting to page 1 makes the next result replace the list instead of appending to it.
        currentPage = 1
        RxBus.getDefault().post(RefreshCarList())
    }

    override fun setCheckIdcardSuccess(
        et_idcard: TextView?,
        et_phone: EditText?,
        ll_idcard: LinearLayout?,
        ll_phone: LinearLayout?,
        finalType: Int,
        dialog: Dialog
    ) {
        // 0: plate already registered, switch to engine number input; 1: matched and bound
        when(finalType){
            // Type 0 means the plate is already registered. The dialog hides the plate field and
            // moves focus to the second input for the engine number.
            0->{
                ll_phone!!.setSelected(true)
                ll_idcard!!.setSelected(false)
                et_idcard!!.visibility= View.GONE
                et_phone!!.visibility=View.VISIBLE
                et_phone.requestFocus()
                EToastUtils.show("该车牌号已注册，需输入发动机号再次确认")
            }
            // Type 1 means the vehicle was matched and bound, so the lists are refreshed and the
            // dialog closes.
            1->{
                RxBus.getDefault().post(RefreshCarList())
                EToastUtils.show("匹配成功，已自动绑定")
                dialog.dismiss()
            }
        }
    }

    // Returns the trimmed search text, read fresh from et_search on each call.
    fun getSearchStr(): String{
        val etSearch = findViewById<EditText>(R.id.et_search)
        return etSearch.text.toString().trim()
    }
    override fun getTitleStr(): String? {
        return "车辆信息"
    }

    private fun  showPlate(etIdcard : TextView){
        // Opens the plate keyboard with an empty starting value. Done writes the entered plate
        // into the field, and cancel leaves it unchanged.
        val dialog: PlateNumDialog = object : PlateNumDialog(this@CarrierCarInfoActivity, "") {
            override fun onDone(str: StringBuilder) {
                etIdcard.setText(str.toString())
            }
            override fun onCancle() {
            }
        }
        dialog.builder().show()
    }
}
