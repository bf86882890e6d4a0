/*
 * Shows a driver's supply offers in three tabbed child pages and keeps a hidden filter panel whose
 * choices are all gathered in one SearchData. The init method builds the tabs and pager and wires
 * every filter control so that it writes straight into searchData as soon as a value is picked.
 * Confirming or cancelling the panel posts RefreshGoods and RefreshCarrierCount over RxBus. This
 * fragment handles RefreshCarrierCount itself by asking the presenter for counts, which come back
 * through setCount and relabel the tabs. Children can also relabel a single tab through setTitle.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.activity.SupplyForCarrierActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.SupplyFragmentForDriverContract
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.msg.RefreshGoods
import com.jy.logistics.presenter.SupplyFragmentForDriverPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.jy.logistics.widget.view.MyViewPager2
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Only one instance is handed out at a time through the companion's newInstance, and onDestroy
 * drops it. The view is reached through mRootView on every access, so each method here needs the
 * root view to exist.
 */
class SupplyFragmentForDriver : BaseMvpFragment<SupplyFragmentForDriverPresenter>(), SupplyFragmentForDriverContract.View {

    override fun getLayout(): Int {
        return R.layout.fragment_supply_driver
    }

    override fun initPresenter(): SupplyFragmentForDriverPresenter {
        return SupplyFragmentForDriverPresenter()
    }

    /**
     * Outside code can read this object and change its fields, but only this class can replace it,
     * which tv_cancel does. Every handler reads the property again when it runs, so it always sees
     * the current object.
     */
    var searchData: SearchData = SearchData()
        private set

    /**
     * The pages are stored in tab order, so a list index is a pager position and not a child type.
     */
    private val fragmentList: MutableList<BaseFragment> = java.util.ArrayList()

    private val tabStrs = arrayOf("未报价", "已报价", "已完成")

    /**
     * Only the start bound is set, and uploadEndTime keeps SearchData's default. This runs first
     * in init, so the getCount call at the end of init already filters from this date.
     */
    private fun initTiHuoStartTime() {
        searchData.uploadStartTime = MyNewTimeUtils.getTwoMonthsAgoFormatted()
        mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = searchData.uploadStartTime
    }

    /**
     * The start date is set first, then the tabs and pages, then all listeners. The first count is
     * requested only at the end, so that request uses the initial filter.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTiHuoStartTime()
        mPresenter!!.getOrganize()
        // setCount and setTitle later find tabs by positions 0 to 2, so exactly three tabs must
        // exist, in the order of tabStrs.
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(mRootView!!.findViewById(R.id.view_pager))
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[0]), true)
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[1]), false)
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[2]), false)
        // child types per tab: 0 = not quoted, 2 = quoted, 1 = completed
        fragmentList.add(SupplyFragmentForDriverChild.newInstance(0, this))
        // Each child gets this instance as its parent, whether or not it was built through
        // newInstance(). The type order here must match the tab order set up
        // above.
        fragmentList.add(SupplyFragmentForDriverChild.newInstance(2, this))
        fragmentList.add(SupplyFragmentForDriverChild.newInstance(1, this))
        // The pages go through childFragmentManager, so this fragment owns the children and they
        // share its lifecycle.
        mRootView!!.findViewById<ViewPager>(R.id.view_pager).adapter = MyViewPager2(childFragmentManager, fragmentList, tabStrs, 1) as PagerAdapter
        // With three pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs never recreates a child.
        mRootView!!.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 3
        mRootView!!.findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // ll_choose is only shown or hidden here, never rebuilt, so its selections stay in place
        // between openings.
        mRootView!!.findViewById<ImageView>(R.id.iv_choose).setOnClickListener { mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility = View.VISIBLE }
        mRootView!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener { mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility = View.GONE }
        mRootView!!.findViewById<ImageView>(R.id.iv_packup).setOnClickListener { mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility = View.GONE }
        // showOptionsSelect reads the organization list from AppConstant.organizeBean. If that
        // list is empty, the picker opens with no choices.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_organize).setOnClickListener { showOptionsSelect("选择发货公司") }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_shouhuo).setOnClickListener { showPickerView(mRootView!!.findViewById<TextView>(R.id.tv_end)) }
        // "No time" starts highlighted even though initTiHuoStartTime has just filled in a start
        // date. The four time buttons act as one single-choice group, and each one clears the
        // other three.
        mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = true
        mRootView!!.findViewById<TextView>(R.id.tv_time_no).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_time_day).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_week).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_month).isSelected = false
            // Setting both bounds to empty strings in the views and in searchData removes the date
            // filter altogether.
            mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text = ""
            searchData.uploadStartTime = ""
            searchData.uploadEndTime = ""
        }
        mRootView!!.findViewById<TextView>(R.id.tv_time_day).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_day).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_time_week).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_month).isSelected = false
            // Start and end are both today's date, so the filter covers a single day.
            mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
            mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
            // The trimmed text is read back from the views, so the stored filter matches exactly
            // what is shown.
            searchData.uploadStartTime = mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim()
            searchData.uploadEndTime = mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text.toString().trim()
        }
        mRootView!!.findViewById<TextView>(R.id.tv_time_week).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_day).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_week).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_time_month).isSelected = false
            // The bounds come from MyTimeUtil's first and last day of the current week, formatted
            // as yyyy-MM-dd.
            mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = RxTimeTool.date2String(MyTimeUtil.getFirstDayOfWeek(), SimpleDateFormat("yyyy-MM-dd"))
            mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text = RxTimeTool.date2String(MyTimeUtil.getLastDayOfWeek(), SimpleDateFormat("yyyy-MM-dd"))
            searchData.uploadStartTime = mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim()
            searchData.uploadEndTime = mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text.toString().trim()
        }
        mRootView!!.findViewById<TextView>(R.id.tv_time_month).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_day).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_week).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_month).isSelected = true
            // Each MyTimeUtil month helper is given the current date in the pattern passed here,
            // so the start and end inputs use different patterns.
            mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = MyTimeUtil.getDateMonthStart(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")), 0)
            mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text = MyTimeUtil.getDateMonthEnd(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy年MM月")), 0)
            searchData.uploadStartTime = mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim()
            searchData.uploadEndTime = mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text.toString().trim()
        }
        // A tapped date replaces only the bound it belongs to and leaves the quick-range highlight
        // as it was.
        mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).setOnClickListener { showTimePicker(mRootView!!.findViewById(R.id.tv_start_yingye)) }
        mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).setOnClickListener { showTimePicker(mRootView!!.findViewById(R.id.tv_end_yingye)) }
        // tonnage filter is sent as "min,max"; an empty side means unbounded
        mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = true
        // The weight buttons form another single-choice group. Each one writes a "min,max" string,
        // and "," leaves both sides empty.
        mRootView!!.findViewById<TextView>(R.id.tv_weight_no).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_weight_1).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_2).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_3).isSelected = false
            searchData.tonnage = ","
        }
        mRootView!!.findViewById<TextView>(R.id.tv_weight_1).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_1).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_weight_2).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_3).isSelected = false
            // For example, "0,13" gives min 0 and max 13, while tv_weight_3's "30," gives min 30
            // with no max.
            searchData.tonnage = "0,13"
        }
        mRootView!!.findViewById<TextView>(R.id.tv_weight_2).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_1).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_2).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_weight_3).isSelected = false
            searchData.tonnage = "13,30"
        }
        mRootView!!.findViewById<TextView>(R.id.tv_weight_3).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_1).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_2).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_3).isSelected = true
            searchData.tonnage = "30,"
        }
        // Every view in the panel is reset and both highlights go back to "no limit". The panel
        // stays open afterwards.
        mRootView!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_organize).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_end).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_start_yingye).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_end_yingye).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_open_time).text = ""
            mRootView!!.findViewById<TextView>(R.id.tv_time_no).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_time_day).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_week).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_time_month).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_no).isSelected = true
            mRootView!!.findViewById<TextView>(R.id.tv_weight_1).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_2).isSelected = false
            mRootView!!.findViewById<TextView>(R.id.tv_weight_3).isSelected = false
            // A new SearchData replaces the old one, so every filter falls back to SearchData's
            // defaults, not to the two-months-ago start that init set.
            searchData = SearchData()
            RxBus.getDefault().post(RefreshGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }
        // Filters are already stored as they are picked, so confirming only closes the panel and
        // asks pages and counts to reload.
        mRootView!!.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility = View.GONE
            RxBus.getDefault().post(RefreshGoods())
            RxBus.getDefault().post(RefreshCarrierCount())
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_open_time).setOnClickListener { showOpenTimeSelect() }
        // The first count uses the initial searchData. Later counts come only through the
        // RefreshCarrierCount subscription below.
        mPresenter!!.getCount(searchData)
        // The callback reads searchData when the event arrives, so after tv_cancel it sends the
        // newly created object.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshCarrierCount>() {
            override fun onEvent(refreshTotal: RefreshCarrierCount?) {
                mPresenter!!.getCount(searchData)
            }
        })
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * The map keys "0", "1" and "2" are tab positions. For example, {"0":3,"1":5,"2":0} shows 3, 5
     * and 0 from left to right. A null map throws at value!!.
     */
    override fun setCount(value: HashMap<String, Int>?) {
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.text = tabStrs[0] + "（" + value!!["0"] + "）"
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text = tabStrs[1] + "（" + value["1"] + "）"
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.text = tabStrs[2] + "（" + value["2"] + "）"
    }

    /**
     * Clearing the cached instance makes the next newInstance call build a new fragment.
     */
    public override fun onDestroy() {
        super.onDestroy()
        supplyFragmentForDriver = null
    }

    /**
     * This is the pager position, 0 to 2. Because the children are ordered as types 0, 2 and 1,
     * position 1 holds type 2.
     */
    val current: Int
        get() = mRootView!!.findViewById<ViewPager>(R.id.view_pager).currentItem

    // type is the child fragment type; type 1 sits on the last tab, type 2 on the middle one
    fun setTitle(type: Int, total: Int) {
        // For example, setTitle(2, 4) puts "(4)" on tab 1. A type outside 0 to 2 changes nothing.
        when (type) {
            0 -> mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.text = tabStrs[0] + "(" + total + ")"
            1 -> mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.text = tabStrs[2] + "(" + total + ")"
            2 -> mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text = tabStrs[1] + "(" + total + ")"
        }
    }

    companion object {

        /**
         * This holds the single shared instance that newInstance hands out, and onDestroy clears
         * it.
         */
        private var supplyFragmentForDriver: SupplyFragmentForDriver? = null

        /**
         * The cached instance is returned until onDestroy clears it, so repeated calls get the
         * same fragment.
         */
        fun newInstance(): SupplyFragmentForDriver {
            if (supplyFragmentForDriver == null) supplyFragmentForDriver = SupplyFragmentForDriver()
            return supplyFragmentForDriver!!
        }
    }

    /**
     * Options are built in the same order as organizeList, so a picker index maps directly back to
     * an organization.
     */
    private fun showOptionsSelect(title: String) {
        val optionList: MutableList<OptionsBaseBean> = java.util.ArrayList()
        for (organize in AppConstant.organizeBean.organizeList) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = organize.fullName
            optionsBaseBean.id = organize.id
            optionList.add(optionsBaseBean)
        }
        // The view shows fullName while searchData keeps the id. Nothing is posted here, so the
        // choice takes effect only when tv_sure is tapped.
        val pvOptions = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            mRootView!!.findViewById<TextView>(R.id.tv_organize).text = optionList[options1].item
            searchData.orgId = optionList[options1].id
        }.setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(optionList)
        pvOptions.show()
    }

    /**
     * List positions 0 to 4 are the cases handled in the callback's when, so adding an option
     * means adding a case there too.
     */
    private fun showOpenTimeSelect() {
        val optionList: MutableList<OptionsBaseBean> = java.util.ArrayList()
        val openTimeUnlimited = OptionsBaseBean()
        openTimeUnlimited.item = "不限制"
        optionList.add(openTimeUnlimited)
        val openTime5 = OptionsBaseBean()
        openTime5.item = "5分钟以内"
        optionList.add(openTime5)
        val openTime10 = OptionsBaseBean()
        openTime10.item = "10分钟以内"
        optionList.add(openTime10)
        val openTime15 = OptionsBaseBean()
        openTime15.item = "15分钟以内"
        optionList.add(openTime15)
        val openTime20 = OptionsBaseBean()
        openTime20.item = "20分钟以内"
        optionList.add(openTime20)
        val pvOptions = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            mRootView!!.findViewById<TextView>(R.id.tv_open_time).text = optionList[options1].item
            // The times are computed when an option is picked, not when the query runs. For
            // example, option 2 sets the start to now and the end to getMinuteNext(10), measured
            // from that moment.
            when (options1) {
                0 -> {
                    searchData.unloadStartTime = ""
                    searchData.unloadEndTime = ""
                }

                1 -> {
                    searchData.unloadStartTime = RxTimeTool.getCurTimeString()
                    searchData.unloadEndTime = MyTimeUtil.getMinuteNext(5)
                }

                2 -> {
                    searchData.unloadStartTime = RxTimeTool.getCurTimeString()
                    searchData.unloadEndTime = MyTimeUtil.getMinuteNext(10)
                }

                3 -> {
                    searchData.unloadStartTime = RxTimeTool.getCurTimeString()
                    searchData.unloadEndTime = MyTimeUtil.getMinuteNext(15)
                }

                4 -> {
                    searchData.unloadStartTime = RxTimeTool.getCurTimeString()
                    searchData.unloadEndTime = MyTimeUtil.getMinuteNext(20)
                }
            }
        }.setTitleText("选择开标时间").build<OptionsBaseBean>()
        pvOptions.setPicker(optionList)
        pvOptions.show()
    }

    /**
     * The three picker levels are read from AppConstant's options1Items, options2Items and
     * options3Items, nested by index as province, city and district.
     */
    private fun showPickerView(tv: TextView) {
        val pvOptions = OptionsPickerBuilder(activity) { options1, option2, options3, _ ->
            var s = ""
            // Each level is read only when its list has entries, so a level with no entries adds
            // nothing to the address.
            val sign1 = if (AppConstant.options1Items.size > 0) AppConstant.options1Items[options1].pickerViewText else ""
            val sign2 = if (AppConstant.options2Items.size > 0 && AppConstant.options2Items[options1].size > 0) AppConstant.options2Items[options1][option2] else ""
            val sign3 = if (AppConstant.options2Items.size > 0 && AppConstant.options3Items[options1].size > 0 && AppConstant.options3Items[options1][option2].size > 0) AppConstant.options3Items[options1][option2][options3] else ""
            // "不限" (any) entries are left out of the address
            s = sign1 + (if (sign2 != "不限") sign2 else s) + (if (sign3 != "不限") sign3 else s)
            // For example, if the second level is "不限" and the third level has no entries, the
            // address is just sign1.
            searchData.endAdd = s
            tv.text = s
            // Unlike the other filters, a destination pick posts RefreshGoods at once and does not
            // post RefreshCarrierCount, so tab counts wait until the panel is confirmed.
            RxBus.getDefault().post(RefreshGoods())
        }.setTitleText("城市选择").build<Any>()
        // initJsonData runs with the activity before setPicker reads AppConstant's three lists.
        SupplyForCarrierActivity.initJsonData(requireActivity())
        pvOptions.setPicker(AppConstant.options1Items, AppConstant.options2Items, AppConstant.options3Items)
        pvOptions.show()
    }

    /**
     * One picker serves both date fields. Which searchData bound it writes depends on the id of
     * the TextView passed in.
     */
    private fun showTimePicker(tv: TextView) {
        val pvTime = TimePickerBuilder(activity) { date: Date, _: View ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (tv.id) {
                R.id.tv_start_yingye -> searchData.uploadStartTime = tv.text.toString().trim()
                R.id.tv_end_yingye -> searchData.uploadEndTime = tv.text.toString().trim()
            }
        }
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        pvTime.show()
    }

    /**
     * This reports whether the filter panel is currently visible.
     */
    fun getIsChoose(): Boolean {
        return mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility == View.VISIBLE
    }

    /**
     * This closes the panel without posting any refresh, so filters changed since the last confirm
     * stay stored but do not reload the list.
     */
    fun hideChoose() {
        mRootView!!.findViewById<LinearLayout>(R.id.ll_choose).visibility = View.GONE
    }
}
