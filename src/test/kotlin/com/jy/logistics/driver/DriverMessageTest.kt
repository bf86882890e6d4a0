/*
 * Checks the driver's message tab against notices seeded on the stub server. Three notices are
 * seeded: one with an empty userId, one for the logged-in user and one for someone else. The test
 * expects the tab label and the list to show only the first two. Tapping the user's own notice
 * starts NoticeDetailActivity. Building that activity from the started intent writes one read
 * record on the server, and the open list then hides that row's red dot while the other notice
 * keeps its dot.
 */
package com.jy.logistics.driver

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.NoticeDetailActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.MessageFragmentForDriver
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The driver's 消息 tab: notices for everyone and for me, unread dots, and the detail that marks one read. */
@RunWith(RobolectricTestRunner::class)
class DriverMessageTest {
    /**
     * A RecyclerView in a test gets no layout pass of its own, so rows measures it and lays it out
     * on a tall fixed size to make the adapter bind rows as children. It then keeps only children
     * that carry a title view.
     */
    private fun rows(v: View): List<View> = v.findViewById<RecyclerView>(R.id.notice_list).let { r ->
        r.measure(0, 0); r.layout(0, 0, 1080, 20000)
        (0 until r.childCount).map { r.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.announcement_list_item_title) != null }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.announcement_list_item_title).text.toString()

    @Test fun messageTabListsMyNoticesAndReadingOneMarksItRead() {
        Driver.login("13920000021", "drv-n1")
        Stub.server.seed("notices", """[{"id":"nt-1","title":"全体通知","bodyText":"明日停运","userId":""},
            {"id":"nt-2","title":"运单提醒","bodyText":"请及时卸货","userId":"u-13920000021"},
            {"id":"nt-3","title":"别人的","bodyText":"x","userId":"u-other"}]""")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The count in the label is two of the three seeded notices, so the notice addressed to
        // another user is left out.
        until { a.findViewById<TextView>(R.id.tv_main_tab3).text.toString() == "消息(2)" }
        a.click(R.id.tv_main_tab3)
        until { a.supportFragmentManager.fragments.any { it is MessageFragmentForDriver } }
        val msg = a.supportFragmentManager.fragments.filterIsInstance<MessageFragmentForDriver>().first().requireView()
        until { rows(msg).map(::title).sorted() == listOf("全体通知", "运单提醒") }
        val row = rows(msg).first { title(it) == "运单提醒" }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_red_point).visibility)
        row.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, i.component!!.className)
        // putExtras copies only the extras of the started intent, which is all the detail activity
        // needs to know which notice to show.
        val d = Robolectric.buildActivity(NoticeDetailActivity::class.java, Intent().putExtras(i)).setup().get()
        until { d.findViewById<RecyclerView>(R.id.rv_list).findViewById<TextView>(R.id.tv_notice_details_title)?.text?.toString() == "运单提醒" }
        // Exactly one read record for nt-2 must exist, so opening the detail writes it once.
        assertEquals(1, Stub.server.records("noticeReads").count { it.asJsonObject["noticeId"].asString == "nt-2" })
        // The list belongs to the MainActivity that is still open, so the dot must change there
        // without restarting anything.
        until { rows(msg).first { title(it) == "运单提醒" }.findViewById<View>(R.id.tv_red_point).visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, rows(msg).first { title(it) == "全体通知" }.findViewById<View>(R.id.tv_red_point).visibility)
    }
}
