/*
 * Tests the mutual-evaluation screen opened with evaluateRole 1 and a waybill bean, in two cases.
 * For a bill with no evaluation, the driver must rate every dimension before submitting. For a
 * bill that already has one, it is shown read-only. open logs in and builds the activity,
 * seedDimensions stores the dictionary rows that become rating rows, and results are read back
 * from Stub.server's evaluations records.
 */
package com.jy.logistics.shared

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.HuPingActivity
import com.jy.logistics.bean.PingJiaJsonObjBean
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import per.wsj.library.AndRatingBar

/** 互评: the driver rates a waybill by the dimensions of its role, as the H5 bridge opens it (evaluateRole 1). */
@RunWith(RobolectricTestRunner::class)
class HuPingTest {
    /**
     * The bean is parsed with GsonUtils from JSON, so the keys must match PingJiaJsonObjBean's
     * fields. shippingNo is built from the bill id, so sh-b1 gives SHsh-b1.
     */
    private fun open(bill: String): HuPingActivity {
        loginAs("13877000001", "sh-org")
        val bean = GsonUtils.fromJson("""{"logisticsDelivbillH":"$bill","baseOrganize":"sh-org","shippingNo":"SH$bill"}""", PingJiaJsonObjBean::class.java)
        val i = Intent().putExtra("evaluateRole", 1).putExtra("pingJiaJsonObjBean", bean)
        return Robolectric.buildActivity(HuPingActivity::class.java, i).setup().get()
    }

    /**
     * Two rows carry the evaluateDimensionChemicalDriver type code and one carries another code. A
     * screen that keeps only its role's code therefore shows exactly two rating rows, which the
     * first test waits for.
     */
    private fun seedDimensions() = Stub.server.seed("dictionary", """[{"typeCode":"evaluateDimensionChemicalDriver","value":"服务态度"},
        {"typeCode":"evaluateDimensionChemicalDriver","value":"装卸效率"},{"typeCode":"evaluateDimensionChemicalAskari","value":"安全检查"}]""")

    @Test fun aNewEvaluationRatesEveryDimensionOfTheRoleAndIsRefusedWhileOneIsUnrated() {
        seedDimensions()
        val a = open("sh-b1")
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_bottom_pingjia).visibility)
        assertEquals("装卸效率", rv.row(1).findViewById<TextView>(R.id.tv_desc).text.toString())
        rv.row(0).findViewById<AndRatingBar>(R.id.arb).rating = 4f
        a.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请评价所有", ShadowToast.getTextOfLatestToast())   // the second dimension is unrated

        rv.row(1).findViewById<AndRatingBar>(R.id.arb).rating = 5f
        a.findViewById<EditText>(R.id.et_pingjia).setText("准时")
        a.findViewById<View>(R.id.tv_submit).performClick()
        until { a.isFinishing }
        val e = Stub.server.records("evaluations").map { it.asJsonObject }.first { it.get("logisticsDelivbillH").asString == "sh-b1" }
        assertEquals("准时", e.get("evaluateContent").asString)
        // The submitted list must keep row order and pair each dimension name with the stars set
        // on its row: 4 on row 0 and 5 on row 1.
        assertEquals(listOf("服务态度" to 4, "装卸效率" to 5), e.getAsJsonArray("evaluateDimensionList")
            .map { it.asJsonObject.get("evaluateDimension").asString to it.asJsonObject.get("evaluateResult").asInt })
    }

    @Test fun anExistingEvaluationIsShownReadOnly() {
        // Both evaluations belong to bill sh-b2 but differ in evaluateRole. The expected text 很好
        // and the rating 3 on row 1 come from the role 1 entry, so the screen must choose the
        // entry matching its own role.
        Stub.server.seed("evaluations", """[{"logisticsDelivbillH":"sh-b2","evaluateRole":1,"evaluateContent":"很好",
            "evaluateDimensionList":[{"evaluateDimension":"服务态度","evaluateResult":5},{"evaluateDimension":"装卸效率","evaluateResult":3}]},
            {"logisticsDelivbillH":"sh-b2","evaluateRole":2,"evaluateContent":"别的角色"}]""")
        val a = open("sh-b2")
        until { a.findViewById<TextView>(R.id.title_tv).text == "评价详情" }
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_bottom_pingjia).visibility)
        assertEquals("很好", a.findViewById<EditText>(R.id.et_pingjia).text.toString())
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(3f, rv.row(1).findViewById<AndRatingBar>(R.id.arb).rating)
    }
}
