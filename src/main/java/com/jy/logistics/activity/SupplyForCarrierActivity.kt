/*
 * Hosts a three-page hall of carrier supply listings and the filter panels that drive them. Every
 * filter control writes into one shared SearchData, which the page fragments can read through
 * getSearchData. Confirm, search, clear and region picks then post RefreshCarrierGoods and
 * RefreshCarrierCount on RxBus, and this class answers the count event by asking the presenter for
 * tab counts with the current page index. The presenter calls back into setCount, setCarrierData
 * and setFocusLineList to fill the tab titles, the bidder picker and the flipping focus-line bar.
 * A main-looper Handler starts a one-off background thread that parses the province/city/area tree
 * into shared AppConstant lists used by the region picker.
 */
package com.jy.logistics.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierBidderBean
import com.jy.logistics.bean.FocusLineListBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.SupplyForCarrierActivityContract
import com.jy.logistics.fragment.SupplyForCarrierFragment
import com.jy.logistics.msg.FocusLineUpdateMsg
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.msg.RefreshCarrierGoods
import com.jy.logistics.presenter.SupplyForCarrierActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.jy.logistics.widget.view.MyViewPager2
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool

import kotlinx.android.synthetic.main.activity_supply_carrier.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * TODO：大厅--承运人大厅
 */
class SupplyForCarrierActivity : BaseMvpActivity<SupplyForCarrierActivityPresenter>(),
    View.OnClickListener,
    SupplyForCarrierActivityContract.View {
    /**
     * Worker that parses the region tree; it stays non-null once started, so a repeated
     * MSG_LOAD_DATA does not start a second one.
     */
    private var thread: Thread? = null

    /**
     * Index of the selected ViewPager page (0 to 2), set in onPageSelected and passed to getCount;
     * it starts at 0 to match the first tab, which addFragment selects.
     */
    private var type: Int = 0
    /**
     * Page fragments in tab order; their type arguments are 0, 2, 1, so page index and fragment
     * type differ for the last two pages.
     */
    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    /**
     * Base tab labels indexed by page; setCount and setTitle build new titles from these plus a
     * count, so the array itself is never changed.
     */
    private val tabStrs = arrayOf(
        "未报价",
        "已报价",
        "已完成"
    )
    /**
     * Bidder picker entries, replaced by setCarrierData; the picker shows whatever this list holds
     * when it opens.
     */
    private var carrierData = ArrayList<OptionsBaseBean>()
    /**
     * The single filter state for the screen; it is a var because the clear button swaps in a
     * fresh instance.
     */
    private var searchData = SearchData()

    /**
     * Returns whatever instance the field holds at call time; after a clear this is a new object,
     * so a reference kept from an earlier call no longer sees later filter changes.
     */
    fun getSearchData(): SearchData {
        return searchData
    }

    /**
     * Message codes handled by mHandler.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003

    override fun initPresenter(): SupplyForCarrierActivityPresenter? {
        return SupplyForCarrierActivityPresenter()
    }

    /**
     * Order matters: the region parse is queued first so it runs while the rest is built, the
     * default pickup start date is in searchData before the first getCount, and each RxBus
     * subscription follows its initial presenter request.
     */
    override fun init(savedInstanceState: Bundle?) {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        initTiHuoStartTime()
        mPresenter!!.getFocusLineList()
        updateFocusLineList()
        mPresenter!!.getCount(type, searchData)
        updateCount()
        addFragment()
        initView()
        mPresenter!!.getCarrierList()
    }

    /**
     * 设置提货开始时间
     */
    private fun initTiHuoStartTime() {
        // Pickup range starts two months back by default, and the label shows the same string so
        // filter and UI agree.
        searchData.uploadStartTime = MyNewTimeUtils.getTwoMonthsAgoFormatted()
        tv_tihuo_start.text = searchData.uploadStartTime
    }


    private fun initView() {
        ll_focus_line_loop.setOnClickListener(this)
        ll_bidder.setOnClickListener {
            // Ignored on page 0, where onPageSelected also hides ll_bidder.
            if (tab_layout.selectedTabPosition == 0) return@setOnClickListener
            // The bidder panel and the more-filters panel are kept mutually exclusive: opening one
            // hides the other.
            ll_more.visibility = View.GONE
            ll_select_bidder.visibility =
                if (ll_select_bidder.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // These labels default to a month back and today, but offerTimeRange is written only when
        // a date is picked or sure is pressed.
        tv_bidder_start.text = MyTimeUtil.getDayBeforeMonth()
        tv_bidder_end.text = MyTimeUtil.getCurDay()
        tv_bidder_start.setOnClickListener {
            showTimePicker(tv_bidder_start)
        }
        tv_bidder_end.setOnClickListener {
            showTimePicker(tv_bidder_end)
        }
        tv_bidder_select.setOnClickListener {
            showBidderSelect("选择报价人", carrierData)
        }
        tv_bidder_organize.setOnClickListener {
            showOptionsSelect()
        }

        tv_bidder_cancel.setOnClickListener {
            ll_select_bidder.visibility = View.GONE
        }
        tv_bidder_sure.setOnClickListener {
            // Widens the picked days to whole days, start at 00:00:00 and end at 23:59:59, so the
            // end date is included.
            searchData.offerTimeRange[0] = tv_bidder_start.text.toString().trim() + " 00:00:00"
            searchData.offerTimeRange[1] = tv_bidder_end.text.toString().trim() + " 23:59:59"
            ll_select_bidder.visibility = View.GONE
            // The goods refresh is for other subscribers; the count refresh is handled by
            // updateCount in this class.
            RxBus.getDefault().post(RefreshCarrierGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }

        ll_fahuo.setOnClickListener {
            showPickerView(tv_start)
        }
        ll_shouhuo.setOnClickListener {
            showPickerView(tv_end)
        }
        tv_tihuo_start.setOnClickListener {
            showTimePicker(tv_tihuo_start)
        }
        tv_tihuo_end.setOnClickListener {
            showTimePicker(tv_tihuo_end)
        }
        tv_daohuo_start.setOnClickListener {
            showTimePicker(tv_daohuo_start)
        }
        tv_daohuo_end.setOnClickListener {
            showTimePicker(tv_daohuo_end)
        }
        tv_organize.setOnClickListener {
            showOptionsSelect()
        }
        tv_cancel.setOnClickListener {
            ll_more.visibility = View.GONE
        }
        // Date and radio choices go into searchData as soon as they are made, but nothing reloads
        // until this confirm posts the events; cancel only hides the panel and keeps the edits.
        tv_sure.setOnClickListener {
            ll_more.visibility = View.GONE
            RxBus.getDefault().post(RefreshCarrierGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }
        ll_gengduo.setOnClickListener {
            ll_select_bidder.visibility = View.GONE
            ll_more.visibility =
                if (ll_more.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        tv_search.setOnClickListener {
            // The keyword is taken, trimmed, only when the button is pressed; typing alone leaves
            // searchData unchanged.
            searchData.setSearchStr(et_search.text.toString().trim())
            RxBus.getDefault().post(RefreshCarrierGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }
        //拦截点击，避免穿透到下层
        ll_more.setOnClickListener { }
        ll_clear.setOnClickListener {
            et_search.setText("")
            tv_bidder_start.text = MyTimeUtil.getDayBeforeMonth()
            tv_bidder_end.text = MyTimeUtil.getCurDay()
            tv_bidder_select.text = ""
            tv_bidder_organize.text = ""
            // Placeholder texts are restored; the pickup start label is not refilled with the
            // two-months default here.
            tv_start.text = "发货地"
            tv_end.text = "收货地"
            tv_tihuo_start.text = "开始日期"
            tv_tihuo_end.text = "结束日期"
            tv_daohuo_start.text = "开始日期"
            tv_daohuo_end.text = "结束日期"
            tv_organize.text = ""
            rb_fukuan_leixing_buxian.isChecked = true
            rb_all.isChecked = true
            rb_yewu_huafei.isChecked = false
            rb_yewu_huagong.isChecked = false
            rb_yewu_all.isChecked = false
            // A fresh SearchData drops every filter at once, including the pickup start set by
            // initTiHuoStartTime and the offer range; the UI reset above is separate and must stay
            // in step with it.
            searchData = SearchData()
            RxBus.getDefault().post(RefreshCarrierGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }

        // Set before the listener is attached, so this default does not trigger a write.
        rb_all.isChecked = true
        // Success codes: rb_yes writes "1", rb_no "0", rb_all an empty string; the group is shown
        // only on page 2.
        rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_yes -> {
                    searchData.successMark = "1"
                }
                R.id.rb_no -> {
                    searchData.successMark = "0"
                }
                R.id.rb_all -> {
                    searchData.successMark = ""
                }
            }
        }

        // tranType codes: rb_yewu_all empty, rb_yewu_huagong "1", rb_yewu_huafei "2".
        rg_yewu.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_yewu_all -> {
                    searchData.tranType = ""
                }
                R.id.rb_yewu_huagong -> {
                    searchData.tranType = "1"
                }
                R.id.rb_yewu_huafei -> {
                    searchData.tranType = "2"
                }
            }
        }
        // payType codes: buxian empty, huidanfu "0", daofu "2"; no button here writes "1".
        rg_fukuan_leixing.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_fukuan_leixing_buxian -> {
                    searchData.payType = ""
                }
                R.id.rb_fukuan_leixing_huidanfu -> {
                    searchData.payType = "0"
                }
                R.id.rb_fukuan_leixing_daofu -> {
                    searchData.payType = "2"
                }
            }
        }
    }

    /**
     * Each RefreshCarrierCount re-requests counts with the current page index and whatever
     * searchData holds at event time, so later filter changes are included.
     */
    private fun updateCount() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshCarrierCount>() {
            override fun onEvent(t: RefreshCarrierCount) {
                mPresenter!!.getCount(type, searchData)
            }
        })
    }

    /**
     * Reloads the focus-line bar whenever a FocusLineUpdateMsg is posted.
     */
    private fun updateFocusLineList() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<FocusLineUpdateMsg>() {
            override fun onEvent(checkMsg: FocusLineUpdateMsg) {
                mPresenter!!.getFocusLineList()
            }
        })
    }

    private fun addFragment() {
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[2]), false)
        // Page 0 gets type 0, page 1 type 2, page 2 type 1; setTitle applies the same mapping in
        // reverse to find the tab for a fragment's count.
        fragmentList.add(SupplyForCarrierFragment.newInstance(0))
        fragmentList.add(SupplyForCarrierFragment.newInstance(2))
        fragmentList.add(SupplyForCarrierFragment.newInstance(1))
        view_pager.adapter =
            MyViewPager2(supportFragmentManager, fragmentList, tabStrs, 1)
        // With three pages, a limit of 3 keeps every fragment alive.
        view_pager.offscreenPageLimit = 3
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // type becomes the page index, not the fragment type: page 1 sends 1 to getCount
                // although its fragment was built with 2.
                type = position
                RxBus.getDefault().post(RefreshCarrierCount())
                // Success filter only on page 2, bidder filter on pages 1 and 2, focus-line bar
                // only on page 0.
                if (position == 2) {
                    rg.visibility = View.VISIBLE
                    tv_isrg.visibility = View.VISIBLE
                } else {
                    rg.visibility = View.GONE
                    tv_isrg.visibility = View.GONE
                }
                if (position == 0) {
                    ll_bidder.visibility = View.GONE
                } else {
                    ll_bidder.visibility = View.VISIBLE
                }
                when(position){
                    0 ->{
                        ll_focus_line_loop.visibility = View.VISIBLE
                    }
                    1 ->{
                        ll_focus_line_loop.visibility = View.GONE
                    }
                    2 ->{
                        ll_focus_line_loop.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * TODO：选择组织
     * */
    private fun showOptionsSelect() {
        // Choices come from AppConstant.organizeBean; the pick fills both organization labels and
        // sets the single org id in searchData, so both panels share one organization filter.
        val organizeBeanList = AppConstant.organizeBean.organizeList
        val list = ArrayList<OptionsBaseBean>()
        for (organize in organizeBeanList) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = organize.fullName
            optionsBaseBean.id = organize.id
            list.add(optionsBaseBean)
        }
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            tv_bidder_organize.text = list[options1].item
            tv_organize.text = list[options1].item
            searchData.setOrgId(list[options1].id)
        }
            .setTitleText("选择组织").build<OptionsBaseBean>()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * TODO：选择报价人
     * */
    private fun showBidderSelect(title: String, data: ArrayList<OptionsBaseBean>) {
        // The picker is filled from carrierData, not data; the size check on data only stops
        // indexing into an empty list, and for the call in initView both are the same list.
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            if (data.size != 0) {
                tv_bidder_select.text = data[options1].item
                searchData.offerUserld = data[options1].id
            }
        }
            .setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(carrierData)
        pvOptions.show()
    }

    override fun setCarrierData(value: List<CarrierBidderBean>?) {
        // An empty result keeps the previous entries; a null value throws at value!!.
        if (value!!.isEmpty()) return
        carrierData.clear()
        for (bean in value) {
            val optionsBaseBean = OptionsBaseBean()
            // Shown as "account (name)", with the user id carried as the selection id.
            optionsBaseBean.item = bean.userAccount + " (" + bean.userName + ")"
            optionsBaseBean.id = bean.userId
            carrierData.add(optionsBaseBean)
        }
    }

    override fun setCount(value: HashMap<String, Int>?) {
        // Keys "0", "1", "2" fill tabs 0, 1, 2 directly; a missing key prints "null" inside the
        // parentheses, while {"0": 5} gives the first label followed by （5）.
        tab_layout.getTabAt(0)!!.text = tabStrs[0] + "（" + value!!["0"] + "）"
        tab_layout.getTabAt(1)!!.text = tabStrs[1] + "（" + value["1"] + "）"
        tab_layout.getTabAt(2)!!.text = tabStrs[2] + "（" + value["2"] + "）"
    }


    @SuppressLint("InflateParams")
    override fun setFocusLineList(list: List<FocusLineListBean>?) {
        // A null list throws; an empty list takes the else branch and shows a prompt instead.
        if (list!!.size > 0) {
            ll_focus_line_loop.visibility = View.VISIBLE
            // Old entries are removed first, so repeated updates do not stack views.
            vf_focus_line.removeAllViews()
            for (focus in list) {
                val textView =
                    TextView(this)
                textView.textSize = 14f
                textView.setTextColor(ContextCompat.getColor(this, R.color.focus_line_loop_text))
                val loopItem = "关注线路：" + focus.take + " — " + focus.arrival
                textView.text = loopItem
                // Centered wrap-content params keep each line in the middle of the flipper frame.
                val params: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.gravity = Gravity.CENTER
                textView.layoutParams = params
                vf_focus_line.addView(textView)
            }
            if (list.size > 1) { //两项以上滚动
                vf_focus_line.startFlipping()
            }
        } else {
            // The bar stays visible with a prompt; tapping it goes through onClick to
            // FocusLineActivity.
            ll_focus_line_loop.visibility = View.VISIBLE
            vf_focus_line.removeAllViews()

            val textView =
                TextView(this)
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(this, R.color.focus_line_loop_text))
            val loopItem = "无关注线路,点击添加线路"
            textView.text = loopItem
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.gravity = Gravity.CENTER
            textView.layoutParams = params
            vf_focus_line.addView(textView)
        }

    }

    /**
     * Both contract hooks do nothing here; reloads go through the RxBus events instead.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    //----------地址选择---------
    companion object {
        // Also called from SupplyFragmentForDriver, so the driver's destination picker gets the
        // same region tree.
        @Synchronized
        fun initJsonData(activity: Activity) {
            // A non-empty options1Items means the tree is built, so parsing runs once per process;
            // with @Synchronized a second caller waits and then sees the filled list.
            if (AppConstant.options1Items.size != 0) return
            //解析数据
            val json: String = MyUtilJava().getJsonFileFromAssets(activity, "province.json")
            val jsonList: MutableList<ProvinceCityAreaBean> =
                GsonBinder.toList(json, ProvinceCityAreaBean::class.java)
            // Builds two lists parallel to the provinces, each with "不限" at index 0: a province
            // with cities A (areas x, y) and B (area z) yields cities [不限, A, B] and areas [[不限],
            // [不限, x, y], [不限, z]], so city index c+1 lines up with area list c+1.
            for (i in jsonList.indices) {
                val cityList = ArrayList<String>()
                val provinceAreaList =
                    ArrayList<ArrayList<String>>()
                cityList.add("不限")
                val allAreaList = ArrayList<String>()
                allAreaList.add("不限")
                provinceAreaList.add(allAreaList)
                for (c in jsonList[i].cityList.indices) {
                    val cityListName = jsonList[i].cityList[c].name
                    cityList.add(cityListName)
                    val areaList = ArrayList<String>()
                    areaList.add("不限")
                    areaList.addAll(jsonList[i].cityList[c].area)
                    provinceAreaList.add(areaList)
                }
                AppConstant.options2Items.add(cityList)
                AppConstant.options3Items.add(provinceAreaList)
            }
            // Assigned last, after options2Items and options3Items are filled, so the early-return
            // check passes only once all three levels are complete.
            AppConstant.options1Items = jsonList
        }
    }

    /**
     * Runs on the main looper; the worker thread sends MSG_LOAD_SUCCESS back through it, so the
     * log call happens on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == MSG_LOAD_DATA) {
                // This null check starts the parse only once per activity; initJsonData's own
                // check covers other callers.
                if (thread == null) {
                    thread = Thread { initJsonData(this@SupplyForCarrierActivity); sendEmptyMessage(MSG_LOAD_SUCCESS) }
                    thread!!.start()
                }
            } else if (what == MSG_LOAD_SUCCESS) {
                Log.i("三级数据解析====", "解析成功")
            } else if (what == MSG_LOAD_FAILED) {
                Log.e("三级数据解析====", "解析失败")
            }
        }
    }


    /**
     * Region picker for the start or end label, fed from the three AppConstant lists that
     * initJsonData fills.
     */
    private fun showPickerView(tv: TextView) {
        //条件选择器
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            val province: String =
                if (AppConstant.options1Items.size > 0) AppConstant.options1Items[options1].pickerViewText else ""
            val city: String =
                if (AppConstant.options2Items.size > 0 && AppConstant.options2Items[options1].size > 0) AppConstant.options2Items[options1][option2] else ""
            val area: String =
                if (AppConstant.options2Items.size > 0 && AppConstant.options3Items[options1].size > 0 && AppConstant.options3Items[options1][option2].size > 0) AppConstant.options3Items[options1][option2][options3] else ""
            // "不限" is dropped from city and area, but the province is always kept: province P with
            // city 不限 gives "P", and city C with area 不限 gives "PC".
            val tx: String = province + (if (city == "不限") "" else city) + (if (area == "不限") "" else area)
            // The label's id picks the field: tv_start sets the start address, and any other label
            // sets the end address.
            if (tv.id == R.id.tv_start) {
                searchData.setStartAdd(tx)
            } else {
                searchData.setEndAdd(tx)
            }
            tv.text = tx
            // Unlike the date pickers, a region pick refreshes at once.
            RxBus.getDefault().post(RefreshCarrierGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }
            .setTitleText("城市选择")
            .build()
        pvOptions.setPicker(
            AppConstant.options1Items,
            AppConstant.options2Items,
            AppConstant.options3Items
        )
        pvOptions.show()
    }

    /**
     * TODO：显示时间选择
     * */
    private fun showTimePicker(tv : TextView?){
        // Date-only picker: the type array turns on year, month and day and turns off hour, minute
        // and second.
        val timePicker = TimePickerBuilder(
            this@SupplyForCarrierActivity
        ) { date, v ->
            tv!!.text = RxTimeTool.date2String(
                date,
                SimpleDateFormat("yyyy-MM-dd")
            )
            // The label's id routes the "yyyy-MM-dd" text to its field; tv.text is read back after
            // it is set, so label and field match.
            when (tv.id) {
                R.id.tv_tihuo_start -> {
                    searchData.uploadStartTime = tv.text.toString().trim()
                }
                R.id.tv_tihuo_end -> {
                    searchData.setUploadEndTime(tv.text.toString().trim())
                }
                R.id.tv_daohuo_start -> {
                    searchData.setUnloadStartTime(tv.text.toString().trim())
                }
                R.id.tv_daohuo_end -> {
                    searchData.setUnloadEndTime(tv.text.toString().trim())
                }
                R.id.tv_bidder_start -> {
                    // Bidder dates are widened to whole days, as in tv_bidder_sure.
                    searchData.offerTimeRange[0] = tv.text.toString().trim() + " 00:00:00"
                }
                R.id.tv_bidder_end -> {
                    searchData.offerTimeRange[1] = tv.text.toString().trim() + " 23:59:59"
                }
            }
        }
            .setTitleText("请选择时间")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        timePicker.show()
    }

    /**
     * Labels a tab by fragment type rather than page index: type 2 goes to tab 1 and type 1 to tab
     * 2, matching addFragment; any other type is ignored.
     */
    fun setTitle(type: Int, total: Int) {
        when (type) {
            0 -> {
                tab_layout.getTabAt(0)!!.text = tabStrs[0] + "（" + total + "）"
            }
            2 -> {
                tab_layout.getTabAt(1)!!.text = tabStrs[1] + "（" + total + "）"
            }
            1 -> {
                tab_layout.getTabAt(2)!!.text = tabStrs[2] + "（" + total + "）"
            }
        }
    }

    /**
     * Returns the page index 0 to 2, not the fragment type.
     */
    fun getCurrent(): Int {
        return view_pager.currentItem
    }


    override fun getLayout(): Int {
        return R.layout.activity_supply_carrier
    }

    override fun getTitleStr(): String {
        return "货源大厅"
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the focus-line bar uses this listener; the other views get lambdas in initView.
            R.id.ll_focus_line_loop -> RxActivityTool.skipActivity(this, FocusLineActivity::class.java)
            else -> {}
        }
    }

}
