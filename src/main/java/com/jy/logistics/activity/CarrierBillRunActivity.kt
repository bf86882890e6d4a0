/*
 * Hosts a three-tab waybill screen whose pages are CarrierBillRunFragment instances of types 1, 2
 * and 3, and keeps per-tab counts in the tab titles. Startup fills a shared SearchData in
 * MyViewModel, asks the presenter for drivers, cars, carriers and counts, and subscribes to RxBus
 * so each RefreshYunDanCount event fetches counts again. The presenter answers through the set*
 * callbacks, which build OptionsBaseBean lists or retitle the tabs. In parallel, a handler starts
 * a worker thread that parses province.json into three aligned lists held in the companion object.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierBidderBean
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.CarrierBillRunActivityContract
import com.jy.logistics.fragment.CarrierBillRunFragment
import com.jy.logistics.msg.RefreshCarrierGoods
import com.jy.logistics.msg.RefreshYunDanCount
import com.jy.logistics.presenter.CarrierBillRunActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.MyViewModel
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.jy.logistics.widget.view.MyViewPager2

class CarrierBillRunActivity : BaseMvpActivity<CarrierBillRunActivityPresenter?>(),
    CarrierBillRunActivityContract.View {
    /**
     * Fragment order matches tab order, so page index i is fragment type i + 1.
     */
    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    /**
     * Scoped to this activity; initGetCount fills its SearchData and sends it to getCount.
     */
    private lateinit var mViewModel: MyViewModel
    /**
     * Base tab titles; setCount appends a count to each, and the adapter also receives them as
     * page titles.
     */
    private val tabStrs = arrayOf(
        "未派运单", "已派运单",
        "完成运单"
    )
    override fun initPresenter(): CarrierBillRunActivityPresenter {
        return CarrierBillRunActivityPresenter()
    }

    protected override fun getTitleStr(): String {
        return "运单管理"
    }

    protected override fun getLayout(): Int {
        return R.layout.activity_carrier_run
    }

    /**
     * mViewModel.searchData must be assigned before initGetCount, which writes uploadStartTime
     * into it.
     */
    override fun init(savedInstanceState: Bundle?) {
        val searchData = SearchData()
        mViewModel = ViewModelProvider(this).get(MyViewModel::class.java)
        mViewModel.searchData = searchData
        addFragment()
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        // The search button only broadcasts RefreshCarrierGoods; subscribers read the query
        // through the search getter.
        findViewById<TextView>(R.id.tv_search).setOnClickListener { v: View? ->
            RxBus.getDefault().post(
                RefreshCarrierGoods()
            )
        }
        (mPresenter as CarrierBillRunActivityPresenter?)!!.getAllDriver()
        (mPresenter as CarrierBillRunActivityPresenter?)!!.getAllCar()
        (mPresenter as CarrierBillRunActivityPresenter?)!!.getCarrierList()
        initGetCount()
        updateCount()
    }

    private fun addFragment() {
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(
            findViewById(R.id.view_pager)
        )
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(
                R.id.tab_layout
            ).newTab().setText(
                tabStrs[0]
            ), true
        )
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(
                R.id.tab_layout
            ).newTab().setText(
                tabStrs[1]
            ), false
        )
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(
                R.id.tab_layout
            ).newTab().setText(
                tabStrs[2]
            ), false
        )
        // The types 1, 2 and 3 match the count keys "1", "2" and "3" that setCount reads for tabs
        // 0, 1 and 2.
        fragmentList.add(CarrierBillRunFragment.newInstance(1))
        fragmentList.add(CarrierBillRunFragment.newInstance(2))
        fragmentList.add(CarrierBillRunFragment.newInstance(3))
        findViewById<ViewPager>(R.id.view_pager).setAdapter(
            MyViewPager2(
                supportFragmentManager,
                fragmentList,
                tabStrs,
                1
            )
        )
        // With three pages and a limit of three, every fragment stays attached when the user
        // switches tabs.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragmentList.size
    }

    protected override fun refreshData() {

    }

    private fun initGetCount() {
        // The first count request covers waybills uploaded from two months ago; later requests use
        // the SearchData carried by each RefreshYunDanCount event.
        mViewModel.searchData.uploadStartTime = MyNewTimeUtils.getTwoMonthsAgoFormatted()
        (mPresenter as CarrierBillRunActivityPresenter?)!!.getCount(mViewModel.searchData)
    }

    private fun updateCount() {
        // This activity is the subscriber, and every event triggers a fresh getCount, whose reply
        // arrives in setCount.
        RxBus.getDefault().subscribe(this,object :RxBus.Callback<RefreshYunDanCount>(){
            override fun onEvent(t: RefreshYunDanCount?) {
                (mPresenter as CarrierBillRunActivityPresenter?)!!.getCount(t!!.searchData)
                Log.e("lyd","收到刷新数量通知")
            }
        })
    }

    /**
     * Only MSG_LOAD_DATA sets this, and it is never reset, so repeated load messages start at most
     * one parse per activity instance.
     */
    private var thread: Thread? = null
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003

    /**
     * Static, so the parsed region lists outlive this activity and are shared with any other code
     * that reads them through the class.
     */
    companion object{
        var options1Items: List<ProvinceCityAreaBean> = ArrayList()
        var options2Items = ArrayList<ArrayList<String>>()
        var options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    }

    /**
     * Bound to the main looper, so posts and messages sent from the parsing thread run on the UI
     * thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) {
                        thread = Thread {
                            initJsonData()
                        } //子线程中解析省市区数据
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS -> Log.i("三级数据解析====", "解析成功")
                MSG_LOAD_FAILED -> Log.e("三级数据解析====", "解析失败")
            }
        }
    }


    private fun initJsonData() { //解析数据
        val JsonData = MyUtilJava().getJsonFileFromAssets(this, "province.json")!! //获取assets目录下的json文件数据
        // Each ProvinceCityAreaBean carries a cityList, and each city has a name and an area list;
        // the loops below flatten these into picker columns.
        val provinces = GsonBinder.toList(JsonData, ProvinceCityAreaBean::class.java)
        val cities = ArrayList<ArrayList<String>>()
        val areas = ArrayList<ArrayList<ArrayList<String>>>()

        // options2Items[i] and options3Items[i] line up with province i of options1Items. Each
        // parse builds fresh lists and swaps them in on the main thread.
        for (i in provinces.indices) {
            // Index 0 of every column is "不限". Cities and area lists are both shifted by one, so
            // city j still lines up with area list j. For a province with cities A and B this
            // builds cities [不限, A, B] and areas [[不限], [不限, A's areas], [不限, B's areas]].
            val CityList: ArrayList<String> = ArrayList()
            CityList.add("不限")
            val  areaList: ArrayList<ArrayList<String>> = ArrayList()
            val  Province_AreaList: ArrayList<String> = ArrayList()
            Province_AreaList.add("不限")
            areaList.add(Province_AreaList)
            for (c in provinces[i].cityList.indices) {
                CityList.add(provinces[i].cityList[c].name)
                val AreaList: ArrayList<String> = ArrayList()
                AreaList.add("不限")
                AreaList.addAll(provinces[i].cityList[c].area)
                areaList.add(AreaList)
            }
            cities.add(CityList)
            areas.add(areaList)
        }
        // This is posted before the success message on the same looper, so the lists are swapped
        // in before "解析成功" is logged.
        mHandler.post {
            options1Items = provinces
            options2Items = cities
            options3Items = areas
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    protected override fun loadMore() {
    }

    /**
     * The presenter callbacks fill these picker lists. Driver and car entries set only item text,
     * and no id.
     */
    val allDriver = ArrayList<OptionsBaseBean>()
    val allCar = ArrayList<OptionsBaseBean>()
    private val carrierData = ArrayList<OptionsBaseBean>()
    /**
     * Returns the same list object that setCarrierData clears and refills.
     */
    val allCarrier: ArrayList<OptionsBaseBean>
        get() = carrierData
    /**
     * Each vehicle becomes one entry whose text is its licence plate, and the entry is appended to
     * allCar.
     */
    override fun setAllCar(value: CarrierCarInfoBean?) {
        for (licenses in value!!.list) {
            val optionsBaseBean = OptionsBaseBean()
            val item = licenses.licensePlateNo
            optionsBaseBean.item = item
            allCar.add(optionsBaseBean)
        }
    }

    /**
     * An empty reply returns early and keeps the earlier carrier entries. Otherwise the list is
     * rebuilt, and each carrier shows as "account (name)" with userId as its id, for example "u100
     * (name)".
     */
    override fun setCarrierData(list: List<CarrierBidderBean>?) {
        if(list!!.isEmpty())
            return
        carrierData.clear()
        for (carrierBidderBean in list) {
            val optionsBaseBean = OptionsBaseBean()
            val format = String.format(
                "%s (%s)",
                carrierBidderBean.userAccount,
                carrierBidderBean.userName
            )
            optionsBaseBean.item = format
            optionsBaseBean.id = carrierBidderBean.userId
            carrierData.add(optionsBaseBean)
        }
    }

    /**
     * Each driver is shown as "driverName (mobile)" and appended to allDriver.
     */
    override fun setAllDriver(value: CarrierDriverInfoBean?) {
        for (records in value!!.list) {
            val optionsBaseBean = OptionsBaseBean()
            val item = String.format("%s (%s)", records.driverName, records!!.mobile)
            optionsBaseBean.item = item
            allDriver.add(optionsBaseBean)
        }
    }
    /**
     * Keys "1", "2" and "3" hold the counts for tabs 0, 1 and 2. For example, {"1": 5} turns the
     * first tab into "未派运单（5）", with full-width parentheses.
     */
    override fun setCount(value: HashMap<String, Int>?) {
        Log.e("lyd", "收到刷新数量通知")
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!
            .setText(tabStrs[0] + "（" + value!!["1"].toString() + "）")
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!
            .setText(tabStrs[1] + "（" + value["2"].toString() + "）")
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!
            .setText(tabStrs[2] + "（" + value["3"].toString() + "）")
    }

    /**
     * The search box text with surrounding whitespace trimmed.
     */
    val search: String
        get() = findViewById<EditText>(R.id.et_search).text.toString().trim()

    /**
     * Index of the visible page, 0 to 2, in the same order as tabStrs.
     */
    val current: Int
        get() = findViewById<ViewPager>(R.id.view_pager).currentItem

}
