package com.jy.logistics.shared

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.jy.logistics.R
import com.jy.logistics.activity.PDFViewActivity
import com.jy.logistics.activity.TestNaviActivity
import com.jy.logistics.activity.WebViewWithLocationActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.base.BaseJsForWebView
import com.jy.logistics.Stub
import com.alct.mdp.model.Location
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Titled pages with the extras their callers pass (title, url; the exam page hides the title bar). */
@RunWith(RobolectricTestRunner::class)
class WebAndMapScreensTest {
    /**
     * Every call uses the same url, so the hidden bar in the test below depends only on the title
     * 考试.
     */
    private fun titled(title: String) = Robolectric.buildActivity(WebViewWithTitleActivity::class.java,
        Intent().putExtra("title", title).putExtra("url", "http://127.0.0.1:1/pages/x")).setup().get()

    @Test fun titledPageShowsItsTitleAndTheExamPageHidesTheBar() {
        val report = titled("运单分析")
        assertEquals("运单分析", report.findViewById<TextView>(R.id.title_tv).text)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.GONE, titled("考试").findViewById<View>(R.id.toolbar).visibility)
    }

    @Test fun pdfPageNamesTheDocumentAndCountsPages() {
        val a = Robolectric.buildActivity(PDFViewActivity::class.java,
            Intent().putExtra("title", "承运协议").putExtra("url", "http://127.0.0.1:1/a.pdf")).setup().get()
        assertEquals("承运协议", a.findViewById<TextView>(R.id.title_tv).text)
        until { a.findViewById<TextView>(R.id.tv_page).text == "1/0" }   // the stand-in renders no page
    }

    @Test fun navigationToADockShowsItsNumber() {
        // type, placeType and portNum are passed together. portNum 3 comes out as 前往3号装卸口, and the
        // label is expected to be visible.
        val i = Intent().putParcelableArrayListExtra("points", arrayListOf(LatLng(34.75, 113.62), LatLng(34.76, 113.63)))
            .putExtra("type", 1).putExtra("placeType", 1).putExtra("portNum", "3")
        val a = Robolectric.buildActivity(TestNaviActivity::class.java, i).setup().get()
        assertEquals("前往3号装卸口", a.findViewById<TextView>(R.id.tv_port_num).text)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_port_num).visibility)
    }

    @Test fun h5PageLoadsWithTheBridgeAndChecksInAtTheServer() {
        loginAs("13877000004", "sh-org")
        val url = Stub.url + "h5/pages/bill?id=sh-b4"
        val a = Robolectric.buildActivity(WebViewWithLocationActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = shadowOf(a.findViewById<android.webkit.WebView>(R.id.wv_full))
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("android") is BaseJsForWebView)
        // shouldOverrideUrlLoading is called directly on the client, so these checks show only
        // what the client itself loads into the view. A URL under Stub.url is loaded, and one on
        // another host is not.
        web.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.wv_full), "https://elsewhere.example/pages/x")
        assertEquals(url, web.lastLoadedUrl)   // an outside link does not load beside the bridge
        web.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.wv_full), Stub.url + "h5/pages/next")
        assertEquals(Stub.url + "h5/pages/next", web.lastLoadedUrl)
        a.upload("SH-sh4", Location().apply { baiduLatitude = 34.75; baiduLongitude = 113.62 }, 3)   // what BaseJs does after a pickup
        // The clock-in is posted asynchronously, so the test waits for the record before reading
        // it. The third argument of upload comes back as roleId 3.
        until { Stub.server.records("clockIns").map { it.asJsonObject }.any { it.get("shippingNo").asString == "SH-sh4" } }
        val c = Stub.server.records("clockIns").map { it.asJsonObject }.first { it.get("shippingNo").asString == "SH-sh4" }
        assertEquals("3" to "34.75", c.get("roleId").asString to c.get("latitude").asString)
    }
}
