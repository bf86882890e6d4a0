/*
 * Calls the driver home page's JavaScript bridge directly, the way the H5 page would, and checks
 * each call's effect. setUp logs in, builds MainActivity and takes the bridge object registered as
 * "android" on the home fragment's WebView. Tests then look at the results in several places.
 * Started activities are read in order through next. Page callbacks show up as the WebView's last
 * evaluated script. Dialogs and toasts are read from Robolectric shadows, and saved records from
 * the stub server. Location-dependent calls rely on Driver.fix and Driver.gps being set first.
 */
package com.jy.logistics.driver

import android.content.Intent
import android.webkit.WebView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AmapLocationDialogActivity
import com.jy.logistics.activity.HuPingActivity
import com.jy.logistics.activity.LoginActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.RunBillDetailActivity
import com.jy.logistics.activity.TestNaviActivity
import com.jy.logistics.activity.WebViewWithLocationActivity
import com.jy.logistics.activity.YaYunYuanRenZhengActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseJsForWebView
import com.jy.logistics.fragment.HomeFragmentForDriver
import com.jy.logistics.msg.AmapLocationCheckMsg
import com.jy.logistics.until
import com.jy.logistics.widget.dialog.OpenGpsDialog
import com.vondear.rxtool.RxSPTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/** The H5 home's "android" bridge, called as the page calls it, in the driver's MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DriverBridgeTest {
    private lateinit var token: String
    private lateinit var c: ActivityController<MainActivity>
    private lateinit var home: HomeFragmentForDriver
    private lateinit var web: ShadowWebView
    private lateinit var js: BaseJsForWebView

    @Before fun setUp() {
        token = Driver.login("13920000001", "drv-d1")
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The driver home is the first HomeFragmentForDriver the activity holds, and its
        // full-screen WebView carries the bridge.
        home = c.get().supportFragmentManager.fragments.filterIsInstance<HomeFragmentForDriver>().first()
        web = shadowOf(home.requireView().findViewById<WebView>(R.id.wv_full))
        js = web.getJavascriptInterface("android") as BaseJsForWebView
    }

    @After fun tearDown() = c.destroy().let { }

    /**
     * Takes the next Intent the app started. Each call consumes one, so calls must follow the
     * order in which the bridge starts screens.
     */
    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test fun sessionAndServerSettingsForThePage() {
        assertEquals(token, js.getToken())
        // getIdentity answers "driver", the value stored under encode, not the driver id stored
        // under identity.
        assertEquals("driver", js.getIdentity())
        assertEquals(Stub.url, js.getIp())
        assertEquals(listOf("api/transport", "api/basearchives", "api/supplyhall"), listOf(js.getService(), js.getService1(), js.getService2()))
    }

    @Test fun gpsOffShowsTheOpenGpsDialogAndStopsNavigation() {
        Driver.gps(false)
        // Asking with GPS off both answers false and raises OpenGpsDialog, and guideNavi then
        // starts no screen.
        assertFalse(js.isOpenGps())
        assertTrue(ShadowDialog.getLatestDialog() is OpenGpsDialog)
        js.guideNavi("113.9,35.3")
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        Driver.gps(true)
        assertTrue(js.isOpenGps())
    }

    @Test fun positionAndInsideCircleUseTheLastFix() {
        home.nowLocation = Driver.fix(35.2, 113.8)
        assertTrue(js.getGPS().contains("\"lat\":\"35.2\""))
        // Arguments are lng,lat,radius. A 0.0001° latitude offset, about 11 m, falls inside radius
        // 100, while a 0.1° offset of many kilometres falls outside. With nowLocation null the
        // answer is false even at the exact point.
        assertTrue(js.isInnerExam("113.8,35.2001,100"))
        assertFalse(js.isInnerExam("113.9,35.3,100"))
        home.nowLocation = null
        assertFalse(js.isInnerExam("113.8,35.2,100"))
    }

    @Test fun navigationStartsFromTheLastFix() {
        Driver.fix(35.2, 113.8)
        // The argument is lng,lat,label. The start point carries the latitude given to Driver.fix,
        // the end point carries 35.3, and the label 3号 arrives as portNum "3".
        js.goNaviNew("113.9,35.3,3号")
        val i = next()
        assertEquals(TestNaviActivity::class.java.name, i.component!!.className)
        assertEquals(35.2, i.extras!!.getParcelableArrayList<com.amap.api.maps.model.LatLng>("points")!![0].latitude, 0.0)
        assertEquals(35.3, i.extras!!.getParcelableArrayList<com.amap.api.maps.model.LatLng>("points")!![1].latitude, 0.0)
        assertEquals("3", i.getStringExtra("portNum"))
        js.guideNavi("")
        // An empty target still opens a screen, carrying placeType 2.
        assertEquals(2, next().getIntExtra("placeType", 0))
    }

    @Test fun pageLinksOpenTheirScreens() {
        js.goBillDetail("shp-7")
        next().let { assertEquals(RunBillDetailActivity::class.java.name, it.component!!.className); assertEquals("shp-7", it.getStringExtra("id")) }
        js.goWebActivity("pages/bill/list")
        // The page path is appended to the app's H5 base address.
        next().let { assertEquals(WebViewWithLocationActivity::class.java.name, it.component!!.className); assertEquals("https://logistics.example/newtransport/#/pages/bill/list", it.getStringExtra("url")) }
        js.goAddYaYunYuan()
        next().let { assertEquals(YaYunYuanRenZhengActivity::class.java.name, it.component!!.className); assertEquals(-1, it.getIntExtra("examineCode", 0)) }
        js.androidGoToDriverPingJia("""{"shippingNo":"SH1"}""")
        next().let { assertEquals(HuPingActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("evaluateRole", 0)) }
        js.isInner("113.8,35.2,300")
        next().let { assertEquals(AmapLocationDialogActivity::class.java.name, it.component!!.className); assertEquals("113.8,35.2,300", it.getStringExtra("address")) }
        // CALL_PHONE is granted first, and the call then goes out as ACTION_CALL on a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        js.androidCallMobileNumber("13900000000")
        next().let { assertEquals(Intent.ACTION_CALL, it.action); assertEquals("tel:13900000000", it.dataString) }
        js.downloadFile("https://files.example/a.pdf")
        assertEquals(Intent.ACTION_VIEW, next().action)
    }

    @Test fun positionCheckAnswersGoBackToThePage() {
        RxBus.getDefault().post(AmapLocationCheckMsg(true))
        // Each RxBus message is answered by evaluating a page function: true gives
        // androidPositionCheck(true) and "cancel" gives btnSta().
        until { web.lastEvaluatedJavascript == "androidPositionCheck(true)" }
        RxBus.getDefault().post(AmapLocationCheckMsg("cancel"))
        until { web.lastEvaluatedJavascript == "btnSta()" }
    }

    @Test fun loadingOverlayAndWaybillQrDialog() {
        js.showLoading()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        js.hideLoading()
        until { ShadowDialog.getLatestDialog()?.isShowing == false }
        js.openQrcode("SH20240001")
        val d = ShadowDialog.getLatestDialog()
        // The QR dialog labels the waybill number it was given.
        assertEquals("运单号: SH20240001", d.findViewById<android.widget.TextView>(R.id.tv_shipno).text.toString())
    }

    @Test fun pickupChecksInAndStartsTrackReporting() {
        Driver.fix(35.2, 113.8)
        js.alctPickup("SHP-D1-sn1")
        // The clock-in is stored under the leading SHP part of SHP-D1-sn1 with roleId 3, and the
        // page is then told through androidFunction().
        until { Stub.server.records("clockIns").any { it.asJsonObject["shippingNo"].asString == "SHP" && it.asJsonObject["roleId"].asString == "3" } }
        until { web.lastEvaluatedJavascript == "androidFunction()" }
        // The order number is kept in preferences, and track points for it reach the trajectories
        // records.
        assertEquals("SHP", RxSPTool.getString(c.get(), "orderNo"))
        until { Stub.server.records("trajectories").any { it.toString().contains("SHP") } }
    }

    @Test fun unloadSignAndPodCheckInAndStopReporting() {
        Driver.fix(35.2, 113.8)
        // orderNo is preset so the test can see unloading clear it.
        RxSPTool.putString(c.get(), "orderNo", "SHU1")
        js.alctUnload("""{"orderNo":"SHU1","code":"410000199001010011","goods":[],"unloadPic":[],"podPic":[]}""")
        until { Stub.server.records("clockIns").any { it.asJsonObject["shippingNo"].asString == "SHU1" && it.asJsonObject["roleId"].asString == "4" } }
        until { web.lastEvaluatedJavascript == "androidUnloadFunction()" }
        assertEquals("", RxSPTool.getString(c.get(), "orderNo"))
        // Unloading records roleId 4, calls androidUnloadFunction(), empties orderNo and
        // broadcasts action com.jy.logistics with isLocation "0".
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.jy.logistics" && it.getStringExtra("isLocation") == "0" })
    }

    @Test fun unloadPhotoUploadFetchesThePagesImageAndReportsBack() {
        Driver.fix(35.2, 113.8)
        // A file is uploaded first to the stub's uploader with the session token, so the page data
        // carries a URL of a stored image.
        val up = java.net.URL(Stub.url + "api/file/Uploader/annexpic").openConnection() as java.net.HttpURLConnection
        up.requestMethod = "POST"; up.doOutput = true
        up.setRequestProperty("Authorization", token)
        up.setRequestProperty("Content-Type", "multipart/form-data; boundary=b51")
        up.outputStream.use { it.write("--b51\r\nContent-Disposition: form-data; name=\"file\"; filename=\"u.jpg\"\r\n\r\nJPEG\r\n--b51--\r\n".toByteArray()) }
        val url = com.google.gson.JsonParser.parseString(up.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["url"].asString
        js.uploadUnLoadImage("""{"orderNo":"SHI1","code":"410000199001010011","unloadPic":["$url"]}""")
        // The bridge reports the upload back as androidUploadUnLoadImage(1) and shows a success
        // toast.
        until { web.lastEvaluatedJavascript == "androidUploadUnLoadImage(1)" }
        assertEquals("补传卸货照成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test fun pickupWithGpsOffReportsNothing() {
        Driver.fix(35.2, 113.8)
        Driver.gps(false)
        js.alctPickup("SHN-sn")
        until { true }
        // With GPS off, pickup stores no clock-in for SHN.
        assertFalse(Stub.server.records("clockIns").any { it.asJsonObject["shippingNo"].asString == "SHN" })
    }

    @Test fun logoutEndsTheSession() {
        js.logout()
        // Logout empties AppConstant.Token and starts the login screen.
        until { AppConstant.Token == "" }
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
    }
}
