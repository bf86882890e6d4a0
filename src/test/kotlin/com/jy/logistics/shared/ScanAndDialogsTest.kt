/*
 * Covers the scanner's result contract and the shared dialogs, each driven by clicking its views
 * in a plain host Activity. The sure/cancel, call-phone, GPS and multiple-choice dialogs report
 * clicks through their callback interfaces. seen and got record what those callbacks receive, so
 * order and content can be asserted. The update test first uploads a file to Stub.server and then
 * lets the About screen's dialog download it.
 */
package com.jy.logistics.shared

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.gson.JsonParser
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.until
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.widget.dialog.CallPhoneDialog
import com.jy.logistics.widget.dialog.CallPhoneDialogOnClickButton
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.OpenGpsDialog
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The scanner's answer to its callers, and the shared dialogs' buttons. The camera itself is a device. */
@RunWith(RobolectricTestRunner::class)
class ScanAndDialogsTest {
    @Test fun aScannedCodeReturnsAsResult999WithTheText() {
        // Only get is called, not setup, so no lifecycle callback runs before onScanResultCallback
        // is called directly.
        val a = Robolectric.buildActivity(QRCodeActivity::class.java).get()
        assertTrue(a.onScanResultCallback(Result("SH20260001", null, null, BarcodeFormat.QR_CODE)))
        assertEquals(999, shadowOf(a).resultCode)
        assertEquals("SH20260001", shadowOf(a).resultIntent.getStringExtra("result"))
        assertTrue(a.isFinishing)
    }

    @Test fun sharedDialogsHandTheirButtonsToTheCaller() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = mutableListOf<String>()
        // Cancel is clicked before sure, so seen records cancel and then sure. Only the onSure
        // callback here calls dismiss.
        SureCancelDialog(host, "确定删除吗？", object : OnClickButton {
            override fun onSure(dialog: SureCancelDialog) { seen += "sure"; dialog.dismiss() }
            override fun onCancel(dialog: SureCancelDialog) { seen += "cancel" }
        }).run {
            show()
            assertEquals("确定删除吗？", findViewById<TextView>(R.id.tv_title).text)
            findViewById<View>(R.id.tv_cancel).performClick()
            findViewById<View>(R.id.tv_sure).performClick()
            assertEquals(false, isShowing)
        }
        // The callback here has only toSure, so the cancel click adds nothing to seen, yet the
        // dialog is expected to close. The list therefore ends with cancel, sure, call.
        CallPhoneDialog(host, "13877000003", object : CallPhoneDialogOnClickButton {
            override fun toSure(dialog: CallPhoneDialog) { seen += "call" }
        }).run {
            show()
            assertEquals("呼叫 13877000003", findViewById<TextView>(R.id.tv_phone).text)
            findViewById<View>(R.id.tv_phone).performClick()
            findViewById<View>(R.id.tv_cancel).performClick()
            assertEquals(false, isShowing)
        }
        assertEquals(listOf("cancel", "sure", "call"), seen)
        OpenGpsDialog(host).run {
            show()
            findViewById<View>(R.id.tv_qianwang_shouquan).performClick()
        }
        // Clicking the dialog's authorise view is expected to start the system location settings
        // screen from the host.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).nextStartedActivity.action)
    }

    @Test fun multipleChoiceMarksTheCallersListAndReturnsNamesWithCodes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = arrayListOf(MultipleChoiceBean("液氨", "m1"), MultipleChoiceBean("甲醇", "m2"), MultipleChoiceBean("硫酸", "m3"))
        var got: Pair<List<String>, List<String>>? = null
        // Each call opens a fresh dialog over the same list, so isSelect flags written by an
        // earlier run are still set when the next run starts.
        val pick = { single: Boolean, rows: List<Int> ->
            MultipleChoiceDialog(host, "运输介质", single, list, object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) { got = contentList to codeList }
            }).run {
                show()
                val rv = findViewById<RecyclerView>(R.id.rv_choice)
                rows.forEach { rv.row(it).performClick() }
                findViewById<View>(R.id.tv_sure).performClick()
            }
        }
        pick(false, listOf(0, 2))
        assertEquals(listOf("液氨", "硫酸") to listOf("m1", "m3"), got)
        pick(true, listOf(1))   // single choice clears the earlier picks
        assertEquals(listOf("甲醇") to listOf("m2"), got)
        // Only row 1 stays selected after the single-choice run, so the dialog writes selections
        // into the caller's own beans.
        assertEquals(listOf(false, true, false), list.map { it.isSelect })
    }

    @Test fun theUpdateDialogDownloadsTheNewVersionAndThenOffersToInstallIt() {
        loginAs("13877000005", "sh-org")
        val c = URL(Stub.url + "api/file/Uploader/annexpic").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", AppConstant.Token)
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=apk")
        // The body is a hand-built multipart form with boundary apk. Its single part, named file,
        // carries 200000 bytes cycling through the byte values.
        c.outputStream.use { it.write("--apk\r\nContent-Disposition: form-data; name=\"file\"; filename=\"hypt.apk\"\r\n\r\n".toByteArray() + ByteArray(200_000) { i -> i.toByte() } + "\r\n--apk--\r\n".toByteArray()) }
        val path = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["url"].asString
        // Stub.url is joined without a slash elsewhere, so the leading slash of the returned path
        // is dropped. The large versionNumber makes this version count as newer, since the dialog
        // is expected to appear.
        Stub.server.seed("versions", """{"versionNumber":"99999","versionName":"9.9.9","updateDescription":"新版","downloadAddress":"${Stub.url}${path.removePrefix("/")}"}""")
        val about = start<AboutActivity>()
        about.click(R.id.tv_update)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val update = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_update)
        assertEquals("立即更新", update.text.toString())
        update.performClick()
        // The download runs asynchronously. The button text turning to 安装 is the only sign checked
        // that it has finished.
        until { update.text.toString() == "安装" }
    }
}
