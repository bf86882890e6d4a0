/*
 * Tests two carrier screens: the score records on CarrierPointDetailActivity and the
 * per-organisation star ratings on CarrierStarActivity. Both use carrierScores and carrierOrgs
 * records seeded in Stub.server. texts reads one text view from every list row. confirmPicker
 * accepts whichever picker dialog is on screen, so the filter test can drive the organisation and
 * start-date pickers without knowing their contents.
 */
package com.jy.logistics.carrier

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierPointDetailActivity
import com.jy.logistics.activity.CarrierStarActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CarrierRatingTest {
    /**
     * Goes through row so each position is scrolled into view and bound before its text is read; a
     * position off screen has no view.
     */
    private fun texts(rv: RecyclerView, id: Int) = (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(id).text.toString() }

    /** Confirms the picker dialog now showing (its first row; today for a date). */
    private fun confirmPicker() {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the button click, so the chosen value is
        // on screen when the next line reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun scoreRecordsAreListedAndFilteredByOrganisationAndStartDay() {
        CarrierSession.login("13900050012", "c-5012")
        // CarrierSession.login clears AppConstant.organizeBean, so the test sets two organisations
        // here for the organisation picker.
        AppConstant.organizeBean = Gson().fromJson("""{"organizeList":[{"id":"oP1","fullName":"一厂"},{"id":"oP2","fullName":"二厂"}]}""", RelateOrganizeBean::class.java)
        // Four records, one for another carrier, so three rows are expected. By creatorTime, the
        // first record is before today and the others are after it.
        Stub.server.seed("carrierScores", """[{"archivesCarrier":"c-5012","baseOrganize":"oP1","recordName":"准时","score":5,"creatorTime":"2020-01-05 10:00:00"},
            {"archivesCarrier":"c-5012","baseOrganize":"oP2","recordName":"超时","score":-3,"creatorTime":"2099-01-01 10:00:00"},
            {"archivesCarrier":"c-5012","baseOrganize":"oP1","recordName":"正常","score":0,"creatorTime":"2099-02-01 10:00:00"},
            {"archivesCarrier":"c-50x","baseOrganize":"oP1","recordName":"别家","score":1,"creatorTime":"2099-02-01 10:00:00"}]""")
        val a = start<CarrierPointDetailActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_point)
        until { rv.adapter!!.itemCount == 3 && rv.findViewHolderForAdapterPosition(0) != null }
        // Pairs each record name with its score text and compares them as a map, so row order does
        // not matter.
        val shown = texts(rv, R.id.tv_recordname).zip(texts(rv, R.id.tv_point)).toMap()
        // Scores show one decimal, with a plus sign for zero and positive values: 5 becomes +5.0,
        // 0 becomes +0.0 and -3 becomes -3.0.
        assertEquals(mapOf("准时" to "分值：+5.0", "超时" to "分值：-3.0", "正常" to "分值：+0.0"), shown)
        a.click(R.id.tv_open_select)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_select).visibility)
        a.click(R.id.tv_bidder_organize)
        // The first row of the organisation picker is 一厂, id oP1.
        confirmPicker()
        assertEquals("一厂", a.findViewById<TextView>(R.id.tv_bidder_organize).text.toString())
        a.click(R.id.tv_time_start)
        // Per confirmPicker, the date picker opens on today, so confirming sets the start day to
        // today.
        confirmPicker()
        a.click(R.id.tv_select)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_select).visibility)
        // Worked filter: 准时 is oP1 but dated before today, and 超时 is after today but belongs to
        // oP2, so only 正常 remains.
        until { rv.adapter!!.itemCount == 1 && texts(rv, R.id.tv_recordname) == listOf("正常") }
    }

    @Test fun starsShowOnlyApprovedOrganisationsAndLeadToTheScores() {
        CarrierSession.login("13900050013", "c-5013")
        // oS3 has examineStatus 0 and is left out, so two star rows are expected.
        Stub.server.seed("carrierOrgs", """[{"archivesCarrier":"c-5013","baseOrganize":"oS1","baseOrganizeName":"一厂","examineStatus":2,"starsName":"三星","scoreTotal":88.5,"scoreOrderMonth":3.7},
            {"archivesCarrier":"c-5013","baseOrganize":"oS2","baseOrganizeName":"二厂","examineStatus":2,"starsName":"五星","scoreTotal":99,"scoreOrderMonth":1},
            {"archivesCarrier":"c-5013","baseOrganize":"oS3","baseOrganizeName":"三厂","examineStatus":0,"starsName":"一星"}]""")
        val a = start<CarrierStarActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_point)
        until { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("三星", "五星"), texts(rv, R.id.tv_star_name).sorted())
        // 一厂's scoreOrderMonth of 3.7 appears in the rank field as 3, without its fraction.
        assertEquals("3", row(rv, texts(rv, R.id.tv_name).indexOf("一厂")).findViewById<TextView>(R.id.tv_point_rank).text.toString())
        a.click(R.id.iv_point_detail)
        // iv_point_detail leads to the score records screen tested above.
        assertEquals(CarrierPointDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
