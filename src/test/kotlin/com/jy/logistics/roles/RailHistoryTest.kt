/*
 * Checks the lift history screen with two gates and three lift records for one organisation. The
 * test waits until all records are listed and the gate list holds both gates. It then picks 北门 in
 * a spinner dialog by setting its picker to that gate's index in doorData, and expects the header
 * to show the name and the list to narrow to that gate's two records. It also checks that the
 * record with liftingType 2 is labelled 空车出厂.
 */
package com.jy.logistics.roles

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.RailHistoryRecordActivity
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 抬杆记录: the lifts of the plant's gates, filtered by the gate picked. */
@RunWith(RobolectricTestRunner::class)
class RailHistoryTest {

    /**
     * Returns the first NumberPicker found depth-first under v, or null if there is none.
     */
    private fun firstPicker(v: android.view.View): android.widget.NumberPicker? = when (v) {
        is android.widget.NumberPicker -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstPicker(v.getChildAt(it)) }
        else -> null
    }

    @Test fun pickingAGateShowsOnlyItsLifts() {
        Stub.server.seed("users", """{"userAccount":"13870000010"}""")
        Stub.server.seed("railings", """[{"id":"ro-h1","railing":"ro-h1","railingName":"北门","baseOrganize":"ro-rh","enabledMark":1},
            {"id":"ro-h2","railing":"ro-h2","railingName":"南门","baseOrganize":"ro-rh","enabledMark":1}]""")
        Stub.server.seed("accessRecords", """[{"accessId":"ro-h1","accessCp":"豫H00001","liftingType":"1","railingName":"北门"},
            {"accessId":"ro-h1","accessCp":"豫H00002","liftingType":"2","railingName":"北门"},
            {"accessId":"ro-h2","accessCp":"豫H00003","liftingType":"1","railingName":"南门"}]""")
        Session.login("13870000010", "askari_ph", "ro-rh")
        val a = start<RailHistoryRecordActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rclView)
        // Also waits for doorData, because the picker index below is taken from it.
        until { rv.adapter!!.itemCount >= 3 && a.doorData.any { it.item == "南门" } }
        a.click(R.id.rail_door_layout)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker value is a position in doorData, so indexOfFirst ties the choice to the gate
        // name rather than to a fixed index.
        firstPicker(picker.window!!.decorView)!!.value = a.doorData.indexOfFirst { it.item == "北门" }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { true }  // the dialog hands the button click on through the looper
        assertEquals("北门", a.findViewById<TextView>(R.id.rail_door_value).text.toString())
        until { rv.adapter!!.itemCount == 2 }
        // Sorted, because the two rows may come in either order.
        val plates = (0..1).map { rv.row(it).findViewById<TextView>(R.id.item_history_car_number).text.toString() }.sorted()
        assertEquals(listOf("豫H00001", "豫H00002"), plates)
        val empty = (0..1).first { rv.row(it).findViewById<TextView>(R.id.item_history_car_number).text == "豫H00002" }
        assertEquals("空车出厂", rv.row(empty).findViewById<TextView>(R.id.item_history_type).text.toString())
    }
}
