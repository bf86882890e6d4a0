/*
 * Checks the dock location screen against three seeded docks, one of which belongs to another
 * organisation. The list must hold only the logged-in organisation's docks. Updating a dock is
 * refused with a toast while latitude and longitude are unset. Once the test writes them into the
 * activity's fields, a confirmed update shows the new latitude in the row and stores the longitude
 * on the dock in Stub.server.
 */
package com.jy.logistics.roles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.LocationManageActivity
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 位置管理: the plant's docks, refused before a fix, then a dock takes the current position. */
@RunWith(RobolectricTestRunner::class)
class LocationManageTest {

    @Test fun aDockTakesTheCurrentPositionOnlyOnceLocated() {
        Stub.server.seed("users", """{"userAccount":"13870000008"}""")
        Stub.server.seed("loadingDocks", """[{"id":"ro-d1","dockName":"1号口","baseOrganize":"ro-loc"},
            {"id":"ro-d2","dockName":"2号口","baseOrganize":"ro-loc"},{"id":"ro-d3","dockName":"别厂","baseOrganize":"ro-elsewhere"}]""")
        Session.login("13870000008", "askari_ph", "ro-loc")
        val a = start<LocationManageActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_location)
        // Also waits for a bound name, so the names read below come from filled rows.
        until { rv.adapter!!.itemCount >= 2 && rv.row(0).findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        val names = (0 until rv.adapter!!.itemCount).map { rv.row(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(false, names.any { it.endsWith("别厂") })  // another plant's dock
        // Found by name suffix because the row order is not fixed; indexOfFirst gives -1 if no row
        // matches.
        val p = names.indexOfFirst { it.endsWith("2号口") }
        rv.row(p).findViewById<View>(R.id.tv_update).performClick()
        assertEquals("未定位成功，无法更新", ShadowToast.getTextOfLatestToast())

        a.latitude = "34.75"  // what the location callback writes on a fix
        a.longitude = "113.62"
        rv.row(p).findViewById<View>(R.id.tv_update).performClick()
        // The update asks for confirmation first; tv_sure sends it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        until { rv.row(p).findViewById<TextView>(R.id.tv_gps_lat).text.toString() == "34.75" }
        val dock = Stub.server.records("loadingDocks").map { it.asJsonObject }.first { it.get("id").asString == "ro-d2" }
        assertEquals("113.62", dock.get("autonaviLongitude").asString)
    }
}
