/*
 * Opens the goods detail screen with a goods record read back from the stub server. It checks the
 * goods rows and the footer built from the linked shipping. open parses the stored record into the
 * bean passed as the detail extra. foot waits until the footer row after the goods rows is bound,
 * then returns it. The quote button in the footer leads to the carrier quote screen for an open
 * record and is hidden for the other status.
 */
package com.jy.logistics.carrier

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.CarrierOfferPriceActivity
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest {
    /**
     * Builds one goods record. shipId is "sh-" plus the id, so goods("rd-5151", ...) points at the
     * shipping seeded as sh-rd-5151, whose two body lines become goods rows. paymentType 1 shows
     * as 月结 in the footer.
     */
    private fun goods(id: String, status: String) = """{"id":"$id","shipId":"sh-$id","shipNumber":"HY$id","shipStatus":"$status","billType":1,"accepType":2,
        "unitPrice":100,"deleteMark":0,"enabledMark":1,"takeGoodstime":"2026-12-20 08:00:00","arrivalTime":"2026-12-21","paymentType":1,"distributionMethod":"1"}"""

    private fun open(id: String): GoodsDetailActivity {
        val bean = Gson().fromJson(Stub.server.records("robData").first { it.asJsonObject["id"].asString == id }, GoodsSupplyBean.ListBean::class.java)
        // The bean comes from the stored record, so the screen gets the fields the server holds.
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent().putExtra("detail", bean).putExtra("type", 3)).setup().get()
    }

    private fun foot(a: GoodsDetailActivity, rows: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.rv_goods)
        // The footer sits after the data rows, at adapter position rows. Scrolling there makes
        // RecyclerView bind it so a ViewHolder exists, and until retries until both the count and
        // the holder are in place.
        until { rv.adapter!!.itemCount == rows + 1 && rv.apply { scrollToPosition(rows) }.findViewHolderForAdapterPosition(rows) != null }
        return rv.findViewHolderForAdapterPosition(rows)!!.itemView
    }

    @Test fun openGoodsShowItsItemsAndLeadToTheCarrierQuote() {
        CarrierSession.login("13900050015", "c-5015")
        Stub.server.seed("shippings", """{"id":"sh-rd-5151","archivesCarrier":"c-x","body":[{"marName":"尿素","stowageQuantity":10},{"marName":"液氨","stowageQuantity":5}]}""")
        Stub.server.seed("robData", "[${goods("rd-5151", "0")},${goods("rd-5152", "1")}]")
        val a = open("rd-5151")
        val f = foot(a, 2)
        assertEquals("月结", f.findViewById<android.widget.TextView>(com.jy.hypt.R.id.tv_paytype).text.toString())
        f.findViewById<View>(com.jy.hypt.R.id.tv_control).performClick()
        until { a.startedClass() == CarrierOfferPriceActivity::class.java.name }
        // rd-5152 has status 1 and no shipping is seeded for sh-rd-5152, so its list holds only
        // the footer and the quote button is GONE.
        assertEquals(View.GONE, foot(open("rd-5152"), 0).findViewById<View>(com.jy.hypt.R.id.tv_control).visibility)
    }
}
