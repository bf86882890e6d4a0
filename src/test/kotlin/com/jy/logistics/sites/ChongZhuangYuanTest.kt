/*
 * Covers the filling clerk's work: starting filling from the list, failing a filling check with a
 * reason, refusing filling with a reason picked from a list, the home tiles, and a single-role
 * account's main grid. Tests seed records through Stub.server, open screens directly with
 * Site.intent extras, and act on rows or dialogs. They then check sendStatus and reason fields of
 * the stored lineups through Site.rec. In each of the three tests that change a lineup, a second,
 * untouched lineup must stay at status 5. The navigation tests never open the next screen; they
 * inspect the intent Robolectric recorded as started.
 */
package com.jy.logistics.sites

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.chongzhuangyuan.CheLiangJiaoHaoMainActivity
import com.jy.logistics.adapter.chongzhuangyuan.JiaoHaoMainAdapter
import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity
import com.jy.logistics.adapter.chongzhuangyuan.ChongZhuangMainAdapter
import com.jy.logistics.activity.chongzhuangyuan.JianChactivity
import android.widget.EditText
import com.jy.logistics.click
import com.jy.logistics.activity.approle.XinXiangWeiHuaJiaoHaoActivity
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.records.Records.pick
import com.jy.logistics.start
import org.robolectric.Shadows.shadowOf
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChongZhuangYuanTest {
    @Before fun setUp() {
        Site.login("13900001301", "XXWHDock")
    }

    /**
     * The JSON contains exactly one "}" at its end, which the first test relies on when it adds
     * fields with replace.
     */
    private fun lineup(id: String, plate: String, status: Int, zone: String) = """{"id":"$id","logisticsDelivbillH":"b-$id","shippingNo":"S$id",
        "archivesCarName":"$plate","sendStatus":$status,"businessType":"1","baseOrganize":"${Site.ORG}","pkPartition":"$zone","lineupNum":12,"measdocName":"吨"}"""

    private fun fillingList(vararg rows: String): RecyclerView {
        Stub.server.seed("lineups", rows.joinToString(",", "[", "]"))
        val a = Robolectric.buildActivity(CheLiangChongZhuangMainActivity::class.java, Site.intent(CheLiangChongZhuangMainActivity::class.java,
            "businessType" to "1", "pageTitle" to "车辆充装")).setup().get()
        return a.findViewById(R.id.rv_main)
    }

    /**
     * Gives -1 until the row has loaded.
     */
    private fun RecyclerView.rowOf(id: String) = (adapter as ChongZhuangMainAdapter).data.indexOfFirst { it.id == id }

    @Test fun fillingStartsAfterTheChecksAreClear() {
        // replace swaps the single closing brace for two more fields plus the brace. With
        // driverUseProtectiveEquipment 1 and needCheckMaterial "0", cz-f1 is expected to get only
        // the one confirm dialog before moving from 5 to 6.
        val rv = fillingList(lineup("cz-f1", "豫G13011", 5, "cz-z2").replace("}", ""","driverUseProtectiveEquipment":1,"needCheckMaterial":"0"}"""),
            lineup("cz-f2", "豫G13012", 5, "cz-z2"))
        // let yields a Boolean only once an adapter is set. The == true check turns the null from
        // a missing adapter into false.
        until { rv.adapter?.let { rv.rowOf("cz-f2") >= 0 } == true }
        rv.clickRow(rv.rowOf("cz-f1"), R.id.tv_kaishi_zhuangche_or_jieshu_zhuangche)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { Site.rec("lineups", "cz-f1")["sendStatus"].asInt == 6 }
        assertEquals(5, Site.rec("lineups", "cz-f2")["sendStatus"].asInt)
    }

    @Test fun failedFillingCheckRefusesTheFillingWithTheReason() {
        Stub.server.seed("lineups", "[" + lineup("cz-j1", "豫G13021", 5, "cz-z4") + "," + lineup("cz-j2", "豫G13022", 5, "cz-z4") + "]")
        // checkTime is copied from the seeded lineup's lastModifyTime as the server stored it, so
        // the lineups must be seeded before this read.
        val a = Robolectric.buildActivity(JianChactivity::class.java, Site.intent(JianChactivity::class.java, "businessType" to "1",
            "logisticsDelivbillH" to "b-cz-j1", "shippingNo" to "Scz-j1", "baseOrganize" to Site.ORG, "archivesMaterialClassification" to "01",
            "checkTime" to Site.rec("lineups", "cz-j1")["lastModifyTime"].asString)).setup().get()
        // The fail button opens a dialog that refuses to confirm while the reason is empty, as the
        // toast check shows.
        a.click(R.id.bt_bu_tongguo)
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请输入不通过原因", ShadowToast.getTextOfLatestToast())
        d.findViewById<EditText>(R.id.et_yuanyin).setText("罐体渗漏")
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { a.isFinishing }
        // A failed check sets sendStatus to 9 and stores the typed reason as refuseFillRemark.
        assertEquals(9, Site.rec("lineups", "cz-j1")["sendStatus"].asInt)
        assertEquals("罐体渗漏", Site.rec("lineups", "cz-j1")["refuseFillRemark"].asString)
        assertEquals(5, Site.rec("lineups", "cz-j2")["sendStatus"].asInt)
    }

    @Test fun homeTilesOpenTheCallAndFillingListsWithTheirBusinessType() {
        // Only tiles 1 and 2 are checked: the call list with businessType "2" and the filling list
        // with "1".
        val a = Robolectric.buildActivity(XinXiangWeiHuaJiaoHaoActivity::class.java, Site.intent(XinXiangWeiHuaJiaoHaoActivity::class.java, "title" to "充装员")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        for ((tile, cls, type) in listOf(Triple(1, CheLiangJiaoHaoMainActivity::class.java, "2"), Triple(2, CheLiangChongZhuangMainActivity::class.java, "1"))) {
            rv.clickRow(tile)
            // nextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent its own click started.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(cls.name, next.component!!.className)
            assertEquals(type, next.getStringExtra("businessType"))
        }
    }

    @Test fun refusedFillingNeedsAReasonFromTheListAndKeepsTheRemark() {
        // Two reasons have actionType "4" and one has "3".
        Stub.server.seed("reasons", """[{"id":"cz-rs1","actionType":"4","actionReason":"证件过期"},{"id":"cz-rs2","actionType":"4","actionReason":"罐体不合格"},
            {"id":"cz-rs3","actionType":"3","actionReason":"其他类"}]""")
        val rv = fillingList(lineup("cz-r1", "豫G13031", 5, "cz-z5"), lineup("cz-r2", "豫G13032", 5, "cz-z5"))
        until { rv.adapter?.let { rv.rowOf("cz-r2") >= 0 && rv.rowOf("cz-r1") >= 0 } == true }
        rv.clickRow(rv.rowOf("cz-r2"), R.id.tv_jujue_chongzhuang)
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast())
        d.findViewById<TextView>(R.id.tv_select_refuse_reason).performClick()
        // pick(1) picks the second listed reason, which the assertion expects to be cz-rs2's text.
        pick(1)
        assertEquals("罐体不合格", d.findViewById<TextView>(R.id.tv_select_refuse_reason).text.toString())
        d.findViewById<EditText>(com.jy.hypt.R.id.et_beizhu).setText("阀门渗漏")
        d.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        // A refusal moves the lineup to 9 and stores the picked reason and the typed remark in
        // separate fields.
        until { Site.rec("lineups", "cz-r2")["sendStatus"].asInt == 9 }
        assertEquals("罐体不合格", Site.rec("lineups", "cz-r2")["refuseFillReason"].asString)
        assertEquals("阀门渗漏", Site.rec("lineups", "cz-r2")["refuseFillRemark"].asString)
        assertEquals(5, Site.rec("lineups", "cz-r1")["sendStatus"].asInt)
    }

    @Test fun singleRoleShenLengAccountLandsOnTheThreeTileGrid() {
        // Logs in again inside the test, replacing the account logged in by setUp.
        Site.login("13900001303", "SLDock")
        val main = start<MainActivity>()
        val rv = main.findViewById<RecyclerView>(R.id.rv_list)
        // The account is expected to see exactly three tiles with the left panel hidden.
        until { rv.adapter?.itemCount == 3 }
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.left_ll).visibility)
        rv.clickRow(0)
        val call = shadowOf(main).nextStartedActivity
        assertEquals(CheLiangJiaoHaoMainActivity::class.java.name, call.component!!.className)
        // Here the same call list opens with businessType "1", unlike the "2" used from the home
        // tiles above.
        assertEquals("1", call.getStringExtra("businessType"))
        assertEquals("充装叫号", call.getStringExtra("pageTitle"))
        rv.clickRow(2)
        val plan = shadowOf(main).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, plan.component!!.className)
        // The third tile opens AgreementActivity with a url ending in the organisation's
        // baseOrganize query value.
        assertEquals(true, plan.getStringExtra("url")!!.endsWith("baseOrganize=" + Site.ORG))
    }
}
