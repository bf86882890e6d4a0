/*
 * Shows a carrier's vehicles in two tabbed fragments, one for tractors/trucks and one for
 * trailers, and runs the add-vehicle flow. Adding starts in a dialog where a plate is picked and
 * sent to the presenter's check. The result comes back through setCheckFail or
 * setCheckIdcardSuccess, which either moves the dialog to its second field, binds the vehicle, or
 * starts an identity and type choice that opens an edit screen. Lists are refreshed by posting
 * RefreshCarList on RxBus, and currentPage is shared by loadMore, refreshData and setInfo to
 * decide between replacing and appending.
 */
package com.jy.logistics.activity.info_for_car

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengActivity
import com.jy.logistics.adapter.CarrierCarInfoAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarrierCarInfoActivityContract
import com.jy.logistics.fragment.CarrierCarInfoFragment
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarrierCarInfoActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.dialog.SelectCarTypeDialog
import com.jy.logistics.widget.dialog.SelectCarTypeOnClickButton
import com.jy.logistics.widget.dialog.SelectShenFenDialog
import com.jy.logistics.widget.dialog.SelectShenFenOnClickButton
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxActivityTool

/**
 * 功能：车辆信息
 */
class CarManageForCarrierActivity() : BaseMvpActivity<CarrierCarInfoActivityPresenter>(), CarrierCarInfoActivityContract.View {

    private var mAdapter: CarrierCarInfoAdapter? = null
    private var mData = mutableListOf<CarrierCarInfoBean.ListBean>()

    /**
     * Page numbers start at 1: refreshData resets to 1, loadMore increments, and setInfo clears
     * old rows only when the value is 1.
     */
    private var currentPage = 1
    private val fragmentList = mutableListOf<BaseFragment>()
    /**
     * Index 0 and 1 of these titles line up with the fragments created by newInstance(0) and
     * newInstance(1), and the same array is handed to the pager adapter.
     */
    private val TAB_TITILE = arrayOf("牵引车/货车", "挂车")
    /**
     * Holds two fixed options with ids "1" and "2"; filled once from init.
     */
    private var listCheLiangShenFenOption = ArrayList<OptionsBaseBean>()


    override fun initPresenter() = CarrierCarInfoActivityPresenter()


    override fun getLayout(): Int {
        return R.layout.activity_car_manage_for_carrier
    }

    override fun getTitleStr(): String {
        return "车辆信息"
    }

    override fun init(bundle: Bundle?) {
        initListCheLiangShenFenOption()
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(TAB_TITILE.get(0)), true)
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(TAB_TITILE.get(1)), false)
        // Fragment order must match the tab order above, because the pager shows fragments by
        // position.
        fragmentList.add(CarrierCarInfoFragment.newInstance(0))
        fragmentList.add(CarrierCarInfoFragment.newInstance(1))
        findViewById<ViewPager>(R.id.view_pager).adapter = MyViewPager(supportFragmentManager, fragmentList, TAB_TITILE)
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild either
        // fragment.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
        findViewById<ImageView>(R.id.iv_add).setImageResource(R.mipmap.icon_me_car)
        findViewById<TextView>(R.id.tv_add).text = "添加车辆"
        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            showAddDialog()
        }
        // The search button does not query anything itself; it only broadcasts RefreshCarList, and
        // getSearchStr returns the trimmed query text.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            RxBus.getDefault().post(RefreshCarList())
        }
    }

    private fun initListCheLiangShenFenOption() {
        var bean = OptionsBaseBean()
        bean.id = "1"
        bean.item = "化工"

        listCheLiangShenFenOption.add(bean)

        var bean1 = OptionsBaseBean()
        bean1.id = "2"
        bean1.item = "化肥"

        listCheLiangShenFenOption.add(bean1)
    }


    /**
     * Builds the two-step add dialog; the plate row starts selected and the second row starts
     * unselected, marking the current step.
     */
    private fun showAddDialog() {
        var dialog = BaseDialog(this)
        var view = LayoutInflater.from(this).inflate(R.layout.dialog_add_car, null)
        var et_idcard = view!!.findViewById<TextView>(R.id.et_idcard)
        var et_phone = view!!.findViewById<EditText>(com.jy.hypt.R.id.et_phone)
        var ll_phone = view!!.findViewById<LinearLayout>(R.id.ll_phone)
        var tv_next = view!!.findViewById<TextView>(com.jy.hypt.R.id.tv_next)
        var iv_close = view!!.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        var ll_idcard = view!!.findViewById<LinearLayout>(R.id.ll_idcard)
        ll_idcard.isSelected = true
        ll_phone.isSelected = false
        // The plate field opens the plate keyboard dialog instead of free typing.
        et_idcard.setOnClickListener {
            showPlate(et_idcard)
        }
        tv_next.setOnClickListener {
            // The views and dialog are handed to the presenter so its callbacks can switch steps
            // or close this dialog; the last int is passed as -1.
            mPresenter!!.check(et_idcard, et_phone, ll_idcard, ll_phone, -1, dialog)
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        dialog!!.setContentView(view)
        dialog.show()
    }


    override fun loadMore() {
        // Increments before the request, so after page 1 the next call asks for page 2.
        currentPage++
        mPresenter!!.getList(currentPage)
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getList(currentPage)
    }

    /**
     * Both refresh and load-more indicators are stopped because either action may have led here;
     * bean!! throws if the presenter delivers null.
     */
    override fun setInfo(bean: CarrierCarInfoBean?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // With currentPage 1 the list is replaced; with 3 the new rows are appended after pages 1
        // and 2.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(bean!!.list)
        mAdapter?.notifyDataSetChanged()
    }

    override fun setCheckFail(str: String?, dialog: Dialog) {
        // The dialog is dismissed first, so any follow-up dialog opens on its own.
        dialog.dismiss()
        // Only a message containing "未注册" starts the identity choice; the message is toasted in
        // every case.
        if (str!!.contains("未注册")) {
            showSelectCheLiangShenFenDialog()
        }
        EToastUtils.show(str)
    }

    override fun setCheckIdcardSuccess(et_idcard: TextView?, et_phone: EditText?, ll_idcard: LinearLayout?, ll_phone: LinearLayout?, type: Int, dialog: Dialog) {
        // Type 0 switches the dialog to its second field, type 1 completes binding; any other
        // value changes nothing.
        when (type) {
            0 -> {
                ll_phone!!.isSelected = true
                ll_idcard!!.isSelected = false
                // Hides the plate field and shows the second field with focus, matching the toast
                // asking for the engine number.
                et_idcard!!.visibility = View.GONE
                et_phone!!.visibility = View.VISIBLE
                et_phone.requestFocus()
                EToastUtils.show("该车牌号已注册，需输入发动机号再次确认")
            }
            1 -> {
                //车辆绑定成功
                RxBus.getDefault().post(RefreshCarList())
                EToastUtils.show("匹配成功，已自动绑定")
                dialog.dismiss()
            }
        }
    }

    fun getSearchStr(): String {
        // Returns the search box text with surrounding whitespace removed, or an empty string if
        // the box is blank.
        return findViewById<EditText>(R.id.et_search).text.toString().trim()
    }

    /**
     * 车牌输入框
     */
    private fun showPlate(et_idcard: TextView) {
        // onDone copies the chosen plate into the field; cancel leaves the field unchanged.
        var dialog = object : PlateNumDialog(this@CarManageForCarrierActivity, "") {
            override fun onDone(str: StringBuilder?) {
                et_idcard.setText(str.toString())
            }

            override fun onCancle() {
            }
        }
        dialog!!.builder().show()
    }


    /**
     * 选择车辆身份
     */
    private fun showSelectCheLiangShenFenDialog() {
        val shenFenDialog = SelectShenFenDialog(this, object : SelectShenFenOnClickButton {
            override fun onSure(dialog: SelectShenFenDialog, shenFen: String) {
                dialog.dismiss()
                // "化肥" skips the car-type dialog and opens ModifyCarActivity directly, with an
                // empty selectedCarType.
                if ("化肥" == shenFen) {
                    val bundle = Bundle()
                    // The bundle keys are the same ones built in the car-type flow, so both paths
                    // open the edit screen in add mode with no car id.
                    bundle.putString("role", "chengyunshang")
                    bundle.putString("selectedShenFen", shenFen)
                    bundle.putString("selectedCarType", "")
                    bundle.putString("operateType", "add")
                    bundle.putString("carId", "")
                    RxActivityTool.skipActivity(pageContext, ModifyCarActivity::class.java, bundle)
                } else {
                    // Every other identity goes on to the car-type dialog, carrying the chosen
                    // identity along.
                    showSelectCheLiangLeiXingDialog(shenFen)
                }
            }

            override fun onCancel(dialog: SelectShenFenDialog) {
                dialog.dismiss()
            }
        })
        shenFenDialog.show()
    }

    /**
     * 选择车辆类型
     */
    private fun showSelectCheLiangLeiXingDialog(shenFen: String) {
        // The type dialog receives the identity so it can offer matching types; the chosen type
        // goes into the bundle.
        val selectCarType = SelectCarTypeDialog(this, shenFen, object : SelectCarTypeOnClickButton {
            override fun onSure(dialog: SelectCarTypeDialog, carType: String) {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("role", "chengyunshang")
                bundle.putString("selectedShenFen", shenFen)
                bundle.putString("selectedCarType", carType)
                bundle.putString("operateType", "add")
                bundle.putString("carId", "")
                // Only "化工" goes to ModifyCarActivity; every other identity opens
                // ModifyCarForShenLengActivity.
                if ("化工" == shenFen) {
                    //跳转到成运商编辑车辆
                    RxActivityTool.skipActivity(pageContext, ModifyCarActivity::class.java, bundle)
                } else {
                    //跳转到成运商生冷车编辑车辆
                    RxActivityTool.skipActivity(pageContext, ModifyCarForShenLengActivity::class.java, bundle)
                }
            }

            override fun onCancel(dialog: SelectCarTypeDialog) {
                dialog.dismiss()
            }
        })
        selectCarType.show()
    }

}
