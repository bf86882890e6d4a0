/*
 * Drives the insurance purchase screen through two waybills fed back as scanner results. Buying
 * before any scan is refused. The first waybill must be insured and has no policyNo, so buying it
 * succeeds, hides the buy button and leaves a policyNo on the stored waybill. The second already
 * carries a policy, so it shows as bought with the button hidden. The controller is kept so the
 * activity can be destroyed at the end.
 */
package com.jy.logistics.roles

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.approle.BaoXianGouMaiActivity
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 保险购买: scan a waybill, see whether it must be insured, buy the policy. */
@RunWith(RobolectricTestRunner::class)
class PolicyBuyerTest {

    @Test fun scannedWaybillShowsItsInsuranceAndBuysThePolicy() {
        Stub.server.seed("users", """{"userAccount":"13870000004"}""")
        Stub.server.seed("shippings", """[{"id":"ro-p1","shippingNo":"RO-PB-1","archivesCarName":"豫B11111","insuranceMark":1,"actualTotalQuantity":30},
            {"id":"ro-p2","shippingNo":"RO-PB-2","archivesCarName":"豫B22222","insuranceMark":0,"policyNo":"PN1"}]""")
        Session.login("13870000004", "multi")
        val ctl = Robolectric.buildActivity(BaoXianGouMaiActivity::class.java).setup()
        val host = ctl.get()
        host.click(R.id.ll_buy)
        until { true }
        assertEquals("请先扫码运单", ShadowToast.getTextOfLatestToast())

        host.click(R.id.ll_sao)
        // The scan result is the waybill id, not its number; the screen shows RO-PB-1 once the
        // lookup returns.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, 999, Intent().putExtra("result", "ro-p1"))
        until { host.findViewById<TextView>(R.id.tv_ship_no).text.toString() == "RO-PB-1" }
        assertEquals("是", host.findViewById<TextView>(R.id.tv_must).text.toString())
        assertEquals("未购买", host.findViewById<TextView>(R.id.tv_buy).text.toString())
        host.click(R.id.ll_buy)
        until { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals(View.GONE, host.findViewById<View>(R.id.ll_buy).visibility)
        val bought = Stub.server.records("shippings").map { it.asJsonObject }.first { it.get("id").asString == "ro-p1" }
        // has checks only that the field now exists, not its value.
        assertEquals(true, bought.has("policyNo"))

        host.click(R.id.ll_sao)
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, 999, Intent().putExtra("result", "ro-p2"))
        until { host.findViewById<TextView>(R.id.tv_ship_no).text.toString() == "RO-PB-2" }
        assertEquals("已购买", host.findViewById<TextView>(R.id.tv_buy).text.toString())
        assertTrue(host.findViewById<View>(R.id.tv_buy).isShown)  // the state stays in sight once the button is gone
        // The button stays hidden for an already insured waybill rather than coming back with the
        // new scan.
        assertEquals(View.GONE, host.findViewById<View>(R.id.ll_buy).visibility)
        ctl.destroy()  // ends its RxBus subscriptions
    }
}
