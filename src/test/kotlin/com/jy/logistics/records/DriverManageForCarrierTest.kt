/*
 * Runs the carrier's driver-management screen against seeded server records and checks how its add
 * dialog binds drivers. Two of the three seeded drivers are bound to carrier r-c-0001, so the list
 * must show two rows. An ID number that belongs to an existing unbound driver first only shows a
 * toast. Sent again with the matching phone, it binds that driver and the list grows to three. An
 * unknown ID number leads through a SelectShenFenDialog to ModifyDriverActivity with operateType
 * "add".
 */
package com.jy.logistics.records

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.info_for_driver.DriverManageForCarrierActivity
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.start
import com.jy.logistics.until
import com.jy.logistics.widget.dialog.SelectShenFenDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DriverManageForCarrierTest {
    @Test fun theCarrierSeesItsBoundDriversBindsAKnownOneByIdAndPhoneAndCreatesAnUnregisteredOne() {
        Stub.server.seed("carriers", """{"id":"r-c-0001","carrierName":"记录承运","examineCode":2}""")
        // r-d-0013 is bound to r-c-0002, so it must stay out of the carrier's list and the
        // expected count is 2.
        for ((id, carrier) in listOf("r-d-0011" to "r-c-0001", "r-d-0012" to "r-c-0001", "r-d-0013" to "r-c-0002"))
            Stub.server.seed("drivers", """{"id":"$id","driverName":"司机$id","identityNo":"4100001990010$id","carrierIds":["$carrier"],"examineCode":2}""")
        Records.login("13800080011", 2, "r-c-0001")
        val a = start<DriverManageForCarrierActivity>()
        val list = a.findViewById<RecyclerView>(R.id.rclView)
        until { list.adapter?.itemCount == 2 }
        // r-d-0014 is seeded only after the list reached 2, so it is not in the first load; its
        // empty carrierIds is what the bind later changes.
        Stub.server.seed("drivers", """{"id":"r-d-0014","driverName":"司机丁","identityNo":"410000199001010014","mobile":"13800080014","carrierIds":[],"examineCode":2}""")
        // Without a phone the helper opens a fresh dialog through ll_add. With a phone it does not
        // click ll_add, and fills the latest dialog, which is still showing after the previous
        // call for the same ID number.
        fun next(idNo: String, phone: String? = null): android.app.Dialog {
            if (phone == null) a.findViewById<View>(R.id.ll_add).performClick()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<TextView>(R.id.et_idcard).text = idNo
            if (phone != null) d.findViewById<TextView>(R.id.et_phone).text = phone
            d.findViewById<View>(R.id.tv_next).performClick()
            return d
        }
        next("410000199001010014")
        until { ShadowToast.getTextOfLatestToast() == "该身份证号已注册，需输入手机号再次确认" }
        // The ID number alone must not bind anything: the server record still holds an empty
        // carrierIds array.
        assertEquals("[]", Stub.server.records("drivers").map { it.asJsonObject }.first { it["id"].asString == "r-d-0014" }["carrierIds"].toString())
        next("410000199001010014", "13800080014")
        until { list.adapter?.itemCount == 3 }
        // No seeded driver has this ID number, so the code takes the unregistered branch.
        next("410000199001019999")
        until { ShadowDialog.getLatestDialog() is SelectShenFenDialog }
        assertEquals("该身份证号未注册", ShadowToast.getTextOfLatestToast())
        // tv_sure is looked up in com.jy.hypt.R, not in com.jy.logistics.R.
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        val form = shadowOf(a).nextStartedActivity
        assertEquals(ModifyDriverActivity::class.java.name to "add", form.component!!.className to form.getStringExtra("operateType"))
    }
}
