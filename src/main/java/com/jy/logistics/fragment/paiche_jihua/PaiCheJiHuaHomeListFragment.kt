/*
 * Shows one type of dispatch-plan list as a paged, filterable RecyclerView that fetches its rows
 * through the presenter. Filter state is kept in fields: a keyword from bus messages, the quoter
 * id, the shipping and receiving places, two date ranges and a subsidy flag. Confirming the filter
 * panel, pull-to-refresh, a bus search message, picking a quoter and reset each set currentPage to
 * 1 and pass every filter to getList. The presenter answers through setList, which replaces rows
 * on page 1 and appends them on later pages, and through setCarrierData, which fills the quoter
 * options. Row buttons open other screens with the row's id or the whole row.
 */
package com.jy.logistics.fragment.paiche_jihua

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.paiche_jihua.LookPaiCheJiLuListActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheAddActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheHeBingActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaYunDanXiangQingActivity
import com.jy.logistics.adapter.paiche_jihua.PaiCheJiHuaHomeListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CarrierBidderBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaHomeListFragmentContract
import com.jy.logistics.msg.PaiCheJiHuaSearchMsg
import com.jy.logistics.presenter.paiche_jihua.PaiCheJiHuaHomeListFragmentPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 运单
 */
class PaiCheJiHuaHomeListFragment : BaseMvpFragment<PaiCheJiHuaHomeListFragmentPresenter>(), View.OnClickListener, PaiCheJiHuaHomeListFragmentContract.View, BaseQuickAdapter.OnItemChildClickListener {
    override fun initPresenter(): PaiCheJiHuaHomeListFragmentPresenter {
        return PaiCheJiHuaHomeListFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Shows the date two months back in the pickup start field, matching the first pickup
        // range value added below, so the view and the request agree from the start.
        initTiHuoStartTime()

        //提货时间
        requiredPickUpDateRange.add(MyNewTimeUtils.getTwoMonthsAgoFormatted() + " 00:00:00")
        // Each range list must hold exactly two slots, 0 for the start and 1 for the end, because
        // showTimePicker and reset write them by index and would throw on a shorter list.
        requiredPickUpDateRange.add("")
        //到货时间
        requiredDeliveryDateRange.add("")
        requiredDeliveryDateRange.add("")
        // Must be read before getList and initRv, since both the request and the adapter use the
        // type; requireArguments throws if the fragment was not made with arguments such as those
        // newInstance sets.
        type = requireArguments().getInt("type")
        // The first request uses the defaults: page 1, an empty keyword, a pickup start two months
        // back at 00:00:00, all other bounds empty and subsidy -1.
        mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
        // Until setCarrierData runs, listBaoJiaRenOption is empty, so the quoter picker has
        // nothing to show.
        mPresenter!!.getCarrierList()
        initRv()
        initSRLRefresh()
        initRxBus()
        initViewClick()
    }

    private fun initViewClick() {
        mRootView!!.findViewById<View>(R.id.ll_baojiaren).setOnClickListener(this)
        mRootView!!.findViewById<View>(R.id.ll_gengduo).setOnClickListener(this)
        mRootView!!.findViewById<View>(R.id.ll_reset).setOnClickListener(this)
        // The region picker writes pickUpAddress or archivesRegionName depending on which view id
        // it is given; see showPickerView.
        mRootView!!.findViewById<View>(R.id.tv_start).setOnClickListener { v: View? ->
            val tvStart = mRootView!!.findViewById<TextView>(R.id.tv_start)
            showPickerView(tvStart)
        }
        mRootView!!.findViewById<View>(R.id.tv_end).setOnClickListener { v: View? ->
            val tvEnd = mRootView!!.findViewById<TextView>(R.id.tv_end)
            showPickerView(tvEnd)
        }
        // The date pickers only update the range lists; nothing is fetched until tv_sure is
        // tapped.
        mRootView!!.findViewById<View>(R.id.tv_tihuo_start).setOnClickListener { v: View? ->
            val tvStart = mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start)
            showTimePicker(tvStart)
        }
        mRootView!!.findViewById<View>(R.id.tv_tihuo_end).setOnClickListener { v: View? ->
            val tvEnd = mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end)
            showTimePicker(tvEnd)
        }
        mRootView!!.findViewById<View>(R.id.tv_daohuo_start).setOnClickListener { v: View? ->
            val tvStart = mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start)
            showTimePicker(tvStart)
        }
        mRootView!!.findViewById<View>(R.id.tv_daohuo_end).setOnClickListener { v: View? ->
            val tvEnd = mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end)
            showTimePicker(tvEnd)
        }
        (mRootView!!.findViewById<View>(R.id.rg_gongsi_butie) as RadioGroup).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // The radio choice only sets the field; -1 is the value reset restores, and no
                // request is sent here.
                R.id.rb_gongsi_butie_fou -> isCompanySubsidies = 0
                R.id.rb_gongsi_butie_shi -> isCompanySubsidies = 1
                R.id.rb_gongsi_butie_buxian -> isCompanySubsidies = -1
            }
        }
        // Cancel only hides the panel; values already picked stay in the fields and still apply to
        // the next request.
        mRootView!!.findViewById<View>(R.id.tv_cancel).setOnClickListener { v: View? ->
            val llMore = mRootView!!.findViewById<LinearLayout>(R.id.ll_more)
            llMore.visibility = View.GONE
        }
        mRootView!!.findViewById<View>(R.id.tv_sure).setOnClickListener { v: View? ->
            val llMore = mRootView!!.findViewById<LinearLayout>(R.id.ll_more)
            llMore.visibility = View.GONE
            // Going back to page 1 makes setList clear the old rows instead of appending to them.
            currentPage = 1
            mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
        }
    }

    private var mAdapter: PaiCheJiHuaHomeListAdapter? = null
    /**
     * List type taken from the arguments, passed to the adapter and to every getList call.
     */
    private var type = 0
    /**
     * Page counter starting at 1; setList clears mData only when it is 1, and load-more raises it
     * by one.
     */
    private var currentPage = 1
    /**
     * Set only by PaiCheJiHuaSearchMsg; reset leaves it as it is.
     */
    private var keyword = ""
    /**
     * Id of the chosen quoter; an empty string is the value init and reset use.
     */
    private var offerUserId = ""
    private var pickUpAddress = "" //发货地
    private var archivesRegionName = "" //收货地
    private var isCompanySubsidies = -1 //是否公司补贴 -1不限 0否 1是

    //提货时间
    private val requiredPickUpDateRange = ArrayList<String>()

    //到货时间
    private val requiredDeliveryDateRange = ArrayList<String>()
    private fun initRv() {
        // The null check stops a repeated call from making a second adapter; the adapter holds
        // mData itself, so later updates change that list in place and then notify.
        if (mAdapter == null) {
            mAdapter = PaiCheJiHuaHomeListAdapter(type, mData)
            val manager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(manager)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_list).setAdapter(mAdapter)
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.findViewById<RecyclerView>(R.id.rv_list))
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    /**
     * Shared with the adapter; the positions in onItemChildClick are indexes into this list.
     */
    private val mData: MutableList<PaiCheJiHuaHomeListBean.ListBean> = ArrayList()
    private fun initSRLRefresh() {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            currentPage = 1
            mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
        }
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            // Asks for the next page; because currentPage is now above 1, setList appends instead
            // of replacing.
            ++currentPage
            mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
        }
    }

    private fun initRxBus() {
        // Registered with this fragment as the subscriber tag; a message replaces only the keyword
        // and restarts at page 1, and the other filters stay.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<PaiCheJiHuaSearchMsg>() {
            override fun onEvent(msg: PaiCheJiHuaSearchMsg) {
                keyword = msg.keyword
                currentPage = 1
                mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
            }
        })
    }

    /**
     * Left empty; paging is driven by the SmartRefreshLayout listeners set in initSRLRefresh.
     */
    override fun loadMore() {}
    override fun refreshData() {}
    override fun getLayout(): Int {
        return R.layout.fragment_paiche_jihua_home_list
    }

    override fun setList(bean: PaiCheJiHuaHomeListBean?) {
        // Posts the total count as a sticky event tagged with the type string, so a subscriber for
        // that tag can show a count per list type; a null bean throws here.
        RxBus.getDefault().postSticky(bean!!.pagination.total.toString(), type.toString())
        // Both finish calls are made because the fragment does not track whether a refresh or a
        // load-more started the request.
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).finishRefresh()
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()
        // For example, a reply for page 1 replaces all rows, while a reply for page 3 adds its
        // rows after those of pages 1 and 2.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(bean.list)
        mAdapter!!.notifyDataSetChanged()
    }

    private val listBaoJiaRenOption = ArrayList<OptionsBaseBean>()
    override fun setCarrierData(value: List<CarrierBidderBean>?) {
        // An empty reply returns early and keeps the earlier options; a null one throws through
        // the !! operator.
        if (value!!.size == 0) {
            return
        }
        listBaoJiaRenOption.clear()
        for (bean in value) {
            val mBean = OptionsBaseBean()
            // Each label reads "account (name)", and the id is the userId that the quoter picker
            // hands back as its first callback argument.
            mBean.item = bean.userAccount + " (" + bean.userName + ")"
            mBean.id = bean.userId
            listBaoJiaRenOption.add(mBean)
        }
    }

    /**
     * Every branch acts on mData[position], the row whose button was tapped; ids not listed here
     * are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val bundle: Bundle
        when (view.id) {
            R.id.tv_xiangqing -> {
                bundle = Bundle()
                bundle.putString("id", mData[position].id)
                RxActivityTool.skipActivity(activity, PaiCheJiHuaYunDanXiangQingActivity::class.java, bundle)
            }
            R.id.tv_paiche -> {
                bundle = Bundle()
                bundle.putString("id", mData[position].id)
                RxActivityTool.skipActivity(activity, PaiCheAddActivity::class.java, bundle)
            }
            R.id.tv_hebing_paiche -> {
                bundle = Bundle()
                // The merge screen gets the whole row as a Serializable, while the other screens
                // get only its id.
                bundle.putSerializable("currentItemModel", mData[position])
                RxActivityTool.skipActivity(activity, PaiCheHeBingActivity::class.java, bundle)
            }
            R.id.tv_chakan_paiche_jilu -> {
                bundle = Bundle()
                bundle.putString("id", mData[position].id)
                RxActivityTool.skipActivity(activity, LookPaiCheJiLuListActivity::class.java, bundle)
            }
        }
    }

    private fun showPickerView(tv: TextView) {
        // Province, city and district come from the region lists kept in PaiCheJiHuaHomeActivity,
        // read by the picked indexes.
        val pvOptions = OptionsPickerBuilder(activity) { options1: Int, options2: Int, options3: Int, v: View? ->
            var province: String? = if (PaiCheJiHuaHomeActivity.options1Items.isEmpty()) "" else PaiCheJiHuaHomeActivity.options1Items[options1].pickerViewText // 省
            // The size checks return an empty string when the lists were never filled, instead of
            // indexing into empty lists.
            val city: String = if ((PaiCheJiHuaHomeActivity.options2Items.size > 0 && PaiCheJiHuaHomeActivity.options2Items[options1].size > 0)) PaiCheJiHuaHomeActivity.options2Items[options1][options2] else "" //城市
            val district: String = if ((PaiCheJiHuaHomeActivity.options2Items.size > 0
                            && PaiCheJiHuaHomeActivity.options3Items[options1].size > 0)
                    && PaiCheJiHuaHomeActivity.options3Items[options1][options2].size > 0) PaiCheJiHuaHomeActivity.options3Items[options1][options2][options3] else "" // 区
            // A "不限" city or district is dropped, so province P with city C and district "不限"
            // gives "PC".
            var text = province + (if (city == "不限") "" else city) + if (district == "不限") "" else district // 省市区
            // Any view other than tv_start is treated as the receiving field.
            if (tv.id == R.id.tv_start) {
                //发货地
                pickUpAddress = text
            } else {
                //收货地
                archivesRegionName = text
            }
            tv.text = text
        }.setTitleText("城市选择").build<Any>()
        pvOptions.setPicker(PaiCheJiHuaHomeActivity.options1Items, PaiCheJiHuaHomeActivity.options2Items, PaiCheJiHuaHomeActivity.options3Items)
        pvOptions.show()
    }

    /**
     * Picks a day only, with year, month and day shown; a start field gets that day at 00:00:00
     * and an end field gets it at 23:59:59, so the range covers whole days.
     */
    private fun showTimePicker(tv: TextView?) {
        //时间选择器
        val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date: Date?, v: View? ->
            val time = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            tv!!.text = time
            // The view id picks the list and slot to write; any other id only changes the text.
            when (tv.id) {
                R.id.tv_tihuo_start -> requiredPickUpDateRange[0] = "$time 00:00:00"
                R.id.tv_tihuo_end -> requiredPickUpDateRange[1] = "$time 23:59:59"
                R.id.tv_daohuo_start -> requiredDeliveryDateRange[0] = "$time 00:00:00"
                R.id.tv_daohuo_end -> requiredDeliveryDateRange[1] = "$time 23:59:59"
            }
        })
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false)).build()
        pvTime.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Choosing a quoter sends a request at once, unlike the fields inside the filter
            // panel.
            R.id.ll_baojiaren -> PickerViewUtilNew(context).showOptionPickerView("选择报价人", listBaoJiaRenOption) { offerUserId, item, itemId ->
                mRootView!!.findViewById<TextView>(R.id.tv_baojiaren).text = item
                // this. is needed because the lambda parameter offerUserId hides the field.
                this.offerUserId = offerUserId
                currentPage = 1
                mPresenter!!.getList(currentPage, type, keyword, this.offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
            }
            R.id.ll_gengduo -> {
                // Toggles the filter panel between shown and hidden.
                mRootView!!.findViewById<View>(R.id.ll_more).visibility = if (mRootView!!.findViewById<View>(R.id.ll_more).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Restores the placeholder texts and empty filters and fetches page 1; unlike init,
            // the pickup start becomes empty rather than two months back, and the keyword is kept.
            R.id.ll_reset -> {
                mRootView!!.findViewById<TextView>(R.id.tv_baojiaren).text = "报价人"
                mRootView!!.findViewById<TextView>(R.id.tv_start).text = "发货地"
                mRootView!!.findViewById<TextView>(R.id.tv_end).text = "收货地"
                mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start).text = "开始日期"
                mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end).text = "结束日期"
                mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start).text = "开始日期"
                mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end).text = "结束日期"
                offerUserId = ""
                pickUpAddress = ""
                archivesRegionName = ""
                // The slots are overwritten rather than cleared, so each list keeps the two
                // entries that showTimePicker relies on.
                requiredPickUpDateRange[0] = ""
                requiredPickUpDateRange[1] = ""
                requiredDeliveryDateRange[0] = ""
                requiredDeliveryDateRange[1] = ""
                // Checking the "不限" button also fires the group listener, which sets -1; the line
                // below sets it directly as well.
                mRootView!!.findViewById<RadioGroup>(R.id.rg_gongsi_butie).check(R.id.rb_gongsi_butie_buxian)
                isCompanySubsidies = -1
                currentPage = 1
                mPresenter!!.getList(currentPage, type, keyword, offerUserId, pickUpAddress, archivesRegionName, requiredPickUpDateRange, requiredDeliveryDateRange, isCompanySubsidies)
            }
        }
    }

    private fun initTiHuoStartTime() {
        // Only the text is set here; the matching range value is added in init.
        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start).setText(MyNewTimeUtils.getTwoMonthsAgoFormatted())
    }

    companion object {
        /**
         * Stores the type under "type", the key that init reads through requireArguments.
         */
        fun newInstance(type: Int): PaiCheJiHuaHomeListFragment {
            val mFragment = PaiCheJiHuaHomeListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
