/*
 * Drives the carrier's followed-routes screen against the stub server. Each test seeds or reads
 * records through Stub.server, starts the screen, polls with until, and then checks both the
 * visible list and the stored records. The first test deletes one route through the row's delete
 * icon and its confirm dialog. The second test toggles the voice-alert switch and reads the saved
 * setting back from the user's record.
 */
package com.jy.logistics.carrier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.FocusLineActivity
import com.jy.logistics.start
import com.jy.logistics.until
import com.jy.logistics.widget.view.MySwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FocusLineTest {
    /**
     * Reads the stored routes for one userId. Records with no userId field are skipped by the
     * null-safe lookup.
     */
    private fun lines(user: String) = Stub.server.records("focusLines").map { it.asJsonObject }.filter { it["userId"]?.asString == user }

    @Test fun followedRoutesAreListedAndOneIsDeleted() {
        CarrierSession.login("13900050005", "c-5005")
        // Two routes carry the userId formed from the login phone and one belongs to another user,
        // so the list is expected to hold exactly two rows.
        Stub.server.seed("focusLines", """[{"id":"fl-51","userId":"u-13900050005","take":"济南","arrival":"青岛"},
            {"id":"fl-52","userId":"u-13900050005","take":"淄博","arrival":"潍坊"},{"id":"fl-53","userId":"u-other","take":"济南","arrival":"烟台"}]""")
        val a = start<FocusLineActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_focus_line)
        until { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_del).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { lines("u-13900050005").size == 1 && rv.adapter?.itemCount == 1 }
        // Row 0 was fl-51, so the list follows the seed order and fl-52 is the route that remains.
        assertEquals("fl-52", lines("u-13900050005")[0]["id"].asString)
        assertEquals(1, lines("u-other").size)
    }

    @Test fun voiceAlertSwitchFollowsTheServerAndTogglesIt() {
        CarrierSession.login("13900050006", "c-5006")
        val a = start<FocusLineActivity>()
        val sb = a.findViewById<MySwitchButton>(R.id.sb_is_open_voice)
        until { sb.isChecked }
        // The click is bracketed by isPressed true and false so it counts as a user touch on the
        // switch.
        sb.isPressed = true
        sb.performClick()
        sb.isPressed = false
        // Turning the switch off from its checked start is saved as appVoice 1 on this user's
        // record, and tv_close then shows.
        until { Stub.server.records("users").map { it.asJsonObject }.first { it["id"].asString == "u-13900050006" }["appVoice"]?.asInt == 1 }
        until { a.findViewById<View>(R.id.tv_close).visibility == View.VISIBLE }
        assertFalse(sb.isChecked)
    }
}
