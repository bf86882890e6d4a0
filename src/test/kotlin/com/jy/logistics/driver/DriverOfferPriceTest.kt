/*
 * Tests OfferPriceActivity when it is started with a GoodsSupplyBean.ListBean under the "detail"
 * extra. setUp logs a driver in, seeds two cars of theirs and makes car-o1 the default. open seeds
 * one robData record, reads it into the bean with Gson, starts the activity and waits until the
 * driver name and default plate are shown. Each test then presses submit and checks the toast and
 * the quote record held by the stub server. The three cases are a fixed-price grab (accepType 1),
 * a typed quote (accepType 2) with its checks and a chosen car, and a refusal for a driver whose
 * taxRegistrationNeed is 0.
 */
package com.jy.logistics.driver

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.OfferPriceActivity
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.click
import com.jy.logistics.records.Records.pick
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** OfferPriceActivity as the supply list opens it ("detail"): grab at the fixed price or quote one, with my own car. */
@RunWith(RobolectricTestRunner::class)
class DriverOfferPriceTest {
    @Before fun setUp() {
        Driver.login("13920000031", "drv-o1")
        Stub.server.seed("cars", """[{"id":"car-o1","licensePlateNo":"豫A10001","driverIds":["drv-o1"]},{"id":"car-o2","licensePlateNo":"豫A10002","driverIds":["drv-o1"]}]""")
        Stub.server.seed("drivers", """{"id":"drv-o1","defaultCar":"car-o1"}""")
    }

    private fun open(id: String, accepType: Int): Activity {
        // The first element of seed's result is what Gson reads into the bean, so the bean carries
        // the same fields the server record has.
        val rd = Stub.server.seed("robData", """{"id":"$id","shipId":"ship-$id","shipNumber":"N$id","shipStatus":0,"accepType":$accepType,
            "unitPrice":100.0,"totalHaulage":30.0,"totalAmount":3000.0,"baseOrganizeName":"化工厂","dataDetailsEntities":[{"measdocName":"吨"}]}""")[0]
        val bean = Gson().fromJson(rd, GoodsSupplyBean.ListBean::class.java)
        val a = Robolectric.buildActivity(OfferPriceActivity::class.java, Intent().putExtra("detail", bean)).setup().get()
        until { a.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "司机13920000031" && a.findViewById<TextView>(R.id.tv_car_num).text.toString() == "豫A10001" }
        return a
    }

    /**
     * quote picks the live quote (deleteMark 0) for one robData id. If there is none, first throws
     * NoSuchElementException and the test fails there.
     */
    private fun quote(id: String): JsonObject = Stub.server.records("quotes").map { it.asJsonObject }.first { it["robData"].asString == id && it["deleteMark"].asInt == 0 }

    @Test fun grabAtTheFixedPriceWithMyDefaultCar() {
        val a = open("rd-31", 1)
        assertEquals("抢单", a.findViewById<TextView>(R.id.tv_submit).text.toString())
        a.click(R.id.tv_submit)
        until { ShadowToast.getTextOfLatestToast() == "报价成功" }
        assertTrue(a.isFinishing)
        val q = quote("rd-31")
        // With accepType 1 nothing is typed: the amount sent is the unitPrice of 100, and the car
        // is the driver's defaultCar, car-o1.
        assertEquals(listOf("100", "car-o1", "drv-o1"), listOf(q["robAmount"].asString, q["archivesCar"].asString, q["archivesDriver"].asString))
    }

    @Test fun quoteRefusesEmptyOrZeroPriceAndTakesTheChosenCar() {
        val a = open("rd-32", 2)
        a.click(R.id.tv_submit)
        // An empty price field is refused before anything else is checked.
        assertEquals("请填写报价", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_price, "0")
        a.click(R.id.tv_submit)
        assertEquals("报价不能为0", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_price, "120")
        // tv_price shows the typed price times totalHaulage, to two decimals: 120 × 30.0 =
        // 3600.00元.
        assertEquals("3600.00元", a.findViewById<TextView>(R.id.tv_price).text.toString())
        a.click(R.id.ll_choose_car)
        // Index 1 in the car picker is the second seeded car, car-o2, as the plate check below
        // confirms.
        pick(1)
        assertEquals("豫A10002", a.findViewById<TextView>(R.id.tv_car_num).text.toString())
        a.click(R.id.tv_submit)
        until { ShadowToast.getTextOfLatestToast() == "报价成功" }
        assertEquals(listOf("120", "car-o2"), listOf(quote("rd-32")["robAmount"].asString, quote("rd-32")["archivesCar"].asString))
    }

    @Test fun aDriverWhoIsNotSelfEmployedCannotQuote() {
        // The driver record is seeded again with taxRegistrationNeed 0 before the activity opens,
        // which is what leads to the refusal.
        Stub.server.seed("drivers", """{"id":"drv-o1","taxRegistrationNeed":0}""")
        val a = open("rd-33", 1)
        a.click(R.id.tv_submit)
        assertEquals("非个体户司机，不能进行报价", ShadowToast.getTextOfLatestToast())
        // The refusal must not write anything, so no quote of any state may exist for rd-33.
        assertTrue(Stub.server.records("quotes").none { it.asJsonObject["robData"].asString == "rd-33" })
    }
}
