/*
 * Shows a park map with a numbered marker for each facility and tracks the user's position for
 * navigation. init attaches the MapView, installs a custom info window, starts an AMap location
 * client and asks the presenter for facilities of the organizeId saved in shared preferences. The
 * location listener fills the latitude and longitude strings. The presenter's result reaches
 * setData, which adds markers and moves the camera. The info-window navigate icon and the search
 * label both pass the current position onward as a "points" list, and they do nothing until a fix
 * has arrived. The MapView must get onCreate, onResume, onPause and onDestroy forwarded from this
 * activity's lifecycle.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ParkListBean
import com.jy.logistics.contract.ParkNaviActivityContract
import com.jy.logistics.presenter.ParkNaviActivityPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class ParkNaviActivity : BaseMvpActivity<ParkNaviActivityPresenter>(), ParkNaviActivityContract.View {
    var aMap: AMap? = null
    override fun getTitleStr(): String {
        return "园区导航"
    }

    override fun initPresenter(): ParkNaviActivityPresenter {
        return ParkNaviActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_park_navi
    }

    override fun init(savedInstanceState: Bundle?) {
        // The MapView needs onCreate with the saved state before its map is read on the next line.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)

        aMap = findViewById<MapView>(R.id.map).map

        //设置自定义 infoWindow
        aMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            //自定义 InfoWindow 样式的回调
            override fun getInfoContents(marker: Marker?): View? {
                // Returning null here lets AMap use the complete view built by getInfoWindow.
                return null
            }

            //自定义 InfoWindow 样式的回调
            override fun getInfoWindow(marker: Marker?): View {
                val infoWindow: View = layoutInflater.inflate(R.layout.layout_map_infowindow, null)
                val title = infoWindow.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
                val navi = infoWindow.findViewById<ImageView>(R.id.iv_gonavi)
                title.setText(marker!!.title)
                navi.setOnClickListener { //导航
                    // latitude and longitude stay empty strings until the first successful fix, so
                    // a tap before then is ignored.
                    if (latitude == "" || longitude == "") return@setOnClickListener
                    val points = ArrayList<LatLng>()
                    // The route list is the user's position first, then the tapped marker's
                    // position.
                    points.add(LatLng(latitude.toDouble(), longitude.toDouble()))
                    points.add(LatLng(marker.position.latitude, marker.position.longitude))
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("points", points)
                    bundle.putInt("type", 1)
                    RxActivityTool.skipActivity(this@ParkNaviActivity, TestNaviActivity::class.java, bundle)
                }
                return infoWindow
            }
        })
        // The client is kept in a field so that onDestroy can stop and release it.
        mLocationClient = AMapLocationClient(applicationContext)
        //声明定位回调监听器
        val mLocationListener = AMapLocationListener { amapLocation ->
            Log.e("=======================", amapLocation.address)
            // In AMap, errorCode 0 marks a successful fix; failed fixes leave the last stored
            // position unchanged.
            if (amapLocation.errorCode == 0) {
                latitude = amapLocation.latitude.toString()
                longitude = amapLocation.longitude.toString()
            }
        }
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)
        mLocationClient!!.startLocation()
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            if (latitude == "" || longitude == "") return@setOnClickListener
            val points = ArrayList<LatLng>()
            points.add(LatLng(latitude.toDouble(), longitude.toDouble()))
            val bundle = Bundle()
            bundle.putParcelableArrayList("points", points)
            // Only the user's position is sent; the search screen uses it as its first point.
            RxActivityTool.skipActivity(this@ParkNaviActivity, ParkNaviSearchActivity::class.java, bundle)
        }
        mPresenter!!.getData(RxSPTool.getString(this, "organizeId"))
    }

    var mLocationClient: AMapLocationClient? = null
    var latitude = ""
    var longitude = ""

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause()
    }

    override fun onDestroy() {
        // Location updates are stopped and the client released before the activity is torn down.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        super.onDestroy()
        findViewById<MapView>(R.id.map).onDestroy()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * markers holds every marker added so far, and latLngs holds the matching positions; setData
     * only appends to both.
     */
    private val markers: MutableList<Marker> = ArrayList()
    override fun setData(list: MutableList<ParkListBean.ListBean>?) {
        // The list is dereferenced with !!, so a null result throws here.
        for (bean in list!!) {
            latLngs.add(LatLng(bean.facilityLat.toDouble(), bean.facilityLon.toDouble()))
            val markerOption = MarkerOptions()
                .position(LatLng(bean.facilityLat.toDouble(), bean.facilityLon.toDouble()))
                .title(bean.facilityName)
                .snippet("aaaaa")
            val inflate = View.inflate(this, R.layout.layout_icon_point_location, null)
            // The label is the bean's index plus one, so the first facility shows 1.
            inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_num).text = (list.indexOf(bean) + 1).toString()
            markerOption.icon(BitmapDescriptorFactory.fromView(inflate))
            markers.add(aMap!!.addMarker(markerOption))
        }
        // With a known position the view is centred on the user; otherwise it just fits all
        // facilities.
        if (latitude != "" && longitude != "")
            zoomToSpanWithCenter(LatLng(latitude.toDouble(), longitude.toDouble()))
        else
            zoomToSpan()
    }

    private val latLngs = ArrayList<LatLng>()

    //以中心点缩放
    private fun zoomToSpanWithCenter(centerPoint: LatLng) {
        // With no facility points there is nothing to fit, so the camera is left unchanged.
        if (latLngs.isEmpty()) {
            return
        }
        if (aMap == null) {
            return
        }
        val bounds = getLatLngBounds(centerPoint, latLngs)
        // The value 50 is the padding kept between the bounds and the map edge.
        aMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                50
            )
        )
    }

    // 以中心点计算缩放范围边界
    private fun getLatLngBounds(centerpoint: LatLng?, pointlist: List<LatLng>): LatLngBounds {
        val bc = LatLngBounds.builder()
        if (centerpoint != null) {
            for (i in pointlist.indices) {
                val addp = pointlist[i]
                // Each point is mirrored through the centre, so the box is symmetric around it;
                // with centre (30, 120) and point (30.01, 120.02), the mirror is (29.99, 119.98).
                val p1 = LatLng(
                    2 * centerpoint.latitude - addp.latitude, 2
                            * centerpoint.longitude - addp.longitude
                )
                bc.include(addp)
                bc.include(p1)
            }
        }
        // A null centre adds no points, and build is then called on an empty builder.
        return bc.build()
    }

    private fun zoomToSpan() {
        // Same guards as zoomToSpanWithCenter, so the camera is untouched until there is at least
        // one point and a map.
        if (latLngs.isEmpty()) {
            return
        }
        if (aMap == null) {
            return
        }
        val bounds = getLatLngBounds(latLngs)
        aMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                50
            )
        )
    }

    // 自适应区域
    private fun getLatLngBounds(pointlist: List<LatLng>): LatLngBounds {
        // The bounds are the smallest box holding every point, so the camera centre is wherever
        // that box's middle lies.
        val bc = LatLngBounds.builder()
        for (i in pointlist.indices) {
            bc.include(pointlist[i])
        }
        return bc.build()
    }
}
