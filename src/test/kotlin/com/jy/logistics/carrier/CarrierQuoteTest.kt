/*
 * Checks CarrierOfferPriceActivity, where a carrier enters a unit price for a load and submits a
 * quote, against robData loads and quotes records in Stub.server. Each test seeds loads and turns
 * one into a GoodsSupplyBean.ListBean through offer. It starts the screen with that bean and reads
 * the stored quotes back through myQuotes.
 */
package com.jy.logistics.carrier

import android.content.Intent
import com.google.gson.Gson
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierOfferPriceActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.click
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarrierQuoteTest {
    /**
     * A load of 10 units at a 0.09 tax rate; status is the shipStatus string. In the tests below,
     * status 0 is accepted and status 1 is refused by the server.
     */
    private fun goods(id: String, status: String) = """{"id":"$id","shipId":"$id","shipNumber":"HY$id","shipStatus":"$status","accepType":2,
        "unitPrice":100,"totalAmount":1000,"taxRate":0.09,"totalHaulage":10,"deleteMark":0,"enabledMark":1,"dataDetailsEntities":[{"measdocName":"吨"}],"takeGoodstime":"2026-12-20 08:00:00","toppingMark":"0","paymentType":0}"""

    private fun offer(id: String): CarrierOfferPriceActivity {
        // Gson turns the stored JSON record into the bean the activity expects under the detail
        // extra; first throws if the id was not seeded.
        val bean = Gson().fromJson(Stub.server.records("robData").first { it.asJsonObject["id"].asString == id }, GoodsSupplyBean.ListBean::class.java)
        return Robolectric.buildActivity(CarrierOfferPriceActivity::class.java, Intent().putExtra("detail", bean)).setup().get()
    }

    /**
     * Quotes without a userId give null and are skipped. The user id is u- plus the phone that
     * CarrierSession.login seeds.
     */
    private fun myQuotes(user: String) = Stub.server.records("quotes").map { it.asJsonObject }.filter { it["userId"]?.asString == user }

    @Test fun carrierQuotesAnOpenLoadWithoutDriverAndCar() {
        CarrierSession.login("13900050011", "c-5011")
        Stub.server.seed("robData", "[${goods("rd-5111", "0")},${goods("rd-5112", "0")}]")
        val a = offer("rd-5112")
        a.text(R.id.et_price, "0")
        a.click(R.id.tv_submit)
        // The toast is asserted straight after the click with no wait, so the zero check runs on
        // the screen itself.
        assertEquals("报价不能为0", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_price, "95")
        a.click(R.id.tv_submit)
        until { a.isFinishing }
        val q = myQuotes("u-13900050011")
        // Only the load that was opened gets a quote; rd-5111 is seeded alongside it to show that.
        assertEquals(listOf("rd-5112"), q.map { it["robData"].asString })
        assertEquals(95.0, q[0]["robAmount"].asDouble, 0.0)
        assertEquals(1035.5, q[0]["actualAccountTaxMoney"].asDouble, 0.0) // 95 × 10 t = 950.00, with the 0.09 tax
    }

    @Test fun aClosedLoadIsRefusedByTheServer() {
        CarrierSession.login("13900050012", "c-5012")
        Stub.server.seed("robData", goods("rd-5121", "1"))
        val a = offer("rd-5121")
        a.text(R.id.et_price, "95")
        a.click(R.id.tv_submit)
        until { ShadowToast.getTextOfLatestToast() == "该货源已停止报价" }
        // The refusal arrives only as a toast: the screen stays open and no quote record is
        // written.
        assertFalse(a.isFinishing)
        assertEquals(0, myQuotes("u-13900050012").size)
    }
}
