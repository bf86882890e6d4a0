/*
 * Lists notices for a logged-in carrier and checks which ones are shown and how the unread dot
 * behaves. A notice addressed to another user is left out, and opening a notice clears its dot
 * while the other notices keep theirs. Rows are found by title, not by position. The detail screen
 * is built from the intent that the list started, just as a tap would open it.
 */
package com.jy.logistics.carrier

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AnnouncementListActivity
import com.jy.logistics.activity.NoticeDetailActivity
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @Test fun noticesAreListedAndAReadOneLosesItsDot() {
        CarrierSession.login("13900050014", "c-5014")
        Stub.server.seed("notices", """[{"id":"nt-141","title":"停电通知","bodyText":"周五停电","lastModifyTime":"2026-12-01 08:00:00"},
            {"id":"nt-142","title":"给你的","bodyText":"请结算","userId":"u-13900050014","lastModifyTime":"2026-12-02 08:00:00"},
            {"id":"nt-143","title":"给别人","bodyText":"别看","userId":"u-x","lastModifyTime":"2026-12-03 08:00:00"}]""")
        val a = start<AnnouncementListActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.notice_list)
        // Rebuilds the title-to-row map on every call, since rows are rebound as the list
        // refreshes; a repeated title would keep only its last row.
        fun rows() = (0 until rv.adapter!!.itemCount).map { row(rv, it) }.associateBy { it.findViewById<TextView>(R.id.announcement_list_item_title).text.toString() }
        // Waits until the first row is laid out and both expected titles are present.
        until { rv.findViewHolderForAdapterPosition(0) != null && rows().keys.containsAll(listOf("停电通知", "给你的")) }
        assertEquals(false, rows().containsKey("给别人"))
        assertEquals(View.VISIBLE, rows()["停电通知"]!!.findViewById<View>(R.id.tv_red_point).visibility)
        rows()["停电通知"]!!.performClick()
        val open = shadowOf(a).nextStartedActivity
        assertEquals(listOf(NoticeDetailActivity::class.java.name, "nt-141"), listOf(open.component!!.className, open.getStringExtra("id")))
        Robolectric.buildActivity(NoticeDetailActivity::class.java, open).setup()
        // Polled because the dot changes only after the detail screen's work and the list's update
        // have run on the looper.
        until { rows()["停电通知"]!!.findViewById<View>(R.id.tv_red_point).visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, rows()["给你的"]!!.findViewById<View>(R.id.tv_red_point).visibility)
    }
}
