/*
 * Shows an AMap map as a test screen for location, geofences, trails and navigation. On init it
 * requests a location fix that fills the "my position" slot of the point arrays and centres the
 * camera. It also sets up a geofence client whose fence is built from three edit fields and drawn
 * as a circle, and registers a receiver for fence broadcasts. Two pickers choose start and end
 * points from pointItem, and the navigation buttons pack points into a Bundle for
 * TestNaviActivity. setTrail draws the presenter's trail data, and onDestroy releases the map, the
 * location client and the receiver.
 */
package com.jy.logistics.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.TrailBean
import com.jy.logistics.contract.MapTestActivityContract
import com.jy.logistics.map.TestNaviActivity
import com.jy.logistics.presenter.MapTestActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_map.*

class MapTestActivity :BaseMvpActivity<MapTestActivityPresenter>(),MapTestActivityContract.View{
    var aMap:AMap? =null
    var mLocationClient: AMapLocationClient? =null
    private var pointData:MutableList<OptionsBaseBean> = ArrayList()
    // Picker labels; each index lines up with the same index in latitudeItem and longitudeItem, so
    // a picker selection of 3 reads the coordinates stored at index 3.
    private val pointItem = arrayOf("车用尿素溶液车辆登记处","我的位置","示例厂区1号门"
        ,"西区成品库-1号装车区","西区成品库-2号装车区","西区散液充装区-1","示例园区东区2号-6装卸口"
        ,"示例园区东区2号-5装卸口","示例园区东区2号-1装卸口","示例园区东区2号-11装卸口"
        ,"示例园区东区1号-7装卸口","示例园区东区1号-3装卸口")
    // Coordinates are kept as strings. Index 1 starts empty and is filled by the location
    // callback, so an empty string there means the current position is not known yet.
    private var latitudeItem=arrayOf("35.21649692628752","","35.21635339547881"
        ,"35.21371282157878","35.2135901040226","35.214049198214674","35.21659443944025"
        ,"35.21641365653629","35.216722630709995","35.21700749947351","35.21723539376451"
        ,"35.21712035105335")
    private var longitudeItem =arrayOf("113.87147857649741","","113.87333332399947"
        ,"113.86394827481692","113.86400191899631","113.86501177067314","113.87366189459817"
        ,"113.87415676215298","113.87515856720289","113.87545629239845","113.87563868260834"
        ,"113.87661366556858")
    // Set by the pickers; an empty start or end latitude is how the navigation buttons tell that
    // no point was chosen.
    private var startlatitude = ""
    private var endlatitude = ""
    private var startlongitude = ""
    private var endlongitude = ""
    override fun init(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its AMap is read on the
        // next line.
        map.onCreate(savedInstanceState)
        aMap=map.map
        // Built in pointItem order, so picker positions match the coordinate array indices.
        for (item in pointItem) {
            var bean = OptionsBaseBean()
            bean.setItem(item)
            pointData.add(bean)
        }
        // Trail data is requested from the presenter; setTrail below is the View callback that
        // draws a trail.
        tvtest.setOnClickListener {
            mPresenter!!.getTrail()
        }
       // When a fix has error code 0, the current position is written into slot 1 of both
       // coordinate arrays. The camera then moves there at zoom 18 with a 30-degree tilt, and
       // location is stopped, so the camera only follows that first good fix.
       val mLocationListener = AMapLocationListener { amapLocation ->
            Log.e("=======================", amapLocation.address)
           if (amapLocation.errorCode != 0) return@AMapLocationListener
           latitudeItem[1] = amapLocation.latitude.toString()
           longitudeItem[1] =amapLocation.longitude.toString()
           val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition( LatLng( amapLocation.latitude, amapLocation.longitude), 18f, 30f, 0f))
           aMap!!.moveCamera(cameraUpdate)

            mLocationClient!!.stopLocation()
        }
         // Kept in a field so onDestroy can stop and destroy the same client.
         mLocationClient = AMapLocationClient(applicationContext)
         mLocationClient!!.setLocationListener(mLocationListener)
         mLocationClient!!.startLocation()
        val fenceClient=GeoFenceClient(applicationContext)
        fenceClient.activateAction=3
        // When adding a fence succeeds, the first fence in the returned list is drawn as a circle;
        // a failure only shows a toast.
        fenceClient.setGeoFenceListener {
            geoFenceList, errorCode, customId ->
            if (errorCode== 0)
            {
                EToastUtils.show("添加围栏成功!!")
                drawCircle(geoFenceList!![0])
            }else
                EToastUtils.show("添加围栏失败!!")

        }
        // Fence events arrive as broadcasts with this action, which is why the receiver's filter
        // below adds the same string.
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION);
        //注册广播，广播的intent-filter的action要包含GEOFENCE_BROADCAST_ACTION
        registerReceiver(mGeoFenceReceiver, intentFilter);
        // If any field is empty or not a number, the current fence stays as it is. Otherwise the
        // client's fences are removed first, so only the newly added one remains active.
        tv_create.setOnClickListener {
            val lat = et_latitude.text.toString().trim().toDoubleOrNull()
            val lon = et_longitude.text.toString().trim().toDoubleOrNull()
            val radius = et_radius.text.toString().trim().toFloatOrNull()
            if (lat == null || lon == null || radius == null)
                return@setOnClickListener
            fenceClient.removeGeoFence()
            val latPoint=DPoint()
            latPoint.latitude=lat
            latPoint.longitude=lon
            fenceClient.addGeoFence(latPoint,radius,"damenkou")
        }
        // Map taps are only logged, which shows the coordinates of a tapped spot.
        aMap!!.setOnMapClickListener { lng ->
            Log.e("=======================", lng.latitude.toString()+"---"+lng.longitude.toString())
        }
        tv_start.setOnClickListener {
            // Only the first picker level is used: options1 indexes pointData and both coordinate
            // arrays. Picking 我的位置 before a fix stores empty strings, which the buttons treat as
            // no point chosen.
            val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                tv_start.text = pointData.get(options1).pickerViewText
                 startlatitude=latitudeItem[options1]
                 startlongitude=longitudeItem[options1]
            }).setTitleText("选择导航点").build<OptionsBaseBean>()
            pvOptions.setPicker(pointData)
            pvOptions.show()
        }
        tv_end.setOnClickListener {
            val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                tv_end.text = pointData.get(options1).pickerViewText
                 endlatitude=latitudeItem[options1]
                 endlongitude=longitudeItem[options1]
            })
                .setTitleText("选择导航点")
                .build<OptionsBaseBean>()
            pvOptions.setPicker(pointData)
            pvOptions.show()
        }
        tv_navi.setOnClickListener {
            // The route below uses two fixed coordinates, not the picked points, and sends
            // placeType and portNum along with type 1.
            if (startlatitude=="")
                EToastUtils.show("请选择起点")
            if (endlatitude=="")
                EToastUtils.show("请选择终点")
            var latLngs:ArrayList<LatLng> = ArrayList<LatLng>()
            val startlatLng = LatLng(35.221279905112155,113.85090691346123);
            latLngs.add(startlatLng)
            val middlelatLng = LatLng(35.22000401755806,113.85147324245075);
            latLngs.add(middlelatLng)
            var bundle = Bundle()
            bundle.putParcelableArrayList("points",latLngs)
            bundle.putInt("type",1)
            bundle.putInt("placeType",1)
            bundle.putString("portNum","90")
            RxActivityTool.skipActivity(this,TestNaviActivity::class.java,bundle)
        }
        tv_mock.setOnClickListener {
            if (startlatitude=="")
                EToastUtils.show("请选择起点")
            if (endlatitude=="")
                EToastUtils.show("请选择终点")
            // Both toasts above can show before this single return. The parsing below only runs
            // with non-empty latitudes, and the longitudes are set in the same picker callbacks.
            if (startlatitude=="" || endlatitude=="")
                return@setOnClickListener
                var latLngs:ArrayList<LatLng> = ArrayList<LatLng>()
                val startlatLng = LatLng(startlatitude.toDouble(),startlongitude.toDouble())
                latLngs.add(startlatLng)
                val endlatLng = LatLng(endlatitude.toDouble(),endlongitude.toDouble())
                latLngs.add(endlatLng)
                // Type 2 carries only the picked start and end, in that order, under the points
                // key.
                var bundle = Bundle()
                bundle.putParcelableArrayList("points",latLngs)
                bundle.putInt("type",2)
                RxActivityTool.skipActivity(this,TestNaviActivity::class.java,bundle)
        }
    }

    override fun setTrail(value: ArrayList<TrailBean>?) {
        // Each trail entry becomes one polyline vertex and one flat marker, titled with its gtm
        // value, with lat--lon as the snippet.
        val allpoint = ArrayList<LatLng>()
        var markerLists = ArrayList<MarkerOptions>()
        for (item in value!!) {
            val point = LatLng(item.lat, item.lon)
            allpoint.add(point)
            val markerOption = MarkerOptions()
            markerOption.position(point)
            // Anchor 0,0 pins the top-left corner of the marker image to the point.
            markerOption.anchor(0.0F, 0.0F)
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_map_blue))
            markerOption.title(item.gtm).snippet(""+item.lat+"--"+item.lon)
            markerOption.setFlat(true)// 设置marker平贴地图效果
            markerLists.add(markerOption)
        }
        aMap!!.addMarkers(markerLists, false)
        aMap!!.addPolyline(PolylineOptions().addAll(allpoint).width(10f).color(resources.getColor(R.color.text_blue)))
        // Centres on point 60, or on the last point when there are fewer.
        if (allpoint.isEmpty()) return
        // Example: 10 points centre on index 9, and 100 points centre on index 60.
        val mCenter = allpoint.get(minOf(60, allpoint.size - 1))
        val mCameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(mCenter, 12f, 0f, 0f))
        aMap!!.moveCamera(mCameraUpdate)

    }

    // Turns the fence's DPoint centre into a LatLng and uses the fence's float radius as the
    // circle radius.
    private fun drawCircle(fence: GeoFence) {
        val options = CircleOptions()
        options.fillColor(mContext.resources.getColor(R.color.blue_trans))
        options.strokeColor(mContext.resources.getColor(R.color.red))
        options.strokeWidth(4f);//设置边框的宽度
        options.radius(fence.radius.toDouble())
        options.center(LatLng(fence.center.latitude, fence.center.longitude))


        aMap!!.addCircle(options)
    }

    override fun onDestroy() {
        // Pairs with map.onCreate in init; the location client and receiver set up in init are
        // released here as well.
        map.onDestroy()
        super.onDestroy()
        // 销毁定位客户端之前或者不需要定位了调用mLocationClient.stopLocation()方法, //取消定位请求
         mLocationClient!!.stopLocation()
         mLocationClient!!.onDestroy()//销毁定位客户端, //销毁定位客户端之后,若要重新开启定位请求,需要重新New一个AMapLocationClient对象.
        //注销地理围栏广播接收者
        unregisterReceiver(mGeoFenceReceiver)
    }
    override fun getLayout(): Int {
        return R.layout.activity_map
    }

    override fun getTitleStr(): String {
        return "测试导航"
    }

    override fun initPresenter(): MapTestActivityPresenter {
        return MapTestActivityPresenter()
    }

    // The refresh and load-more hooks of the base activity are left empty on this screen.
    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable:Throwable ) {
    }

    /**
     * 地理围栏广播接收者
     */
     val GEOFENCE_BROADCAST_ACTION=  "com.location.apis.geofencedemo.broadcast"
    // Registered in init for both connectivity changes and the fence action, and unregistered in
    // onDestroy.
    private val mGeoFenceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // Connectivity broadcasts also reach this receiver, and this check passes them over.
            if (action == GEOFENCE_BROADCAST_ACTION) {
                //解析广播内容
                //获取Bundle
                val bundle = intent.extras
                //获取围栏行为：
                val status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS)
                //获取自定义的围栏标识：
                val customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID)
                //获取围栏ID:
                val fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID)

            }
        }
    }
}
