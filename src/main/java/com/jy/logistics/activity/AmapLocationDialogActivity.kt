/*
 * Shows a map with a circular area taken from the "address" extra plus the device's live position,
 * and reports on close whether that position lies inside the circle. onCreate sets up the map,
 * draws the circle and its centre marker, and wires the buttons. Enabling my-location makes the
 * map call activate, which starts a location client that keeps latitude and longitude current
 * through onLocationChanged. The confirm button tests the last stored position against circle and
 * posts the Boolean result on RxBus, cancel posts "cancel", and both finish the activity.
 */
package com.jy.logistics.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.msg.AmapLocationCheckMsg
import com.jy.logistics.util.Tool

class AmapLocationDialogActivity : AppCompatActivity(), LocationSource,
    AMapLocationListener,
    View.OnClickListener {
    private lateinit var mapView: MapView
    private lateinit var mAMap: AMap//地图对象
    private lateinit var mLocationClient: AMapLocationClient//定位发起端
    private lateinit var mLocationOption: AMapLocationClientOption//定位参数
    private lateinit var mListener: LocationSource.OnLocationChangedListener//定位监听器
    /**
     * Last successful fix, written only by onLocationChanged; both stay 0.0 until the first fix
     * arrives, so confirming or recentring before then uses the point (0, 0).
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    //圆心经度,纬度,范围
    private val address: String? by lazy {
        // Expected as "lng,lat,radius"; initAmap and drawCircle both dereference it with !! and
        // read parts 0 to 2, so a missing extra or fewer than three parts throws during onCreate.
        intent.getStringExtra("address")
    }
    /**
     * Assigned by drawCircle during onCreate, before any click can reach onClick, which reads it
     * in the confirm branch.
     */
    private lateinit var circle: Circle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amap_location_dialog)
        initAmap(savedInstanceState)
        initView()
        Log.e("lyd", "接受到的address==" + address)
    }

    private fun initView() {
        val imgLocation: ImageView = findViewById(R.id.img_location)
        val tvCancel: TextView = findViewById(com.jy.hypt.R.id.tv_cancel)
        val tvSure: TextView = findViewById(com.jy.hypt.R.id.tv_sure)
        imgLocation.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    private fun initAmap(savedInstanceState: Bundle?) {
        mapView = findViewById<View>(com.jy.hypt.R.id.map) as MapView
        mapView.onCreate(savedInstanceState) // 此方法必须重写
        mAMap = mapView.map
        mAMap.uiSettings.isRotateGesturesEnabled = false//取消旋转
        // The third part must parse as an Int here even though drawCircle reads it as a Double, so
        // a radius such as "500.5" throws at this line.
        val scale2Zoom = Tool.scale2Zoom(
            address!!.split(",")[2].toInt()
        )
        Log.e("lyd", "scale2Zoom==" + scale2Zoom)
        mAMap.moveCamera(
            CameraUpdateFactory.zoomTo(
                scale2Zoom.toFloat()
            )
        )//地图缩放
        mAMap.uiSettings.isZoomControlsEnabled = true;//地图缩放控件显示
        mAMap.uiSettings.isScaleControlsEnabled = true;//地图比例尺控件显示
        //设置定位监听
        mAMap.setLocationSource(this)
        // 设置默认定位按钮是否显示
        mAMap.uiSettings.isMyLocationButtonEnabled = false
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(4)
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory
                .fromResource(R.mipmap.amap_location_blue_dot)
        )
        // Transparent stroke and fill hide the accuracy ring, so only the custom dot marks the
        // current position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        mAMap.setMyLocationStyle(myLocationStyle)
        myLocationStyle.showMyLocation(true)
        // Enabling my-location after setLocationSource(this) is what makes the map call activate
        // and start location updates.
        mAMap.isMyLocationEnabled = true

        drawCircle()
    }

    /**
     * MapView needs the activity's lifecycle events, so each of these overrides forwards the
     * matching call after super.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * The map calls this once a location source is set and my-location is enabled. mLocationClient
     * is assigned only if its constructor succeeds, so deactivate and onClick check that first.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        try {
            //初始化定位
            mLocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mLocationClient.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000)
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption)
            // 按设置的间隔周期性发起定位请求
            mLocationClient.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun deactivate() {
        if (!::mLocationClient.isInitialized) return
        mLocationClient.stopLocation()
        // The client is released after stopping, so a later activate builds a fresh one rather
        // than reusing it.
        mLocationClient.onDestroy()
    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        // errorCode 0 is the success case; only then is the fix drawn through mListener and stored
        // for onClick. A failed fix leaves the previous coordinates unchanged, and with the 2000
        // ms interval this runs repeatedly.
        if (amapLocation.errorCode == 0) {
            //定位成功回调信息，设置相关消息
            mListener.onLocationChanged(amapLocation)//显示系统小蓝点
            latitude = amapLocation.latitude;
            longitude = amapLocation.longitude;
            Log.e("lyd", "当前纬度==" + latitude)
            Log.e("lyd", "当前经度==" + longitude)
        } else {
            //定位失败
            val errorCode = amapLocation.errorCode
            val errorInfo = amapLocation.errorInfo
        }
    }

    /**
     * 画一个圆形，再在圆心上添加一个Marker。
     * 圆心位置的数据从上个界面传过来。
     */
    private fun drawCircle() {
        // Example: "120.1,30.2,500" gives the centre LatLng(30.2, 120.1), because LatLng takes
        // latitude first, and a 500 m radius.
        val lngStr: String = address!!.split(",")[0]
        val latStr = address!!.split(",")[1]
        val radiusStr = address!!.split(",")[2]

        val centerLatLng = LatLng(latStr.toDouble(), lngStr.toDouble())

        //画圆形
        val circleOptions = CircleOptions()
        val stokeColor = ContextCompat.getColor(this, R.color.amap_circle_stroke_green)
        val fillColor = ContextCompat.getColor(this, R.color.amap_circle_fill_green)
        circleOptions.center(centerLatLng).radius(radiusStr.toDouble()).strokeColor(stokeColor)
            .fillColor(fillColor).strokeWidth(5f)
        circle = mAMap.addCircle(circleOptions)
        //画Marker
        val markerOptions = MarkerOptions()
        markerOptions.position(centerLatLng)
        markerOptions.draggable(false)
        markerOptions.icon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        this.getResources(),
                        R.mipmap.amap_location_marker
                    )
                )
        )
        markerOptions.isFlat = true
        // Anchoring at (0.5, 0.5) centres the icon on the point, so the marker sits exactly on the
        // circle's centre.
        markerOptions.anchor(0.5f, 0.5f)
        mAMap.addMarker(markerOptions)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_location -> {
                // Restarting asks for a fresh fix, but the camera moves at once to the last stored
                // coordinates, not to that new fix.
                if (::mLocationClient.isInitialized) {
                    mLocationClient.stopLocation()
                    mLocationClient.startLocation()
                }
                val mLatLng = LatLng(latitude, longitude)
                val update = CameraUpdateFactory.changeLatLng(mLatLng)
                mAMap.animateCamera(update)
            }
            com.jy.hypt.R.id.tv_cancel -> {
                RxBus.getDefault().post(AmapLocationCheckMsg("cancel"))
                finish()
            }
            com.jy.hypt.R.id.tv_sure -> {
                //判断当前位置是否在圆形内
                val gps: LatLng? = LatLng(latitude, longitude)
                // The true or false result is posted as the message payload, while cancel posts
                // the string "cancel", so subscribers tell the outcomes apart by payload.
                val isContains = circle.contains(gps)
                Log.e("lyd", "isContains==" + isContains)
                RxBus.getDefault().post(AmapLocationCheckMsg(isContains))
                finish()
            }
        }
    }
}
