/*
 * Tests the park facility search. It seeds three facilities, two of them in the logged-in park
 * sh-park, and passes the user's position as the only LatLng in the points extra. It then checks
 * the list order, the distance text, the keyword search and the navigation intent that a row
 * starts.
 */
package com.jy.logistics.shared

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.ParkNaviSearchActivity
import com.jy.logistics.activity.TestNaviActivity
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 公共设施: the park's facilities nearest first, a keyword search, and navigation from my position to one. */
@RunWith(RobolectricTestRunner::class)
class ParkNaviTest {
    @Test fun facilitiesNearestFirstSearchAndNavigateFromMyPosition() {
        // From 34.75,113.62, sh-f2 lies 0.001 degrees of latitude north, about 0.111 km, and sh-f1
        // lies 0.01 degrees north, about 1.11 km. That puts sh-f2 first in a nearest-first list.
        // sh-f3 is in another organisation, and the count of 2 expects it left out.
        Stub.server.seed("facilities", """[{"id":"sh-f1","facilityName":"东门停车场","facilityLat":"34.7600","facilityLon":"113.6200","baseOrganize":"sh-park"},
            {"id":"sh-f2","facilityName":"加油站","facilityLat":"34.7510","facilityLon":"113.6200","facilityAddress":"东区","baseOrganize":"sh-park"},
            {"id":"sh-f3","facilityName":"别的园区","facilityLat":"34.7500","facilityLon":"113.6200","baseOrganize":"sh-other"}]""")
        loginAs("13877000002", "sh-park")
        val me = LatLng(34.75, 113.62)
        val i = Intent().putParcelableArrayListExtra("points", arrayListOf(me))  // what ParkNaviActivity passes
        val a = Robolectric.buildActivity(ParkNaviSearchActivity::class.java, i).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_search)
        until { rv.adapter!!.itemCount == 2 }
        assertEquals("加油站", rv.row(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("距你0.111公里 东区", rv.row(0).findViewById<TextView>(R.id.tv_distance).text.toString())

        a.findViewById<EditText>(R.id.et_search).setText("停车")
        a.findViewById<TextView>(R.id.tv_search).performClick()
        until { rv.adapter!!.itemCount == 1 }
        rv.row(0).findViewById<android.view.View>(R.id.ll_gonavi).performClick()
        val navi = shadowOf(a).nextStartedActivity
        assertEquals(TestNaviActivity::class.java.name, navi.component!!.className)
        // The navigation points are the user's position followed by the chosen facility, whose
        // coordinates are parsed from the facilityLat and facilityLon strings.
        assertEquals(listOf(me, LatLng(34.76, 113.62)), navi.getParcelableArrayListExtra<LatLng>("points"))
        assertEquals(1, navi.getIntExtra("type", 0))
    }
}
