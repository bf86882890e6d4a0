/*
 * Robolectric tests of the WeiHuaMenWeiActivity gate-guard flows. They cover manual and no-plan
 * registration through the home fragment's popup, registration driven by a scan, the special-case
 * dialog for lifting the barrier, empty exit and ID card change, the entry record list and the
 * plan report. setUp logs the guard in and gives the guard two gates. host() builds the activity
 * and holds until the home fragment's gate and category lists, read by reflection, have loaded.
 * Scanner results are fed back through scanned(), plates are entered on the key grid by
 * typePlate(), and next() builds each started page from its captured intent. Results are checked
 * in toasts, view text, intent extras and records on Stub.server.
 */
package com.jy.logistics.sites

import android.content.Intent
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.HuPingActivity
import com.jy.logistics.activity.approle.WeiHuaMenWeiActivity
import com.jy.logistics.activity.weihua_menwei.ChangeIdCardActivity
import com.jy.logistics.activity.weihua_menwei.DengJiActivity
import com.jy.logistics.activity.weihua_menwei.JinChangLiShiJiLuListActivity
import com.jy.logistics.activity.weihua_menwei.JinChuChangDengJiActivity
import com.jy.logistics.activity.weihua_menwei.NoPlanActivity
import com.jy.logistics.click
import com.jy.logistics.fragment.approle.HomeFragmentForWeiHuaMenWei
import com.jy.logistics.records.Records.pick
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupWindow

@RunWith(RobolectricTestRunner::class)
class WeiHuaGateTest {
    @Before fun setUp() {
        // The railings' userIds hold u-13900000902, the userId that login writes for this phone,
        // so both gates belong to this guard. In the picks below, index 0 is 东门 (R1) and index 1
        // is 西门 (R2).
        Site.login("13900000902", "askari_wh")
        Stub.server.seed("railings", """[{"id":"whg-r1","railing":"R1","railingName":"东门","userIds":["u-13900000902"]},
            {"id":"whg-r2","railing":"R2","railingName":"西门","userIds":["u-13900000902"]}]""")
    }

    /** The gate guard's host, once its gate and category lists have arrived. */
    private fun host() = Robolectric.buildActivity(WeiHuaMenWeiActivity::class.java, Site.intent(WeiHuaMenWeiActivity::class.java, "title" to "维华门卫")).setup().get()
        .also { a -> until { listOf("listMenJin", "listChanPinDaLei").all { HomeFragmentForWeiHuaMenWei::class.java.getDeclaredField(it).apply { isAccessible = true }.get(a.home()) != null } } }

    /**
     * first() throws if the host has not attached a HomeFragmentForWeiHuaMenWei.
     */
    private fun WeiHuaMenWeiActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragmentForWeiHuaMenWei>().first()

    /** A view of the fragment's no-plan registration popup. */
    private fun WeiHuaMenWeiActivity.popup(id: Int): TextView = (HomeFragmentForWeiHuaMenWei::class.java.getDeclaredField("selectPopup")
        .apply { isAccessible = true }.get(home()) as BasePopupWindow).findViewById(id)

    /** Hands the host the scanner's answer for [code]. */
    private fun WeiHuaMenWeiActivity.scanned(code: Int, text: String) {
        // The scanner start is taken from the for-result queue so that its request code can be
        // checked against code.
        val scan = shadowOf(this).nextStartedActivityForResult
        assertEquals(code, scan.requestCode)
        // Robolectric also records the scanner in the plain started-activity queue. Popping it
        // there as well keeps later peekNextStartedActivity checks from seeing it in place of the
        // page opened from the result.
        shadowOf(this).nextStartedActivity
        // 999 is passed as the result code, together with the scanned text in the result extra.
        shadowOf(this).receiveResult(scan.intent, 999, Intent().putExtra("result", text))
    }

    /** Types [plate] on the open plate keyboard and confirms. */
    private fun typePlate(plate: String) {
        val d = ShadowDialog.getLatestDialog()
        val keys = d.findViewById<GridView>(R.id.gv_keys)
        // Each character is matched to the first key whose adapter item is that character as a
        // String, so typing 豫H7001 takes six key clicks. A character missing from the grid makes
        // first() throw.
        for (c in plate) keys.performItemClick(null, (0 until keys.adapter.count).first { keys.adapter.getItem(it) == c.toString() }, 0)
        d.findViewById<TextView>(R.id.tv_sure).performClick()
    }

    private inline fun <reified A : android.app.Activity> next(a: android.app.Activity): A {
        // Pops the latest started intent, asserts that it targets A and builds A from it, so the
        // caller gets a live page rather than just the intent.
        val i = shadowOf(a).nextStartedActivity
        assertEquals(A::class.java.name, i.component!!.className)
        return Robolectric.buildActivity(A::class.java, i).setup().get()
    }

    @Test fun manualRegistrationOfAGasProductOpensTheNoPlanRegistrationPage() {
        // WHG-M1 carries manualRegistration 1 and WHG-M2 has no flag; both are offered in the
        // product list.
        Stub.server.seed("materials", """[{"id":"whg-m1","marCode":"WHG-M1","marName":"液氨","manualRegistration":"1"},
            {"id":"whg-m2","marCode":"WHG-M2","marName":"液氯"}]""")
        val a = host()
        a.click(R.id.ll_rengong_dengji)
        a.popup(R.id.tv_wujihua_dengji_cheliang_sure).performClick()
        // The popup refuses to confirm before a plate is chosen.
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast())
        a.popup(R.id.tv_select_chepaihao).performClick()
        typePlate("豫H7001")
        a.popup(R.id.tv_select_shenfen).performClick()
        ShadowDialog.getLatestDialog().run {
            // Checking rb_right in the category dialog sets the popup's category to 气体, which the
            // next assertion reads.
            findViewById<RadioButton>(R.id.rb_right).isChecked = true
            findViewById<TextView>(R.id.tv_sure).performClick()
        }
        assertEquals("气体", a.popup(R.id.tv_select_shenfen).text.toString())
        a.popup(R.id.tv_select_tihuo_chanpin).performClick()
        // The product list is the latest PopupWindow shown on the application, a different popup
        // from selectPopup.
        val list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter?.itemCount == 2 }
        rv.clickRow(0)
        list.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals("液氨", a.popup(R.id.tv_select_tihuo_chanpin).text.toString())
        // Confirming with the plate, category and product filled in starts DengJiActivity in its
        // 无计划登记 form.
        a.popup(R.id.tv_wujihua_dengji_cheliang_sure).performClick()
        until { shadowOf(a).peekNextStartedActivity() != null }
        val d = next<DengJiActivity>(a)
        assertEquals("无计划登记", d.findViewById<TextView>(R.id.tv_title_desc).text.toString())
        // bt_tongguo validates in order, the plate first and then the driver name, and each is
        // refused with its own toast.
        d.click(R.id.bt_tongguo)
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast())
        d.click(R.id.tv_select_chepaihao)
        typePlate("豫H7002")
        d.click(R.id.bt_tongguo)
        assertEquals("请输入司机姓名", ShadowToast.getTextOfLatestToast())
        d.text(R.id.et_siji_xingming, "赵师傅")
        d.text(R.id.et_siji_dianhua, "13900007002")
        d.text(R.id.et_select_shenfen_zhenghao, "41010219900101123X")
        d.click(R.id.tv_select_tihuo_chanpin)
        val products = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        until { products.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount == 2 }
        // Row 1 is WHG-M2, the material without a manualRegistration flag.
        products.findViewById<RecyclerView>(R.id.rv_list).clickRow(1)
        products.findViewById<TextView>(R.id.tv_sure).performClick()
        d.click(R.id.bt_tongguo)
        until { d.isFinishing }
        // The saved access check is found by the plate typed on DengJiActivity. It carries
        // manualRegistration 1 even though the chosen material has no such flag in its seed.
        val saved = Stub.server.records("accessChecks").map { it.asJsonObject }.first { it["licensePlateNo"]?.asString == "豫H7002" }
        assertEquals("赵师傅", saved["driverName"].asString)
        assertEquals("WHG-M2", saved["archivesMaterialCode"].asString)
        assertEquals("液氯", saved["archivesMaterialName"].asString)
        assertEquals(1, saved["manualRegistration"].asInt)
    }

    @Test fun noPlanWaybillPrefillsThePopupAndAChemicalCategoryGoesToTheFiveCertificateCheck() {
        // Two material classes feed the product choice, and pick(1) below is expected to give the
        // second one, 碱类.
        Stub.server.seed("materialClasses", """[{"id":"whg-k1","rmarClassPk":"WHG-K1","rmarClassName":"酸类"},{"id":"whg-k2","rmarClassPk":"WHG-K2","rmarClassName":"碱类"}]""")
        Stub.server.seed("shippings", """[{"id":"whg-s3","shippingNo":"WHG0003","licensePlateNo":"豫H7003","sendStatus":2},
            {"id":"whg-s4","shippingNo":"WHG0004","licensePlateNo":"豫H7004","sendStatus":2}]""")
        // whg-s3 already has an access check with planEnterFactor 1, and scanning its waybill is
        // expected to fill in the popup.
        Stub.server.seed("accessChecks", """{"id":"whg-c3","logisticsDelivbillH":"whg-s3","licensePlateNo":"豫H7003","planEnterFactor":1,"archivesCarCapacity":1}""")
        val a = host()
        a.click(R.id.ll_sao_erweima)
        // The home scan button is expected to start the scanner with request code 123.
        a.scanned(123, "WHG0003")
        until { a.popup(R.id.tv_select_chepaihao).text.toString() == "豫H7003" }
        // The scanned waybill fills in the plate and sets the category to 化工 without the guard
        // choosing it.
        assertEquals("化工", a.popup(R.id.tv_select_shenfen).text.toString())
        a.popup(R.id.tv_select_tihuo_chanpin).performClick()
        pick(1)
        assertEquals("碱类", a.popup(R.id.tv_select_tihuo_chanpin).text.toString())
        a.popup(R.id.tv_wujihua_dengji_cheliang_sure).performClick()
        until { shadowOf(a).peekNextStartedActivity() != null }
        val i = shadowOf(a).nextStartedActivity
        // With the 化工 category, confirming starts NoPlanActivity with the plate and
        // guardDisplayStyle basicStyle, instead of DengJiActivity.
        assertEquals(NoPlanActivity::class.java.name, i.component!!.className)
        assertEquals("豫H7003", i.getStringExtra("licensePlateNo"))
        assertEquals("basicStyle", i.getStringExtra("guardDisplayStyle"))
    }

    @Test fun waybillOfAManualRegistrationMaterialIsRegisteredAsItStands() {
        // The waybill's material WHG-M5 is flagged manualRegistration 1, and the scan is expected
        // to lead straight to DengJiActivity.
        Stub.server.seed("materials", """{"id":"whg-m5","marCode":"WHG-M5","marName":"甲醇","manualRegistration":"1"}""")
        Stub.server.seed("shippings", """[{"id":"whg-s5","shippingNo":"WHG0005","licensePlateNo":"豫H7005","sendStatus":2,"archivesMaterialCode":"WHG-M5",
            "archivesMaterialName":"甲醇","driverName":"钱师傅","driverMobile":"13900007005"},
            {"id":"whg-s6","shippingNo":"WHG0006","licensePlateNo":"豫H7006","sendStatus":2}]""")
        val a = host()
        a.click(R.id.ll_sao_erweima)
        a.scanned(123, "WHG0005")
        until { shadowOf(a).peekNextStartedActivity() != null }
        val d = next<DengJiActivity>(a)
        // In this 人车登记 form the waybill's material and driver are shown and the driver name field
        // is disabled, so submitting needs no further input.
        assertEquals("人车登记", d.findViewById<TextView>(R.id.tv_title_desc).text.toString())
        assertEquals("甲醇", d.findViewById<TextView>(R.id.tv_wuliao_mingcheng).text.toString())
        assertFalse(d.findViewById<EditText>(R.id.et_siji_xingming).isEnabled)
        d.click(R.id.bt_tongguo)
        until { d.isFinishing }
        // The saved check carries the waybill number, the flag and the driver name taken from the
        // shipping.
        assertTrue(Stub.server.records("accessChecks").map { it.asJsonObject }
            .any { it["shippingNo"]?.asString == "WHG0005" && it["manualRegistration"]?.asInt == 1 && it["driverName"].asString == "钱师傅" })
    }

    /** Special case → scan [shipNo] (the guard keeps two gates); answers the entry/exit dialog. */
    private fun WeiHuaMenWeiActivity.specialScan(shipNo: String): android.app.Dialog {
        // Both shippings are seeded here, so WHG0007 and WHG0008 exist whichever one a test scans.
        Stub.server.seed("shippings", """[{"id":"whg-s7","shippingNo":"WHG0007","archivesCarName":"豫H7007","sendStatus":2,"archivesDriverName":"孙师傅"},
            {"id":"whg-s8","shippingNo":"WHG0008","archivesCarName":"豫H7008","sendStatus":2}]""")
        click(R.id.ll_teshu_qingkuang)
        // The scan entry of the special-case dialog starts the scanner with request code 1234.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_sao_erweima).performClick()
        scanned(1234, shipNo)
        // The gate-choice dialog is recognised by its tv_select_menjin view, and the ?. tolerates
        // a moment with no latest dialog.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_select_menjin) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test fun specialCaseScanLiftsTheBarrierForTheWaybillAtThePickedGate() {
        val a = host()
        val choose = a.specialScan("WHG0007")
        // Entry without a chosen gate is refused with a toast.
        choose.findViewById<android.view.View>(R.id.rl_rengong_ruchang).performClick()
        assertEquals("请先选择门禁", ShadowToast.getTextOfLatestToast())
        choose.findViewById<TextView>(R.id.tv_select_menjin).performClick()
        // Index 1 is 西门, railing R2.
        pick(1)
        choose.findViewById<android.view.View>(R.id.rl_rengong_ruchang).performClick()
        until { shadowOf(a).peekNextStartedActivity() != null }
        val d = next<JinChuChangDengJiActivity>(a)
        assertEquals("WHG0007", d.findViewById<TextView>(R.id.tv_ship_no).text.toString())
        assertEquals("西门", d.findViewById<TextView>(R.id.sp_door).text.toString())
        assertEquals("进厂", d.findViewById<TextView>(R.id.tv_status).text.toString())
        d.text(R.id.et_remark, "识别失败")
        d.click(R.id.iv_submit)
        // The record is keyed by the shipping id whg-s7, not the waybill number. It stores the
        // gate's railing code R2 rather than its id whg-r2, and the remark as liftingReason.
        until { Stub.server.records("accessRecords").map { it.asJsonObject }.any { it["logisticsDelivbillH"]?.asString == "whg-s7" } }
        val rec = Stub.server.records("accessRecords").map { it.asJsonObject }.first { it["logisticsDelivbillH"]?.asString == "whg-s7" }
        assertEquals("R2", rec["accessId"].asString)
        assertEquals("识别失败", rec["liftingReason"].asString)
        // The dialog is compared against choose so that the gate dialog, still the latest until
        // replaced, is not mistaken for the confirmation that follows submit.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.jy.hypt.R.id.tv_sure) != null && ShadowDialog.getLatestDialog() != choose }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        assertTrue(d.isFinishing)
    }

    @Test fun specialCaseEmptyExitIsRegisteredAsAnEmptyVehicleLeaving() {
        val a = host()
        val choose = a.specialScan("WHG0008")
        choose.findViewById<TextView>(R.id.tv_select_menjin).performClick()
        // Index 0 is 东门, railing R1.
        pick(0)
        // rl_kongche_chuchang opens the same registration page, with both the type and the status
        // set to 空车出厂.
        choose.findViewById<android.view.View>(R.id.rl_kongche_chuchang).performClick()
        until { shadowOf(a).peekNextStartedActivity() != null }
        val d = next<JinChuChangDengJiActivity>(a)
        assertEquals("空车出厂", d.findViewById<TextView>(R.id.sp).text.toString())
        assertEquals("空车出厂", d.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("东门", d.findViewById<TextView>(R.id.sp_door).text.toString())
    }

    @Test fun swappedIdCardScanChangesTheCardCollectorsIdNumber() {
        Stub.server.seed("shippings", """[{"id":"whg-s9","shippingNo":"WHG0009","archivesCarName":"豫H7009","archivesDriverName":"李师傅","archivesDriverIdentity":"410102198001011111"},
            {"id":"whg-s10","shippingNo":"WHG0010","archivesCarName":"豫H7010"}]""")
        val a = host()
        a.click(R.id.ll_teshu_qingkuang)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_change_idcard).performClick()
        // The ID card change starts the scanner with request code 1111, and the page it opens
        // shows the driver of whg-s9.
        a.scanned(1111, "WHG0009")
        until { shadowOf(a).peekNextStartedActivity() != null }
        val c = next<ChangeIdCardActivity>(a)
        until { c.findViewById<TextView>(R.id.tv_siji_xingming).text.toString() == "李师傅" }
        // A ten-digit number is refused as invalid. The 18-character number entered next is
        // accepted and lands in takeCardIdentityNo of the shipping.
        c.text(R.id.et_id_card, "4101021980")
        c.click(R.id.tv_sure_to_change)
        assertEquals("请输入合法的身份证号", ShadowToast.getTextOfLatestToast())
        c.text(R.id.et_id_card, "41010219900101123X")
        c.click(R.id.tv_sure_to_change)
        until { c.isFinishing }
        assertEquals("41010219900101123X", Site.rec("shippings", "whg-s9")["takeCardIdentityNo"].asString)
    }

    @Test fun entryRecordsFilterByPlateAndLeadToCallAndEvaluation() {
        // Two of the three checks have plates that begin with 豫K70, so the filter below should
        // leave exactly those two.
        Stub.server.seed("accessChecks", """[{"id":"whg-h1","shippingNo":"WHG0011","licensePlateNo":"豫K7011","driverMobile":"13900007011","logisticsDelivbillH":"whg-b11","hasEvaluate":0},
            {"id":"whg-h2","shippingNo":"WHG0012","licensePlateNo":"豫K7012","driverMobile":"13900007012","logisticsDelivbillH":"whg-b12","hasEvaluate":0},
            {"id":"whg-h3","shippingNo":"WHG0013","licensePlateNo":"晋A7013","driverMobile":"13900007013"}]""")
        val a = host()
        a.click(R.id.ll_record)
        val l = next<JinChangLiShiJiLuListActivity>(a)
        val rv = l.findViewById<RecyclerView>(R.id.rv_jinchang_jilu_list)
        // The wait is for at least three rows rather than exactly three, and ?: 0 treats a missing
        // adapter as empty.
        until { (rv.adapter?.itemCount ?: 0) >= 3 }
        l.findViewById<TextView>(com.jy.hypt.R.id.right_tv).performClick()
        val f = ShadowDialog.getLatestDialog()
        f.findViewById<EditText>(R.id.et_chepaihao).setText("豫K70")
        f.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).performClick()
        until { rv.adapter?.itemCount == 2 }
        // The filtered list is expected in seeded order, which puts 豫K7012 second.
        assertEquals("豫K7012", rv.rowText(1, com.jy.hypt.R.id.tv_chepaihao))
        // CALL_PHONE is granted before the phone press, which is then expected to bring up a
        // dialog other than the filter dialog f.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        rv.clickRow(1, R.id.tv_siji_dianhua)
        until { ShadowDialog.getLatestDialog() != f }
        rv.clickRow(0, R.id.tv_pingjia)
        val h = shadowOf(l).nextStartedActivity
        assertEquals(HuPingActivity::class.java.name, h.component!!.className)
        // The evaluation page is started with evaluateRole 2.
        assertEquals(2, h.getIntExtra("evaluateRole", 0))
    }

    @Test fun planQueryOpensTheReportOfTheGuardsOrganisations() {
        val a = host()
        // The click sits inside the condition, so it is repeated on every check until a start is
        // recorded.
        until { a.click(R.id.ll_jihua_chaxun); shadowOf(a).peekNextStartedActivity() != null }
        val i = shadowOf(a).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, i.component!!.className)
        assertEquals("计划查询", i.getStringExtra("title"))
        // The report URL ends with the logged-in organisation, Site.ORG, as baseOrganize.
        assertTrue(i.getStringExtra("url")!!.endsWith("baseOrganize=${Site.ORG}"))
    }
}
