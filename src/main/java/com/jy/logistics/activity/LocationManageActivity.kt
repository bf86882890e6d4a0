/*
 * Tracks the device's position with an AMap location client and shows two LocationManageFragment
 * pages under tabs. Each location callback overwrites the latitude and longitude strings and
 * refreshes the current-coordinate text. Other code can read them through getGps. The client is
 * created and started in init and is stopped and released in onDestroy.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.LocationManageActivityContract
import com.jy.logistics.fragment.LocationManageFragment
import com.jy.logistics.presenter.LocationManageActivityPresenter
import com.jy.logistics.widget.view.MyViewPager

class LocationManageActivity : BaseMvpActivity<LocationManageActivityPresenter>(), LocationManageActivityContract.View {
    /**
     * Created and started in init; onDestroy stops and releases it only when it reports it is
     * started.
     */
    var mLocationClient: AMapLocationClient? = null

    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    private val tabStrs = arrayOf("装卸口", "公共设施")

    /**
     * Stay empty until the first location callback arrives, so getGps returns just "-" before
     * then.
     */
    var latitude = ""
    var longitude = ""

    override fun getLayout(): Int {
        return R.layout.activity_location_manage
    }

    override fun init(savedInstanceState: Bundle?) {
        val mLocationListener =
            AMapLocationListener { aMapLocation ->
                Log.e("=======================", aMapLocation.address)

                // Each callback replaces both values, so they always come from the same fix.
                latitude = aMapLocation.latitude.toString()
                longitude = aMapLocation.longitude.toString()

                findViewById<TextView>(R.id.tv_current).text = ("当前经纬度：" + latitude + "-" + longitude)
            }

        // 初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        // 设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)
        mLocationClient!!.startLocation()

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)

        tabLayout.setupWithViewPager(viewPager)
        // Tab positions follow tabStrs order, which must match the order of fragmentList below.
        tabLayout.addTab(tabLayout.newTab().setText(tabStrs[0]), true)
        tabLayout.addTab(tabLayout.newTab().setText(tabStrs[1]), false)

        // Page 0 is built with 1 and page 1 with 2, pairing with tabStrs[0] and tabStrs[1] by
        // index.
        fragmentList.add(LocationManageFragment.newInstance(1))
        fragmentList.add(LocationManageFragment.newInstance(2))

        viewPager.adapter = MyViewPager(supportFragmentManager, fragmentList, tabStrs)
        // A limit of 2 with two pages keeps both fragments alive while the user switches tabs.
        viewPager.offscreenPageLimit = 2
    }

    override fun getTitleStr(): String {
        return "位置管理"
    }

    /**
     * Joins the coordinates with a dash, e.g. latitude "31.2" and longitude "121.5" give
     * "31.2-121.5".
     */
    fun getGps(): String {
        return "$latitude-$longitude"
    }

    override fun initPresenter(): LocationManageActivityPresenter {
        return LocationManageActivityPresenter()
    }

    override fun refreshData() {}

    override fun loadMore() {}

    override fun onDestroy() {
        // A client that was never started is left as is; a started one is stopped before being
        // destroyed.
        if (null != mLocationClient && mLocationClient!!.isStarted) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        super.onDestroy()
    }
}
