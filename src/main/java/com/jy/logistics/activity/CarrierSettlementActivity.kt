/*
 * Hosts three settlement pages (unsettled, settling, settled) in a tabbed ViewPager and collects
 * the waybills the user picks for a new settlement form. The pages report picks over RxBus as
 * SettlementBean.ListBean events, which this activity adds to or removes from settleData, with
 * settleShipData holding the matching shipping numbers. A filter dialog and a search box write
 * into searchData and post RefreshSettleMsg, which also clears the picks here. The form button
 * hands the picked list to SettlementListActivity through a sticky JieSuanMsg.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.contract.CarrierSettlementActivityContract
import com.jy.logistics.fragment.CarrierSettlementFragment
import com.jy.logistics.msg.JieSuanMsg
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.presenter.CarrierSettlementActivityPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.view.MyViewPager2
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_settlement_carrier.*
import java.text.SimpleDateFormat

/**
 * The activity subscribes to its own RefreshSettleMsg, so every search or filter change wipes the
 * current picks.
 */
class CarrierSettlementActivity : BaseMvpActivity<CarrierSettlementActivityPresenter>(), CarrierSettlementActivityContract.View {
    /**
     * Index in this list is the page index: slot 0 must stay the unsettled page, because the
     * add-all handler casts it.
     */
    private val fragmentList: MutableList<BaseFragment> = ArrayList()
    /**
     * Tab captions in page order; setTitle appends counts to these base strings.
     */
    private val tabStrs = arrayOf("未结算", "结算中", "已结算")
    /**
     * Starting page, read from the intent in init.
     */
    private var index = 0
    /**
     * Built on first use in showChooseDialog and reused afterwards, so the dialog's views keep
     * their state between openings.
     */
    private var dialog: BaseDialog? = null
    /**
     * The clear button swaps in a new instance, so readers should fetch this property each time
     * instead of holding on to an old reference.
     */
    var searchData = SearchData()
        private set
    /**
     * Kept in step with settleShipData: both are filled, emptied and trimmed together, and its
     * size drives tv_num.
     */
    val settleData: MutableList<SettlementBean.ListBean> = ArrayList()
    private val settleShipData: MutableList<String> = ArrayList()

    override fun initPresenter(): CarrierSettlementActivityPresenter {
        return CarrierSettlementActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_settlement_carrier
    }

    override fun init(savedInstanceState: Bundle?) {
        // Defaults to 0, the unsettled page, when the extra is absent.
        index = intent.getIntExtra("index", 0)
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[2]), false)
        // Each page gets its position as an argument, matching the tab order above.
        fragmentList.add(CarrierSettlementFragment.newInstance(0))
        fragmentList.add(CarrierSettlementFragment.newInstance(1))
        fragmentList.add(CarrierSettlementFragment.newInstance(2))
        view_pager.adapter = MyViewPager2(supportFragmentManager, fragmentList, tabStrs, 1)
        // With three pages, a limit of 3 keeps every page attached while the user swipes.
        view_pager.setOffscreenPageLimit(3)
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only the unsettled page can build a form, so the form and add bars are hidden on the
            // other two.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        ll_form.visibility = View.VISIBLE
                        ll_add.visibility = View.VISIBLE
                    }
                    1, 2 -> {
                        ll_form.visibility = View.GONE
                        ll_add.visibility = View.GONE
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listener is added first, so a non-zero start index triggers onPageSelected and hides
        // the bars. With index 0 no change happens, and the layout's own visibility applies.
        view_pager.currentItem = index
        iv_choose.setOnClickListener {
            showChooseDialog()
        }
        ll_form.setOnClickListener {
            // An empty pick list shows a toast and stops before anything is posted.
            if (settleData.size == 0) {
                EToastUtils.show("请添加运单")
                return@setOnClickListener
            }
            // Sticky, so the next activity still receives the list if it subscribes after this
            // post.
            RxBus.getDefault().postSticky(JieSuanMsg(settleData))
            RxActivityTool.skipActivity(this, SettlementListActivity::class.java)
        }
        tv_add_settle.setOnClickListener {
            // Does nothing unless the unsettled page is showing.
            if (view_pager.currentItem == 0) {
                val noFormData = (fragmentList[0] as CarrierSettlementFragment).formDataNoModify
                // Every waybill is checked against the first one, and any failure aborts with a
                // toast before settleData is touched. For example, if the first belongs to dept A
                // and a later one to dept B, nothing is added.
                for (bean in noFormData) {
                    // A nonzero adjustment with confirmationMark equal to 0 blocks the whole
                    // batch. A null mark does not block.
                    if (bean.getActualAdjustmentAmount() != 0.0) {
                        val confirmationMark = bean.confirmationMark
                        if (confirmationMark != null && confirmationMark == 0) {
                            EToastUtils.show("存在未确认调整金额的运单，无法全部加入结算单")
                            return@setOnClickListener
                        }
                    }
                    if (noFormData.size > 0 && noFormData.get(0).freightBearDept != bean.freightBearDept) {
                        EToastUtils.show("存在多个运费承担部门，只能添加同一运费承担部门下的运单")
                        return@setOnClickListener
                    }
                    if (noFormData.size > 0 && noFormData.get(0).tranType != bean.tranType) {
                        EToastUtils.show("存在多个交易类型，只能添加单个交易类型下的运单")
                        return@setOnClickListener
                    }
                    // Order-number and organization checks apply only to waybills whose
                    // baseOrganize equals the constant, so other organizations may mix order
                    // numbers.
                    if (AppConstant.LINGSAN_YEWU_BASE_ORGANIZE == bean.baseOrganize) {
                        if (noFormData.size > 0 && noFormData.get(0).orderNumber != bean.orderNumber) {
                            EToastUtils.show("存在多个订单号，无法全部加入结算单")
                            return@setOnClickListener
                        }
                        if (noFormData.size > 0 && noFormData.get(0).baseOrganize != bean.baseOrganize) {
                            EToastUtils.show("存在多个组织，无法全部加入结算单")
                            return@setOnClickListener
                        }
                    }
                }
                val orgFormData = (fragmentList[0] as CarrierSettlementFragment).getFormData()
                // The picks are replaced only when the page offers more than are already picked.
                // For example, 3 picked and 5 offered gives 5, while 3 or fewer offered leaves
                // everything unchanged.
                if (orgFormData.size > settleData.size) {
                    settleData.clear()
                    settleShipData.clear()
                    settleData.addAll(orgFormData)
                    tv_num.text = settleData.size.toString()
                    for (bean in settleData) {
                        settleShipData.add(bean.shippingNo)
                    }
                }
            }
        }
        iv_back.setOnClickListener {
            finish()
        }
        // Pages post a bean with isAddForm set to add it, or cleared to remove it. A null event
        // throws at the non-null assertion.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<SettlementBean.ListBean?>() {
            override fun onEvent(t: SettlementBean.ListBean?) {
                if (t!!.isAddForm) {
                    settleData.add(t)
                    settleShipData.add(t.shippingNo)
                } else {
                    // Removal uses the bean's equality and drops the first matching shipping
                    // number. A bean added twice needs two removals.
                    settleData.remove(t)
                    settleShipData.remove(t.shippingNo)
                }
                tv_num.text = settleData.size.toString()
            }
        })
        // Drops all picks whenever a search, clear or confirm refresh is posted, because the page
        // lists will reload.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshSettleMsg?>() {
            override fun onEvent(t: RefreshSettleMsg?) {
                settleData.clear()
                settleShipData.clear()
                tv_num.text = settleData.size.toString()
            }
        })
        tv_search.setOnClickListener {
            // The trimmed text is stored before the refresh, so pages that reload on the message
            // see the new term.
            searchData.searchStr = et_search.text.toString().trim()
            RxBus.getDefault().post(RefreshSettleMsg())
        }
    }

    /**
     * Wires the dialog's listeners once. Later calls only show the same dialog, so the selected
     * month and the filled fields persist.
     */
    private fun showChooseDialog() {
        if (dialog == null) {
            dialog = BaseDialog(this, 0f, Gravity.TOP)
            val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_settle_choose, null)
            val tvMonth1 = dialogView.findViewById<TextView>(R.id.tv_month_1)
            val tvMonth2 = dialogView.findViewById<TextView>(R.id.tv_month_2)
            val tvMonth3 = dialogView.findViewById<TextView>(R.id.tv_month_3)
            val tvAddress = dialogView.findViewById<TextView>(R.id.tv_address)
            val tvOrg = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_org)
            val tvStartYingye = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_start_yingye)
            val tvEndYingye = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_end_yingye)
            val tvClear = dialogView.findViewById<TextView>(R.id.tv_clear)
            val tvSure = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            // The three month buttons work like a radio group. Each sets the end to today's date
            // (the first ten characters of the current time string) and the start to 30, 60 or 90
            // days earlier, and writes both into searchData.
            tvMonth1.setOnClickListener {
                tvMonth1.setSelected(true)
                tvMonth2.setSelected(false)
                tvMonth3.setSelected(false)
                var date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvStartYingye.setText(MyTimeUtil.getDateYesterdayOrTomorrow(date, -30))
                date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvEndYingye.setText(date)
                searchData.uploadStartTime = tvStartYingye.text.toString().trim()
                searchData.uploadEndTime = tvEndYingye.text.toString().trim()
            }
            tvMonth2.setOnClickListener {
                tvMonth1.setSelected(false)
                tvMonth2.setSelected(true)
                tvMonth3.setSelected(false)
                var date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvStartYingye.setText(MyTimeUtil.getDateYesterdayOrTomorrow(date, -60))
                date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvEndYingye.setText(date)
                searchData.uploadStartTime = tvStartYingye.text.toString().trim()
                searchData.uploadEndTime = tvEndYingye.text.toString().trim()
            }
            tvMonth3.setOnClickListener {
                tvMonth1.setSelected(false)
                tvMonth2.setSelected(false)
                tvMonth3.setSelected(true)
                var date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvStartYingye.setText(MyTimeUtil.getDateYesterdayOrTomorrow(date, -90))
                date = RxTimeTool.getCurTimeString().substring(0, 10)
                tvEndYingye.setText(date)
                searchData.uploadStartTime = tvStartYingye.text.toString().trim()
                searchData.uploadEndTime = tvEndYingye.text.toString().trim()
            }
            tvAddress.setOnClickListener {
                showPickerView(tvAddress)
            }
            tvOrg.setOnClickListener {
                showOptionsSelect("选择组织", tvOrg)
            }
            tvStartYingye.setOnClickListener {
                showTimeSelect(tvStartYingye)
            }
            tvEndYingye.setOnClickListener {
                showTimeSelect(tvEndYingye)
            }
            // Resets the filter to a fresh SearchData, empties every field and reloads the pages
            // at once.
            tvClear.setOnClickListener {
                searchData = SearchData()
                tvMonth1.setSelected(false)
                tvMonth2.setSelected(false)
                tvMonth3.setSelected(false)
                tvStartYingye.setText("")
                tvEndYingye.setText("")
                tvOrg.setText("")
                tvAddress.setText("")
                RxBus.getDefault().post(RefreshSettleMsg())
            }
            // The pickers already wrote their choices into searchData, so confirming only closes
            // the dialog and triggers the reload.
            tvSure.setOnClickListener {
                dialog!!.dismiss()
                RxBus.getDefault().post(RefreshSettleMsg())
            }
            dialog!!.setContentView(dialogView)
            dialog!!.setFullScreenWidth()
            dialog!!.show()
        } else {
            dialog!!.show()
        }
    }

    /**
     * The type codes do not follow tab order: 1 is tab 0, 2 is tab 2 and 3 is tab 1. For example,
     * setTitle(3, 7) labels the middle tab "结算中（7）". Any other type is ignored.
     */
    fun setTitle(type: Int, total: Int) {
        when (type) {
            1 -> tab_layout.getTabAt(0)!!.setText(tabStrs[0] + "（" + total + "）")
            2 -> tab_layout.getTabAt(2)!!.setText(tabStrs[2] + "（" + total + "）")
            3 -> tab_layout.getTabAt(1)!!.setText(tabStrs[1] + "（" + total + "）")
        }
    }

    /**
     * Builds a new date-only picker on each call. The tapped view's id decides the field: the
     * start view sets uploadStartTime, and any other view sets uploadEndTime.
     */
    private fun showTimeSelect(tv: TextView) {
        //时间选择器
        val pvTime: TimePickerView = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            tv.text = RxTimeTool.date2String(date!!, SimpleDateFormat("yyyy-MM-dd"))
            if (tv.id == com.jy.hypt.R.id.tv_start_yingye) {
                searchData.uploadStartTime = tv.text.toString().trim()
            } else {
                searchData.uploadEndTime = tv.text.toString().trim()
            }
        })
            .isDialog(true)
            .setTitleText("请选择时间")
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒，默认全部显示
            .build()
        pvTime.show()
    }

    /**
     * Three-level region picker fed from AppConstant. A level with no data contributes an empty
     * string, and a "不限" entry is left out. For example, picking "X", "不限" and an empty third
     * level yields "X", which goes to both the view and searchData.endAdd.
     */
    private fun showPickerView(tv: TextView) {
        //条件选择器
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val s1 = if (AppConstant.options1Items.size > 0) AppConstant.options1Items.get(options1).pickerViewText else ""
            val s2 = if (AppConstant.options2Items.size > 0 && AppConstant.options2Items.get(options1).size > 0) AppConstant.options2Items.get(options1).get(option2) else ""
            val s3 = if (AppConstant.options2Items.size > 0 && AppConstant.options3Items.get(options1).size > 0 && AppConstant.options3Items.get(options1).get(option2).size > 0) AppConstant.options3Items[options1][option2][options3] else ""
            val tx = s1 + (if (s2 == "不限") "" else s2) + if (s3 == "不限") "" else s3
            tv.text = tx
            searchData.endAdd = tx
        })
            .setTitleText("城市选择")
            .isDialog(true)
            .build<Any>()
        pvOptions.setPicker(AppConstant.options1Items, AppConstant.options2Items, AppConstant.options3Items)
        pvOptions.show()
    }

    /**
     * Rebuilds the organization list from AppConstant on each call, so it reflects the current
     * organizeList. A pick shows the full name and stores the id.
     */
    private fun showOptionsSelect(title: String, tvOrg: TextView) {
        val list: MutableList<OptionsBaseBean> = ArrayList()
        for (techBean in AppConstant.organizeBean.organizeList) {
            val bean = OptionsBaseBean()
            bean.item = techBean.fullName
            bean.id = techBean.id
            list.add(bean)
        }
        //条件选择器
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            tvOrg.text = list[options1].item
            searchData.orgId = list[options1].id
        })
            .setTitleText(title)
            .isDialog(true)
            .build<Any>()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * Shows the total for the current page as "共计N单".
     */
    fun refreshCount(count: Int) {
        tv_total.text = "共计" + count + "单"
    }

    /**
     * Joins the picked shipping numbers, each followed by a comma. For example, A and B give
     * "A,B," and no picks give an empty string.
     */
    val shipNo: String
        get() {
            var str = ""
            for (name in settleShipData) {
                str += "$name,"
            }
            return str
        }

    /**
     * An empty title, and no-op refresh and load-more hooks: this screen's data loading is left to
     * its pages.
     */
    override fun getTitleStr(): String {
        return ""
    }

    override fun refreshData() {}
    override fun loadMore() {}
}
