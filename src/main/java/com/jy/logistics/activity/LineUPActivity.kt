/*
 * Shows one queue ticket's details and lets the driver navigate from the current position to the
 * assigned unloading place once called. init reads the ticket id, asks the presenter for details
 * and starts AMap location updates. The listener keeps the latest start coordinates, and setDetail
 * fills the views, the called flag and the destination coordinates. Those two callbacks share the
 * string fields that the navigation click checks before it opens TestNaviActivity. onDestroy stops
 * location updates.
 */
package com.jy.logistics.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.LineUpBean
import com.jy.logistics.contract.LineUPActivityContract
import com.jy.logistics.map.TestNaviActivity
import com.jy.logistics.presenter.LineUPActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.util.ALCTTool
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import kotlinx.android.synthetic.main.activity_lineup.*
import java.text.NumberFormat

class LineUPActivity : BaseMvpActivity<LineUPActivityPresenter>(), LineUPActivityContract.View {

    override fun getLayout(): Int {
        return R.layout.activity_lineup
    }

    override fun getTitleStr(): String {
        return "我的排号详情"
    }

    var mLocationClient: AMapLocationClient? = null
    override fun initPresenter(): LineUPActivityPresenter {
        return LineUPActivityPresenter()
    }

    /**
     * Taken from the launching intent's extras in init, and sent to the presenter to fetch the
     * ticket details.
     */
    var id = ""
    /**
     * Coordinates are kept as strings: start values stay empty until the first location callback,
     * and end values until setDetail runs.
     */
    private var startlatitude = ""
    private var endlatitude = ""
    private var startlongitude = ""
    private var endlongitude = ""
    /**
     * Set from the ticket in setDetail; while it is 0 the navigation button only shows a toast.
     */
    private var iscall = 0

    override fun refreData() {
    }

    override fun loadMore() {
    }


    @SuppressLint("MissingPermission")
    override fun init(savedInstanceState: Bundle?) {
        // Throws if the intent has no extras or no "id" string.
        id = intent.extras!!.getString("id")!!
        // 请求排号详情
        mPresenter!!.getLineUpDetail(id)

        //初始化定位

        //声明定位回调监听器
        val mLocationListener = object : AMapLocationListener {

            // Each update overwrites the start point, so navigation uses the latest fix; the
            // location is also passed on to ALCTTool.getLocation.
            override fun onLocationChanged(location: AMapLocation) {
                startlatitude = location.latitude.toString()
                startlongitude = location.longitude.toString()
                //解析定位结果
                ALCTTool.getLocation(this@LineUPActivity, location)
            }
        }


        //初始化AMapLocationClient,并绑定监听
        mLocationClient =
            AMapLocationClient(applicationContext)

        mLocationClient!!.setLocationListener(mLocationListener)

        //启动定位
        mLocationClient!!.startLocation()
        // Checks run in order: called status, permissions, GPS, own position, then destination;
        // the first failing check shows a toast and stops.
        ll_gonavi.setOnClickListener {
            if (iscall == 0) {
                EToastUtils.show("您还未被叫号不能导航,请等待")
                return@setOnClickListener
            }

            //获取定位权限可用状态
            val permissionStatus =
                RxPermissionsTool.with(this).addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION).initPermission()

            // A non-empty result from initPermission is treated as a missing location permission.
            if (permissionStatus.size > 0) {
                Toast.makeText(this, "请给予定位权限", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val manager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 判断GPS模块是否开启，如果没有则开启
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            ) {
                // Opens the system location settings; the driver has to tap the button again after
                // returning.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                //返回开启GPS
                startActivityForResult(intent, 0)
                Toast.makeText(this, "请开启定位服务", Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }
            // An empty string means no fix has arrived yet; "0.0" is what a zero Double turns into
            // as text.
            if ("0.0" == startlatitude || "0.0" == startlongitude
                || startlatitude.isEmpty() || startlongitude.isEmpty()
            ) {
                // 经纬度为0或尚无定位结果时不跳转
                Toast.makeText(this, "定位尚未完成，请稍候再试", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only a zero destination is rejected here.
            if ("0.0" == endlatitude || "0.0" == endlongitude) {
                // 经纬度为0时不跳转
                EToastUtils.show("装卸口经纬度有误")
                return@setOnClickListener
            }
            //起点和终点
            val mPoints: ArrayList<LatLng> =
                ArrayList<LatLng>()
            // The start point is added first and the destination second.
            mPoints.add(LatLng(startlatitude.toDouble(), startlongitude.toDouble()))
            mPoints.add(LatLng(endlatitude.toDouble(), endlongitude.toDouble()))

            val bundle: Bundle = Bundle()
            bundle.putParcelableArrayList("points", mPoints)
            bundle.putInt("type", 1)
            bundle.putInt("placeType", 1)
            // Builds the port number from the label set in setDetail, for example "3号导航" becomes
            // "3" and "在线5号导航" becomes "5".
            var portNum = tv_unplace.text.toString().replace("号", "").replace("导航", "")
            if (portNum.contains("在线")) {
                portNum = portNum.replace("在线", "")
            }
            bundle.putString("portNum", portNum)
            RxActivityTool.skipActivity(this, TestNaviActivity::class.java, bundle)


        }
    }

    override fun setDetail(value: LineUpBean?) {
        // Throws if the presenter passes null; every call overwrites all shown fields and the
        // destination.
        iscall = value!!.iscall
        tv_lineupNo.text = value.lineupNo
        tv_wait_time.text = value.waitTime
        tv_car_num.text = value.licensePlateNo
        tv_wait_num.text = value.waitNum.toString()
        tv_wait_weight.text = value.waitCommodityQuantity.toString()
        // Replaces the text set on the line above and turns off grouping, so 12345.5 shows as
        // "12345.5" rather than "12,345.5".
        tv_wait_weight.text = NumberFormat.getInstance().apply {
            isGroupingUsed = false
        }.format(value.waitCommodityQuantity).toString()
        // For a value laid out like "yyyy-MM-dd HH:mm:ss", characters 5 to 15 give "MM-dd HH:mm";
        // the text must be at least 16 characters long.
        tv_line_time.text = if ("" == value.callTime) {
            ""
        } else {
            value.callTime!!.substring(5, 16)
        }
        tv_unplace.text = value.unlplaceName + "导航"
        endlatitude = value.unlplaceLatitude.toString()
        endlongitude = value.unlplaceLongitude.toString()
        // Only a value of 1 shows the wait-time row; any other value hides it.
        if (value.showWaitTime==1){
            ll_wait_time.visibility=View.VISIBLE
        }else{
            ll_wait_time.visibility=View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //销毁定位
        if (null != mLocationClient && mLocationClient!!.isStarted) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
    }

    override fun onError(throwable: Throwable) {
    }
}
