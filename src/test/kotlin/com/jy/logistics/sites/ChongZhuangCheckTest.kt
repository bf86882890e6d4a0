/*
 * Drives the filling-check screens and reads back what each one writes to the "inspectionResults"
 * records of Stub.server. Each test first seeds "inspectionItems", then opens one screen through
 * open with a bill number and business type. It then changes rows of the screen's list, presses
 * the confirm button, waits until the activity is finishing, and asks saved for the stored
 * insValue of each insPk. The lab test types a value into a row. The signature test leaves for
 * QianMingEditActivity and returns with its result before confirming. The check test ticks and
 * unticks rows across three lists. setUp logs in before every test.
 */
package com.jy.logistics.sites

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.QianMingEditActivity
import com.jy.logistics.activity.chongzhuangyuan.HuaYanActivity
import com.jy.logistics.activity.chongzhuangyuan.JianChactivity
import com.jy.logistics.activity.chongzhuangyuan.QianZiQueRenActivity
import com.jy.logistics.click
import com.jy.logistics.until
import com.jy.logistics.widget.view.SignatureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics lets getPixel on the signature bitmap see the pixels a stroke actually painted,
 * which the ink count in the signature test depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChongZhuangCheckTest {
    @Before fun setUp() {
        Site.login("13900001502", "XXWHDock")
    }

    /**
     * The same id fills both id and insPk, so saved can look a result up by the id the test
     * seeded. type defaults to 0, and only the signature test passes other values.
     */
    private fun item(id: String, code: String, name: String, type: Int = 0) =
        """{"id":"$id","insPk":"$id","insClassCode":"$code","insName":"$name","insType":$type}"""

    /**
     * Every screen gets the same set of extras, derived from bill: for "b-hy", shippingNo becomes
     * "Sb-hy". setup() takes the activity through create, start and resume before it is returned.
     */
    private fun <A : Activity> open(cls: Class<A>, bill: String, type: String) = Robolectric.buildActivity(cls, Site.intent(cls,
        "businessType" to type, "logisticsDelivbillH" to bill, "shippingNo" to "S$bill", "baseOrganize" to Site.ORG,
        "archivesMaterialClassification" to "01")).setup().get()

    /**
     * Takes the first result whose bill and insPk both match. If nothing was stored, first throws
     * NoSuchElementException, so a missing save fails the test rather than reading as an empty
     * value.
     */
    private fun saved(bill: String, pk: String) = Stub.server.records("inspectionResults").map { it.asJsonObject }
        .first { it["logisticsDelivbillH"].asString == bill && it["insPk"].asString == pk }["insValue"].asString

    @Test fun labValuesOfTheFillingAreEnteredAndSaved() {
        // Two items carry class "03" and one carries "05". The test then waits for exactly two
        // rows, so it expects this screen to list only the "03" items.
        Stub.server.seed("inspectionItems", "[" + item("hy-1", "03", "密度") + "," + item("hy-2", "03", "纯度") + "," +
            item("hy-3", "05", "水分") + "]")
        val a = open(HuaYanActivity::class.java, "b-hy", "1")
        val rv = a.findViewById<RecyclerView>(R.id.rv_huayan)
        until { rv.adapter?.itemCount == 2 }
        // Rows get a view holder only once laid out, and findViewHolderForAdapterPosition returns
        // null otherwise. The tall 5000-pixel height makes sure both rows exist.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_value).setText("99.5")
        a.click(R.id.bt_sure)
        until { a.isFinishing }
        // Row 1 is hy-2 in seeded order, so the typed value lands on that item.
        assertEquals("99.5", saved("b-hy", "hy-2"))
        // The untouched item is still saved, with an empty insValue rather than no record.
        assertEquals("", saved("b-hy", "hy-1"))
    }

    @Test fun signatureIsDrawnUploadedAndConfirmed() {
        // One group, qz-g, holds the two items as children. The list is expected to show the two
        // children as its rows.
        Stub.server.seed("inspectionItems", """{"id":"qz-g","insClassCode":"06","insName":"签字确认","children":[""" +
            item("qz-1", "06", "已告知风险", 1) + "," + item("qz-2", "06", "司机签字", 2) + "]}")
        val a = open(QianZiQueRenActivity::class.java, "b-qz", "1")
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        until { rv.adapter?.itemCount == 2 }
        // Row 0 is ticked through its ll_select view. Tapping the picture on row 1 is expected to
        // start QianMingEditActivity for a result.
        rv.clickRow(0, com.jy.hypt.R.id.ll_select)
        rv.clickRow(1, R.id.img_qianming)
        val sign = shadowOf(a).nextStartedActivityForResult
        assertEquals(QianMingEditActivity::class.java.name, sign.intent.component!!.className)

        // The editor is built from the captured intent, so it receives whatever extras the confirm
        // screen sent.
        val e = Robolectric.buildActivity(QianMingEditActivity::class.java, sign.intent).setup().get()
        val pad = e.findViewById<SignatureView>(R.id.sv)
        // A 400x200 layout puts y=100 on the pad's middle line. The stroke below runs along that
        // line from x=10 to x=300.
        pad.measure(0, 0); pad.layout(0, 0, 400, 200)
        val draw = {
            val t = SystemClock.uptimeMillis()
            for ((act, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, act, x, 100f, 0))
            }
        }
        // Counts non-white pixels across row y=100 of the signature bitmap. A stroke from 10 to
        // 300 covers about 290 of them, well above the 100 required.
        val ink = { pad.getSignatureBitmap().let { b -> (0 until b.width).count { b.getPixel(it, 100) != android.graphics.Color.WHITE } } }
        draw()
        assertTrue(ink() > 100)
        // Reset must leave that row all white, so the count drops to 0.
        e.click(com.jy.hypt.R.id.tv_reset)
        assertEquals(0, ink())
        draw()
        // Write permission is granted before save is pressed. The second stroke drawn just above
        // gives the save something to store.
        shadowOf(e.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        e.click(com.jy.hypt.R.id.tv_save)
        assertEquals("保存签名成功", ShadowToast.getTextOfLatestToast())
        assertTrue(e.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(e).resultCode)
        // The editor's result intent is handed back to the confirm screen as its activity result.
        shadowOf(a).receiveResult(sign.intent, Activity.RESULT_OK, shadowOf(e).resultIntent)
        // Reads the private beanList by reflection and waits until row 1 holds an "annexpic" path.
        // Confirming before the upload finishes would save the signature row without its picture.
        until { QianZiQueRenActivity::class.java.getDeclaredField("beanList").apply { isAccessible = true }
                .get(a).let { (it as List<*>)[1] as com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean.ChildrenBean }.insValue?.contains("annexpic") == true }
        a.click(R.id.bt_queren)
        until { a.isFinishing }
        // A ticked item is saved as "1".
        assertEquals("1", saved("b-qz", "qz-1"))
        assertTrue(saved("b-qz", "qz-2").contains("api/file/annexpic/"))
    }

    @Test fun passedFillingCheckSavesTheTickedItemsOfTheThreeGroups() {
        // For g in 0..2, this builds a group jc-g$g with children jc-g-1 and jc-g-2. joinToString
        // adds the surrounding brackets, so the seed is one array of three groups.
        Stub.server.seed("inspectionItems", (0..2).joinToString(",", "[", "]") { g -> """{"id":"jc-g$g","insClassCode":"02","insName":"组$g","children":[""" +
            item("jc-$g-1", "02", "项$g-1") + "," + item("jc-$g-2", "02", "项$g-2") + "]}" })
        val a = open(JianChactivity::class.java, "b-jc", "1")
        // The test maps group 0, 1 and 2 to these three lists in this order, and the expected
        // values at the end depend on that mapping.
        val lists = listOf(R.id.rv_chongzhuang_qian, R.id.rv_chongzhuang_zhong, R.id.rv_chongzhuang_hou).map { a.findViewById<RecyclerView>(it) }
        until { lists.all { it.adapter?.itemCount == 2 } }
        lists[0].clickRow(0)
        lists[2].clickRow(1)
        // Ticks row 0 of the third list, then unticks it, so it must be saved empty.
        lists[2].clickRow(0); lists[2].clickRow(0)  // a second tap clears the tick
        a.click(R.id.bt_tongguo)
        until { a.isFinishing }
        // Only jc-0-1 and jc-2-2 stay ticked. The insPk is passed as the assertion message, so a
        // failure names the item.
        for ((pk, v) in listOf("jc-0-1" to "1", "jc-0-2" to "", "jc-1-1" to "", "jc-1-2" to "", "jc-2-1" to "", "jc-2-2" to "1")) {
            assertEquals(pk, v, saved("b-jc", pk))
        }
    }
}
