/*
 * Starts AMap driving navigation once the shared navigator reports it is initialized. The listener
 * plans a route from points[0] to points[1] through any way points from the line, then starts
 * guidance in the chosen mode after a successful plan; a failed plan only shows a toast. The
 * activity forwards the navi view's lifecycle calls, and onDestroy stops guidance and destroys the
 * shared navigator.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.SimpleNaviListener
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.enums.PathPlanningStrategy
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.jy.logistics.R
import com.jy.logistics.bean.NaviJsonObjBean
import com.jy.logistics.util.toast.EToastUtils

/**
 * AMap driving navigation from points[0] to points[1] (extra "points"). type 2 runs the simulated
 * drive, any other type real GPS guidance. placeType 1 is a loading dock: its number portNum is shown
 * above the map. A line passed as naviJsonObjBean makes its road points way points of the route.
 */
class TestNaviActivity : AppCompatActivity() {

    private lateinit var naviView: AMapNaviView
    private lateinit var aMapNavi: AMapNavi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_navi)
        naviView = findViewById(R.id.navi_view)
        naviView.onCreate(savedInstanceState)
        val portNum = intent.getStringExtra("portNum")
        // The dock label appears only when both conditions hold; for example, portNum "3" shows
        // "前往3号装卸口".
        if (intent.getIntExtra("placeType", 0) == 1 && portNum != null) {
            val tvPort = findViewById<TextView>(R.id.tv_port_num)
            tvPort.text = "前往${portNum}号装卸口"
            tvPort.visibility = View.VISIBLE
        }
        // The "points" extra must be present, or the !! throws. It also needs at least two
        // entries, because the route callback reads points[1].
        val points = intent.getParcelableArrayListExtra<LatLng>("points")!!
        val line = intent.getSerializableExtra("naviJsonObjBean") as NaviJsonObjBean?
        val wayPoints = line?.json?.archivesLineRoadPointList.orEmpty().map { NaviLatLng(it.roadLatitude, it.roadLongitude) }
        // A missing "type" defaults to 1, so guidance uses real GPS unless 2 is passed.
        val naviType = if (intent.getIntExtra("type", 1) == 2) NaviType.EMULATOR else NaviType.GPS
        // getInstance returns the app-wide navigator, which is why onDestroy both stops it and
        // destroys it.
        aMapNavi = AMapNavi.getInstance(applicationContext)
        aMapNavi.setUseInnerVoice(true)
        aMapNavi.addAMapNaviListener(object : SimpleNaviListener() {
            override fun onInitNaviSuccess() {
                // With no line, the way-point list is empty and the route goes straight from start
                // to end.
                aMapNavi.calculateDriveRoute(
                    listOf(NaviLatLng(points[0].latitude, points[0].longitude)),
                    listOf(NaviLatLng(points[1].latitude, points[1].longitude)),
                    wayPoints, PathPlanningStrategy.DRIVING_DEFAULT
                )
            }

            override fun onCalculateRouteSuccess(result: AMapCalcRouteResult) {
                aMapNavi.startNavi(naviType)
            }

            override fun onCalculateRouteFailure(result: AMapCalcRouteResult) {
                EToastUtils.show("路线规划失败")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        naviView.onResume()
    }

    override fun onPause() {
        super.onPause()
        naviView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        naviView.onDestroy()
        aMapNavi.stopNavi()
        AMapNavi.destroy()
    }
}
