/*
 * Draws two sample tracks, generated in code, on an AMap map view and lets the user slide a time
 * panel in and out over the map. init builds both point lists along with one flat marker per
 * point, adds them as markers and polylines, and then centres the camera on the first track. The
 * map view receives the activity's create, resume, pause and destroy calls, so the view stays in
 * step with the activity. Tapping iv_time shows ll_time and shifts the icon with buttonMove. A map
 * tap or a finished camera move hides the panel and moves the icon back.
 */
package com.jy.logistics.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.RunTrackActivityContract
import com.jy.logistics.presenter.RunTrackActivityPresenter
import com.vondear.rxtool.RxImageTool
import kotlinx.android.synthetic.main.activity_runtrack.*

class RunTrackActivity : BaseMvpActivity<RunTrackActivityPresenter>(), RunTrackActivityContract.View {


    override fun initPresenter(): RunTrackActivityPresenter {
        return RunTrackActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_runtrack
    }

    override fun getTitleStr(): String {
        return "在途轨迹"
    }

    override fun init(savedInstanceState: Bundle?) {
        // The map view must receive onCreate before map.map is read and configured below.
        map.onCreate(savedInstanceState)

        val aMap = map.map

        aMap.uiSettings.isZoomControlsEnabled = false

        val list: MutableList<LatLng> = arrayListOf()
        val list1: MutableList<LatLng> = arrayListOf()
        val markerList:ArrayList<MarkerOptions> = arrayListOf()
        val markerList1:ArrayList<MarkerOptions> = arrayListOf()
        // The inclusive range gives 2501 points, with latitude falling by 0.0001 each step, so the
        // last point (i = 2500) sits at 39.74939 on the same longitude.
        for (i in 0..2500){
            list.add(LatLng(39.99939 - i.toDouble()/10000,116.135972))
            val marker = MarkerOptions()
            // Each list entry is added just before its marker is built, so list[i] is always the
            // point that was just created.
            marker.position(list[i])
            marker.anchor(0.5f,0.5f)
            // Only the first point gets the distinct start icon, and every later point uses the
            // blue dot.
            if (i==0){
                marker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_tihuo))
            }else {
                marker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_map_blue))
            }
            marker.isFlat = true
            markerList.add(marker)
        }
        for (j in 0..2500){
            // This track moves 0.001 degrees south and 0.001 degrees east per step, so j = 2500
            // lands at 37.499391, 118.635972.
            list1.add(LatLng(39.999391-j.toDouble()/1000,116.135972+j.toDouble()/1000))
            val marker = MarkerOptions()
            marker.position(list1[j])
            marker.anchor(0.5f,0.5f)
            if (j==0){
                marker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_tihuo))
            }else {
                marker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_map_red))
            }
            marker.isFlat = true
            markerList1.add(marker)
        }
        aMap.addMarkers(markerList,false)
        aMap.addMarkers(markerList1,false)
        aMap.addPolyline(PolylineOptions().addAll(list).width(10f).color(resources.getColor(R.color.text_blue)))
        aMap.addPolyline(PolylineOptions().addAll(list1).width(10f).color(resources.getColor(R.color.red)))
        // The camera targets list[60] (39.99339, 116.135972) at zoom 12 with no tilt or bearing.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(list[60],12f,0f,0f)))

        // The panel is made visible first, then the icon is shifted, and then the slide-in
        // animation is attached.
        iv_time.setOnClickListener {
            ll_time.visibility = View.VISIBLE
            buttonMove(iv_time,"up")
            ll_time.animation = AnimationUtils.loadAnimation(this,R.anim.push_up_in)
        }
        // The panel is hidden only while it is visible, so map taps with the panel closed do not
        // run the down animation again.
        aMap.setOnMapClickListener {
            if(ll_time.visibility==View.VISIBLE){
                ll_time.visibility = View.GONE
                ll_time.animation = AnimationUtils.loadAnimation(this,R.anim.push_down_out)
                buttonMove(iv_time,"down")
            }
        }
        // Panning or zooming closes an open panel the same way a map tap does. Intermediate camera
        // changes are ignored.
        aMap.setOnCameraChangeListener(object :AMap.OnCameraChangeListener{
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                if(ll_time.visibility==View.VISIBLE){
                    ll_time.visibility = View.GONE
                    ll_time.animation = AnimationUtils.loadAnimation(this@RunTrackActivity,R.anim.push_down_out)
                    buttonMove(iv_time,"down")
                }
            }

            override fun onCameraChange(p0: CameraPosition?) {

            }

        })
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        map.onDestroy()
        super.onDestroy()
    }
    // For "up", translationY animates to the panel's measured height minus 18dp, for example 200px
    // − 54px at density 3 = 146px. Any other value animates it back to 0. Both animations take 300
    // ms.
    private fun buttonMove(iv: ImageView, direct: String) {
        if (direct=="up"){
            val animatorOut = ObjectAnimator.ofFloat(
                iv, "translationY", measureView(ll_time).toFloat() - RxImageTool.dp2px(18f).toFloat())
            animatorOut.duration = 300
            animatorOut.start()
        }else{
            val animatorIn = ObjectAnimator.ofFloat(iv, "translationY", 0f)
            animatorIn.duration = 300
            animatorIn.start()
        }
    }
    // Measures the view outside of layout and returns its measured height. A view with no
    // LayoutParams is measured as MATCH_PARENT width and WRAP_CONTENT height.
    private fun measureView(view: View): Int {
        var lp = view.getLayoutParams()
        if (lp == null) {
            lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The width spec comes from a zero-sized, unspecified parent spec, so the width plays no
        // part in the height result.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,lp!!.width)
        val lpHeight:Int = lp!!.height
        val childHeightSpec: Int
        // A positive fixed height is measured exactly. MATCH_PARENT or WRAP_CONTENT fall back to
        // UNSPECIFIED, which lets the content decide the height.
        childHeightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(childWidthSpec, childHeightSpec)
        return view.getMeasuredHeight()
    }
}
