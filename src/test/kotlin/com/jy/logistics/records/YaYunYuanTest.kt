/*
 * Drives YaYunYuanRenZhengActivity as the logged-in driver r-d-0081, whose record is seeded before
 * each test. The first test fills a new escort form with a card photo, a number, a category and a
 * date. It checks that the stored supercargo links back to the driver and reuses the driver's ID
 * photo, then edits the record without changing its supercargoCode. The second test shows that a
 * record with examineCode 1 opens editable and one with 2 opens read-only.
 */
package com.jy.logistics.records

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.YaYunYuanRenZhengActivity
import com.jy.logistics.click
import com.jy.logistics.records.Records.pick
import com.jy.logistics.shared.row
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The escort form as MeFragmentForDriver opens it: fromPage "siji", examineCode -1 new, 2 view, other edit. */
@RunWith(RobolectricTestRunner::class)
class YaYunYuanTest {
    /**
     * A getter, so every use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun driver() {
        Records.login("13800080081", 1, "r-d-0081")
        Stub.server.seed("drivers", """{"id":"r-d-0081","driverName":"司机戊","mobile":"13800080081","identityNo":"410000199001010081",
            "capacity":1,"driverType":1,"gender":1,"identityFront":"/api/file/annexpic/f81.png","identityBack":"/api/file/annexpic/b81.png","examineCode":2}""")
        // Granted in setup, ahead of the album-photo steps.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * code goes out as the examineCode extra, -1 for a new record; yaYunYuanId is added only when
     * an id is given.
     */
    private fun open(code: Int, id: String? = null): YaYunYuanRenZhengActivity {
        val i = Intent(app, YaYunYuanRenZhengActivity::class.java).putExtra("examineCode", code).putExtra("fromPage", "siji")
        if (id != null) i.putExtra("yaYunYuanId", id)
        return Robolectric.buildActivity(YaYunYuanRenZhengActivity::class.java, i).setup().get()
    }

    /**
     * Reads the current server state on every call; first throws if no record has that id.
     */
    private fun escort(id: String) = Stub.server.records("supercargos").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test fun aDriverAddsHimselfAsEscortWithTheCardPhotoThenEditsIt() {
        val a = open(-1)
        until { a.findViewById<TextView>(R.id.et_name).text.toString() == "司机戊" }
        // With no photo chosen yet, the submit is refused for missing images.
        Records.tap(a.findViewById(R.id.tv_submit))
        assertEquals("请上传所有所需图片", ShadowToast.getTextOfLatestToast())
        a.findViewById<RecyclerView>(R.id.rv_yayunyuan_pic).row(2).performClick()
        Records.albumPhoto(a, "card.png")
        a.text(R.id.et_yayunyuan_zhenghao, "YY0081")
        a.text(R.id.et_congye_zige_leibie_yayunyuan, "危险货物道路运输押运人员")
        a.click(R.id.tv_select_zhengjian_daoqi_riqi)
        // Called without a row, it confirms the date picker at its default value.
        pick()
        // Each pass clears toasts and taps again; tap first moves the clock past the debounce
        // window. The loop ends once the missing-image toast stops appearing.
        until { ShadowToast.reset(); Records.tap(a.findViewById(R.id.tv_submit)); ShadowToast.getTextOfLatestToast() != "请上传所有所需图片" }
        until { a.isFinishing }
        val e = Stub.server.records("supercargos").map { it.asJsonObject }.first { it["supercargoNumber"]?.asString == "YY0081" }
        // capacity "1" matches the seeded driver's capacity 1.
        assertEquals("r-d-0081" to "1", e["archivesDriver"].asString to e["capacity"].asString)
        assertEquals("/api/file/annexpic/f81.png", e["identityFront"].asString)
        // examineCode 0 opens the saved record for editing.
        val edit = open(0, e["id"].asString)
        // Waits until both the number and the identity row are loaded before the number is
        // changed.
        until { edit.findViewById<TextView>(R.id.et_yayunyuan_zhenghao).text.toString() == "YY0081" && edit.findViewById<TextView>(R.id.tv_select_shenfen).text.isNotEmpty() }
        edit.text(R.id.et_yayunyuan_zhenghao, "YY0081-2")
        Records.tap(edit.findViewById(R.id.tv_submit))
        until { escort(e["id"].asString)["supercargoNumber"].asString == "YY0081-2" }
        // The edit must leave the server-assigned supercargoCode as it was.
        assertEquals(e["supercargoCode"].asString, escort(e["id"].asString)["supercargoCode"].asString)
    }

    @Test fun aRejectedEscortIsEditedAndAnApprovedOneOnlyShown() {
        // r-s-0081 has examineCode 1 and r-s-0082 has 2. Code and number derive from the id, e.g.
        // "Cr-s-0081" and "Nr-s-0081".
        for ((id, code) in listOf("r-s-0081" to 1, "r-s-0082" to 2)) Stub.server.seed("supercargos", """{"id":"$id","supercargoCode":"C$id",
            "supercargoName":"司机戊","identityId":"410000199001010082","phone":"13800080081","identityFront":"/api/file/annexpic/f81.png",
            "identityBack":"/api/file/annexpic/b81.png","supercargoCard":"/api/file/annexpic/c$id.png","supercargoNumber":"N$id",
            "requirements":"押运","supercargoValidity":"2030-01-01","archivesDriver":"r-d-0081","supercargoSex":1,"examineCode":$code}""")
        val edit = open(1, "r-s-0081")
        until { edit.findViewById<TextView>(R.id.et_yayunyuan_zhenghao).text.toString() == "Nr-s-0081" && edit.findViewById<TextView>(R.id.tv_select_shenfen).text.isNotEmpty() }
        // A record with examineCode 1 labels its submit button with this text.
        assertEquals("修改资料", edit.findViewById<TextView>(R.id.tv_submit).text.toString())
        assertEquals("男", edit.findViewById<TextView>(R.id.tv_select_sex).text.toString())
        edit.text(R.id.et_yayunyuan_zhenghao, "N0081-2")
        Records.tap(edit.findViewById(R.id.tv_submit))
        until { escort("r-s-0081")["supercargoNumber"].asString == "N0081-2" }
        assertEquals("Cr-s-0081", escort("r-s-0081")["supercargoCode"].asString)
        // supercargoSex 1 is shown as "男" and is stored unchanged after the edit.
        assertEquals(1, escort("r-s-0081")["supercargoSex"].asInt)
        val view = open(2, "r-s-0082")
        until { view.findViewById<TextView>(R.id.et_yayunyuan_zhenghao).text.toString() == "Nr-s-0082" }
        // The approved record hides the submit button and disables the number field.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_submit).visibility)
        assertFalse(view.findViewById<View>(R.id.et_yayunyuan_zhenghao).isEnabled)
    }
}
