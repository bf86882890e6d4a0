/*
 * Opens WebViewWithTitleActivity with a title and a page URL, then finds the WebView inside
 * wv_full and drives it through Robolectric's WebView shadow. The first test fetches the object
 * registered under the name "android", casts it to BaseJs and calls its methods directly as page
 * script would. It checks the token, the activities started with their extras, a dialog, and
 * finishing. The second test calls the WebChromeClient's file chooser, picks an image through the
 * chooser dialog, feeds a result back and checks what the callback gets, then cancels a second
 * chooser and expects null.
 */
package com.jy.logistics.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.activity.RunBillDetailActivity
import com.jy.logistics.activity.WebViewWithLocationActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.base.BaseJs
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The titled H5 page (the exam page's host) with BaseJs registered as "android", called as the page calls it; its file chooser. */
@RunWith(RobolectricTestRunner::class)
class DriverWebPageTest {
    private lateinit var token: String
    private lateinit var a: Activity
    private lateinit var web: WebView

    @Before fun setUp() {
        // login returns the session token that the bridge must hand to the page.
        token = Driver.login("13920000051", "drv-w1")
        a = Robolectric.buildActivity(WebViewWithTitleActivity::class.java,
            Intent().putExtra("title", "考试").putExtra("url", "http://127.0.0.1:1/pages/exam/index")).setup().get()
        // find returns the view itself if it is a WebView, otherwise the first WebView found by
        // searching each child's subtree in order, or null. This works whether wv_full is the
        // WebView or only contains one.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        web = find(a.findViewById(R.id.wv_full))!!
    }

    @Test fun bridgeHandsThePageTheSessionAndOpensWhatItAsksFor() {
        // The interface object is taken from the shadow and called on the test thread, with no
        // script running.
        val js = shadowOf(web).getJavascriptInterface("android") as BaseJs
        assertEquals(token, js.getToken())
        js.goBillDetail("sh-51")
        val bill = shadowOf(a).nextStartedActivity
        // goBillDetail passes the given id on and always sets type "2".
        assertEquals(listOf(RunBillDetailActivity::class.java.name, "sh-51", "2"), listOf(bill.component!!.className, bill.getStringExtra("id"), bill.getStringExtra("type")))
        js.goWebActivity("pages/bill/list")
        val page = shadowOf(a).nextStartedActivity
        assertEquals(WebViewWithLocationActivity::class.java.name, page.component!!.className)
        // The relative path is appended after the app's H5 base and its #/ route, and the page
        // opens in the location-enabled web activity.
        assertEquals("https://logistics.example/newtransport/#/pages/bill/list", page.getStringExtra("url"))
        js.openQrcode("YD0051")
        // The dialog title puts 运单号: and a space before the number it is given.
        assertEquals("运单号: YD0051", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_shipno).text.toString())
        js.finish()
        assertTrue(a.isFinishing)
    }

    @Test fun fileChooserHandsThePageThePickedImageOrNothingOnCancel() {
        // The permission is granted up front so that tapping the photo option goes straight to the
        // pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // got starts as an empty array, not null, so the final null check proves that cancelling
        // called the callback with null.
        var got: Array<Uri>? = arrayOf()
        val chrome = shadowOf(web).webChromeClient
        // No FileChooserParams are passed, so the chooser must work without them.
        chrome.onShowFileChooser(web, ValueCallback { got = it }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_photo).performClick()
        until { shadowOf(a).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/media/51")
        // receiveResult delivers the result to the activity as the answer to that exact pick
        // intent.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(listOf(uri), got?.toList())
        chrome.onShowFileChooser(web, ValueCallback { got = it }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_cancel).performClick()
        assertEquals(null, got)
    }
}
