/*
 * Walks the assignment dialog of a waybill detail screen end to end. Confirming is refused until a
 * driver is chosen, then refused until a car is chosen, and cancelling a chooser leaves each
 * refusal in place. After picking a driver and a car and answering the insurance prompt,
 * confirming closes the dialog. The shipping record is then read back from the stub server for the
 * saved status, driver, car and insurance mark.
 */
package com.jy.logistics.carrier

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.RunBillDetailActivity
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RunBillDetailTest {
    @Test fun aWaybillIsAppointedAFreeDriverAndACarOfItsKind() {
        CarrierSession.login("13900050015", "c-5015")
        // sh-751 waits for dispatch at sendStatus 1 with two goods lines. sh-752, at sendStatus 2,
        // already holds car-753.
        Stub.server.seed("shippings", """[{"id":"sh-751","shippingNo":"YD751","sendStatus":1,"tranType":3,"insuranceMark":0,"archivesCarrier":"c-5015","baseOrganize":"o-75",
            "lastModifyTime":"2026-12-01 08:00:00","body":[{"marName":"液氨"},{"marName":"尿素"}]},
            {"id":"sh-752","shippingNo":"YD752","sendStatus":2,"archivesCarrier":"c-5015","archivesCar":"car-753"}]""")
        Stub.server.seed("drivers", """[{"id":"dr-751","driverName":"甲","mobile":"13900075101","carrierIds":["c-5015"],"examineCode":2},
            {"id":"dr-752","driverName":"乙","mobile":"13900075102","carrierIds":["c-5015"],"examineCode":2}]""")
        // car-751 and car-753 share useNature 3 while car-752 has 1. With car-753 held by sh-752,
        // car-751 is the car the saved record ends up with.
        Stub.server.seed("cars", """[{"id":"car-751","licensePlateNo":"赣A75101","useNature":3,"carrierIds":["c-5015"],"examineCode":2},
            {"id":"car-752","licensePlateNo":"赣A75102","useNature":1,"carrierIds":["c-5015"],"examineCode":2},
            {"id":"car-753","licensePlateNo":"赣A75103","useNature":3,"carrierIds":["c-5015"],"examineCode":2}]""")
        val a = Robolectric.buildActivity(RunBillDetailActivity::class.java, Intent().putExtra("id", "sh-751").putExtra("type", "1")).setup().get()
        until { a.findViewById<TextView>(R.id.tv_bill_num).text.toString() == "YD751" }
        // Two goods lines give three adapter items, so the list holds one row beyond the goods.
        assertEquals(3, a.findViewById<RecyclerView>(R.id.rv_goods).adapter!!.itemCount)
        a.click(R.id.tv_control)
        val dlg = ShadowDialog.getLatestDialog()
        dlg.findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        // Confirming with nothing chosen is refused, and the driver is asked for first.
        assertEquals("请选择指派司机", ShadowToast.getTextOfLatestToast())
        fun chooserClosedThenSure(id: Int, toast: String) { // the chooser relabels -选择司机- / -选择车辆- and drops the pick
            dlg.findViewById<View>(id).performClick()
            until { lastWindow().findViewById<View>(R.id.rv_choice) != null }
            lastWindow().findViewById<View>(com.jy.hypt.R.id.tv_cancel).performClick()
            // The toast is reset so the assertion reads a toast raised by this confirm, not an
            // earlier one with the same text.
            ShadowToast.reset()
            dlg.findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        chooserClosedThenSure(com.jy.hypt.R.id.tv_driver, "请选择指派司机")
        // Index 1 in the driver list gives 乙, dr-752, as the label check and the saved record
        // below show.
        pick({ dlg.findViewById(com.jy.hypt.R.id.tv_driver) }, 1)
        dlg.findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请选择指派车辆", ShadowToast.getTextOfLatestToast())
        chooserClosedThenSure(com.jy.hypt.R.id.tv_car, "请选择指派车辆")
        // pick's result is asserted as 1, and with index 0 the car label becomes 赣A75101, that is
        // car-751.
        assertEquals(1, pick({ dlg.findViewById(com.jy.hypt.R.id.tv_car) }, 0))
        assertEquals(listOf("乙", "赣A75101"), listOf(com.jy.hypt.R.id.tv_driver, com.jy.hypt.R.id.tv_car).map { dlg.findViewById<TextView>(it).text.toString() })
        // tv_safe asks through an AlertDialog. Its positive button sets the insurance choice, and
        // idling the main looper lets the label change to 是 before it is read.
        dlg.findViewById<View>(R.id.tv_safe).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("是", dlg.findViewById<TextView>(R.id.tv_safe).text.toString())
        dlg.findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { !dlg.isShowing }
        val sh = Stub.server.records("shippings").map { it.asJsonObject }.first { it["id"].asString == "sh-751" }
        // The confirmed assignment is stored as sendStatus 2 with dr-752, car-751 and
        // insuranceMark 1.
        assertEquals(listOf("2", "dr-752", "car-751", "1"), listOf("sendStatus", "archivesDriver", "archivesCar", "insuranceMark").map { sh[it].asString })
    }
}
