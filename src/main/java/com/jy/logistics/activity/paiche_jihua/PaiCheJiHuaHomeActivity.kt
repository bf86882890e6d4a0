/*
 * Hosts two dispatch-plan list fragments in a tabbed ViewPager, passes the search keyword to them
 * over RxBus, and rewrites each tab title from sticky RxBus count events tagged "1" and "2". At
 * start, a main-thread Handler launches a worker thread that parses assets/province.json into
 * three cascading province, city and area lists. Those lists live in the companion object, so
 * every instance shares them. The worker swaps all three lists in under a lock on the companion,
 * then messages the Handler, which only logs the result.
 */
package com.jy.logistics.activity.paiche_jihua

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.contract.paiche_jihua.PaiCheJiHuaHomeActivityContract
import com.jy.logistics.fragment.paiche_jihua.PaiCheJiHuaHomeListFragment
import com.jy.logistics.msg.PaiCheJiHuaSearchMsg
import com.jy.logistics.presenter.paiche_jihua.PaiCheJiHuaHomeActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.widget.view.MyViewPager
import kotlinx.android.synthetic.main.activity_paiche_jihua_home.*
import java.util.ArrayList

class PaiCheJiHuaHomeActivity : BaseMvpActivity<PaiCheJiHuaHomeActivityPresenter>(), PaiCheJiHuaHomeActivityContract.View,
    View.OnClickListener {

    companion object {
        //省市区选择
        var options1Items: List<ProvinceCityAreaBean> = arrayListOf()
        var options2Items: ArrayList<ArrayList<String>> = arrayListOf()
        /**
         * The index order is [province][city slot][area]. Slot 0 of each province holds the lone
         * placeholder list, and each later slot matches the city at the same index in
         * options2Items.
         */
        var options3Items: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf()
    }

    private var thread: Thread? = null
    private val fragmentList: MutableList<BaseFragment> = mutableListOf()
    private val tabStrs = arrayOf("派车中", "已完成")

    //省市区三级
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Because of the null check, only one parse thread starts per activity instance,
                // so a repeated MSG_LOAD_DATA does not parse the file again.
                MSG_LOAD_DATA -> if (thread == null) {
                    thread = Thread { initJsonData() }
                    thread!!.start()
                }
                MSG_LOAD_SUCCESS -> Log.i("三级数据解析====", "解析成功")
                MSG_LOAD_FAILED -> Log.e("三级数据解析====", "解析失败")
            }
        }
    }

    //解析省市区数据
    private fun initJsonData() {   //解析数据

        val JsonData: String = MyUtilJava().getJsonFileFromAssets(this, "province.json")//获取assets目录下的json文件数据

        val jsonBean: MutableList<ProvinceCityAreaBean> = GsonBinder.toList(JsonData, ProvinceCityAreaBean::class.java)

        /**
         * 添加省份数据
         */
        val provinceCities: ArrayList<ArrayList<String>> = arrayListOf()
        val provinceAreas: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf()

        for (i in jsonBean.indices) {  //遍历省份
            val cityList: ArrayList<String> = arrayListOf() //该省的城市列表（第二级）
            cityList.add("不限")
            // Each city list and each area list starts with the placeholder "不限" to keep indexes
            // aligned. For example, cities [A, B] give cityList ["不限", A, B] and province_AreaList
            // [["不限"], ["不限", areas of A...], ["不限", areas of B...]], so cityList[2] pairs with
            // province_AreaList[2].
            val province_AreaList: ArrayList<ArrayList<String>> = arrayListOf() //该省的所有地区列表（第三极）
            val city_AreaList: ArrayList<String> =
                arrayListOf() //该城市的所有地区列表

            city_AreaList.add("不限")
            province_AreaList.add(city_AreaList)//添加地区数据

            /**
             * 添加城市数据
             */
            for (c in 0 until jsonBean[i].getCityList().size) { //遍历该省份的所有城市
                val cityName: String = jsonBean[i].getCityList()[c].getName()
                cityList.add(cityName) //添加城市

                //该城市的所有地区列表
                val city_AreaList_: ArrayList<String> =
                    arrayListOf()

                city_AreaList_.add("不限")
                city_AreaList_.addAll(jsonBean[i].getCityList()[c].getArea())

                province_AreaList.add(city_AreaList_) //添加该省所有地区数据
            }

            provinceCities.add(cityList)

            provinceAreas.add(province_AreaList)
        }
        // All three references are replaced inside one lock on the shared companion, so a reader
        // that synchronizes on it sees lists from the same parse.
        synchronized(PaiCheJiHuaHomeActivity) {
            options1Items = jsonBean
            options2Items = provinceCities
            options3Items = provinceAreas
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    override fun init(savedInstanceState: Bundle?) {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)   //省市区三级数据
        initViewClick()
        addFragment()
        initRxBus()
    }

    private fun initRxBus() {
        // Sticky subscriptions also deliver the last count posted before this activity subscribed.
        // For example, a count of "5" on tag "1" makes tab 0 read "派车中(5)".
        RxBus.getDefault().subscribeSticky(this, "1", object : RxBus.Callback<String>() {
            override fun onEvent(totalCount: String) {
                tab_layout.getTabAt(0)!!.text = tabStrs[0] + "(" + totalCount + ")"
            }
        })
        RxBus.getDefault().subscribeSticky(this, "2", object : RxBus.Callback<String>() {
            override fun onEvent(totalCount: String) {
                tab_layout.getTabAt(1)!!.text = tabStrs[1] + "(" + totalCount + ")"
            }
        })
    }

    private fun initViewClick() {
        tv_search.setOnClickListener(this)
    }

    private fun addFragment() {
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
        tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)

        // Page 0 holds newInstance(1) and page 1 holds newInstance(2), which matches the tab
        // indexes that initRxBus updates for tags "1" and "2".
        fragmentList.add(PaiCheJiHuaHomeListFragment.newInstance(1))
        fragmentList.add(PaiCheJiHuaHomeListFragment.newInstance(2))
        view_pager.adapter = MyViewPager(supportFragmentManager, fragmentList, tabStrs)
        view_pager.offscreenPageLimit = 2
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_search -> {
                val keyWord = et_search.text.toString().trim()
                // The trimmed keyword, which may be empty, is posted as a plain (non-sticky) event
                // to any subscriber of PaiCheJiHuaSearchMsg.
                RxBus.getDefault().post(PaiCheJiHuaSearchMsg(keyWord))
            }
        }
    }

    override fun initPresenter() = PaiCheJiHuaHomeActivityPresenter()

    override fun getLayout() = R.layout.activity_paiche_jihua_home

    override fun getTitleStr() = "派车计划"

    override fun refreshData() {
    }

    override fun loadMore() {
    }


}
