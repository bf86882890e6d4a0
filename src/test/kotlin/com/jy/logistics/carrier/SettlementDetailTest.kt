/*
 * Opens a submitted settlement sheet's detail screen with the sheet parsed from its stored record.
 * It waits for the sheet's waybills to be listed, then voids the sheet through tv_zuofei and its
 * confirm dialog. The stub server's records then show the sheet at its voided status and no
 * waybill still pointing at it.
 */
package com.jy.logistics.carrier

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierSettlementDetailActivity
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettlementDetailTest {
    @Test fun aSubmittedSheetIsVoidedAndItsWaybillsFreed() {
        CarrierSession.login("13900050014", "c-5014")
        // The sheet has status 0. sh-5141 and sh-5142 carry its billingId while sh-5143 carries
        // none, so the detail list should hold two waybills.
        Stub.server.seed("billings", """{"id":"bl-5141","billingNo":"JS5141","status":0,"archivesCarrier":"c-5014","number":2,"quantity":20}""")
        Stub.server.seed("shippings", """[{"id":"sh-5141","shippingNo":"S5141","archivesCarrier":"c-5014","sendStatus":3,"billingId":"bl-5141"},
            {"id":"sh-5142","shippingNo":"S5142","archivesCarrier":"c-5014","sendStatus":3,"billingId":"bl-5141"},
            {"id":"sh-5143","shippingNo":"S5143","archivesCarrier":"c-5014","sendStatus":3}]""")
        val sheet = Gson().fromJson(Stub.server.records("billings").first { it.asJsonObject["id"].asString == "bl-5141" }, SettlementBean.ListBean::class.java)
        val a = Robolectric.buildActivity(CarrierSettlementDetailActivity::class.java, Intent().putExtra("detail", sheet)).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rclView)
        until { (rv.adapter as com.jy.logistics.adapter.CarrierSettlementDetailAdapter).data.size == 2 }
        // For this sheet the confirm button stays hidden, and voiding is the action offered.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_sure).visibility)
        a.click(R.id.tv_zuofei)
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { ShadowToast.getTextOfLatestToast() == "作废成功" }
        // Voiding sets the sheet's status to 4 and removes billingId bl-5141 from both of its
        // waybills, freeing them.
        assertEquals(4, Stub.server.records("billings").map { it.asJsonObject }.first { it["id"].asString == "bl-5141" }["status"].asInt)
        assertEquals(emptyList<String>(), Stub.server.records("shippings").map { it.asJsonObject }.filter { it["billingId"]?.asString == "bl-5141" }.map { it["id"].asString })
    }
}
