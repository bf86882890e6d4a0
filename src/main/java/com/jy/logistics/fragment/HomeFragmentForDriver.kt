/*
 * Shows a driver H5 page in a WebView, bridges it to native code, and feeds it device location,
 * location-check results and PDF indexes. init sets up the WebView, registers a BaseJsForWebView
 * bridge as "android", builds an AMap client that reports a fix every 3 s, loads the page and
 * subscribes to two RxBus messages that call JavaScript functions. File inputs on the page go
 * through onShowFileChooser, a photo dialog, a permission request, then the camera or gallery, and
 * come back through onActivityResult. The pending upload callbacks are shared state that every
 * path must answer once and then reset.
 */
package com.jy.logistics.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Window
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseJsForWebView
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.contract.HomeFragmentForDriverContract
import com.jy.logistics.msg.AmapLocationCheckMsg
import com.jy.logistics.msg.PdfReadMsg
import com.jy.logistics.presenter.HomeFragmentForDriverPresenter
import com.jy.logistics.util.ALCTTool
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseDialog
import com.tencent.smtt.sdk.QbSdk

import java.io.File

class HomeFragmentForDriver : BaseMvpFragment<HomeFragmentForDriverPresenter?>(),
    HomeFragmentForDriverContract.View {

    /**
     * Bridge object built in init and exposed to page scripts under the name "android".
     */
    private var js: BaseJsForWebView? = null

    /**
     * Last fix that arrived with errorCode 0. It stays null until the first success, and failed
     * fixes leave the previous value in place.
     */
    var nowLocation: AMapLocation? = null

    /**
     * Single-Uri form of the pending file callback. cancelCallback and onActivityResult handle it
     * alongside uploadMessageAboveL.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser. The WebView waits until onReceiveValue is called, so the result,
     * cancel and denial paths all answer it and then null it.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Both are set by openCapture before the camera starts. imagePaths is read back in
     * onActivityResult to check that a photo was written.
     */
    private var cameraUri: Uri? = null
    private var imagePaths: String? = null
    override fun initPresenter(): HomeFragmentForDriverPresenter {
        return HomeFragmentForDriverPresenter()
    }

    override fun refreshData() {}
    override fun loadMore() {}

    @SuppressLint("JavascriptInterface")
    override fun init(savedInstanceState: Bundle?) {
        mRootView.findViewById<WebView>(R.id.wv_full).settings.setSupportZoom(true)
        mRootView.findViewById<WebView>(R.id.wv_full).settings.setBuiltInZoomControls(true)
        // A fixed 100% text zoom keeps page text from scaling with the system font size.
        mRootView.findViewById<WebView>(R.id.wv_full).settings.textZoom = 100
        // A wide viewport together with overview mode lays the page out to fit the screen width.
        mRootView.findViewById<WebView>(R.id.wv_full).settings.useWideViewPort = true
        mRootView.findViewById<WebView>(R.id.wv_full).settings.loadWithOverviewMode = true
        mRootView.findViewById<WebView>(R.id.wv_full).webViewClient = MyWebViewClient()
        mRootView.findViewById<WebView>(R.id.wv_full).webChromeClient = MyWebChromeClient()
        mRootView.findViewById<WebView>(R.id.wv_full).settings.setDisplayZoomControls(false)
        mRootView.findViewById<WebView>(R.id.wv_full).settings.javaScriptCanOpenWindowsAutomatically =
            true
        // Every load bypasses the cache and fetches from the network.
        mRootView.findViewById<WebView>(R.id.wv_full).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val webSetting: WebSettings = mRootView.findViewById<WebView>(R.id.wv_full).settings
        webSetting.domStorageEnabled = true
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.setAllowContentAccess(true)
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false)
        webSetting.setAllowUniversalAccessFromFileURLs(false)
        webSetting.javaScriptEnabled = true
        // mixedContentMode only exists from API 21. This check applies it on API 22 and later,
        // letting https pages load http resources.
        if (Build.VERSION.SDK_INT > 21) {
            mRootView.findViewById<WebView>(R.id.wv_full).settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // The bridge is registered before loadUrl below, so page scripts can find window.android
        // as soon as the page runs.
        js = BaseJsForWebView(activity, mRootView.findViewById<WebView>(R.id.wv_full))
        mRootView.findViewById<WebView>(R.id.wv_full).addJavascriptInterface(js!!, "android")
        // The constructor can throw. mLocationClient then stays null, and the ?. calls below skip
        // location setup.
        try {
            mLocationClient = AMapLocationClient(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //定位监听
        mLocationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation.errorCode == 0) {
                ALCTTool.getLocation(activity, aMapLocation)
                nowLocation = aMapLocation
            } else {
                mLocationClient!!.stopLocation()
                mLocationClient!!.startLocation()
            }
        }
        mLocationClient?.setLocationListener(mLocationListener)
        val mLocationOption = AMapLocationClientOption()
        // 3 * 1000 = 3000 ms between location updates.
        mLocationOption.interval = 3 * 1000.toLong()
        // With the cache off, each callback carries a fresh fix rather than a cached one.
        mLocationOption.isLocationCacheEnable = false
        mLocationClient?.setLocationOption(mLocationOption)
        // Lets the AMap SDK serve location requests that come from the page in this WebView.
        mLocationClient?.startAssistantLocation(mRootView!!.findViewById<WebView>(R.id.wv_full))

        var url = AppConstant.h5NewUrl
        // Each "//newtransport" becomes "/newtransport", then the fragment's type is appended. For
        // example, a base of "h/x//newtransport/p" with type "T" gives
        // "h/x/newtransport/p?identity=T". requireArguments throws when no arguments are set, and
        // newInstance always sets them.
        url = url.replace("//newtransport", "/newtransport") + "?identity=" + requireArguments().getString(
            "type"
        )
        Log.e("lyd", "url==$url")

        mRootView!!.findViewById<WebView>(R.id.wv_full).loadUrl(url)
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判读设备是否启动了GPS定位功能
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationClient?.startLocation()
        }

        // The subscriptions are made after the page load starts. Events are then turned into
        // JavaScript calls on that page.
        toPostLocationResultToWebView()
    }

    /**
     * Registers two RxBus subscriptions tied to this fragment. A location-check message calls
     * btnSta() when cancelOrSure is "cancel"; otherwise it calls androidPositionCheck with
     * isContains, so true gives "androidPositionCheck(true)". A PdfReadMsg with index 3 calls
     * "getAndroidPdfIndex(3)". JavaScript return values are ignored, and view!! needs the
     * fragment's view to exist when an event arrives.
     */
    private fun toPostLocationResultToWebView() {
        RxBus.getDefault().subscribe(
            this,
            object : RxBus.Callback<AmapLocationCheckMsg?>() {
                override fun onEvent(checkMsg: AmapLocationCheckMsg?) {
                    val contains = checkMsg!!.isContains
                    if ("cancel" == checkMsg.cancelOrSure) {
                        Log.e("lyd", "method==btnSta()")
                        view!!.findViewById<WebView>(R.id.wv_full)
                            .evaluateJavascript("btnSta()") { value: String? -> }
                    } else {
                        val method = "androidPositionCheck($contains)"
                        Log.e("lyd", "method==$method")
                        view!!.findViewById<WebView>(R.id.wv_full).evaluateJavascript(
                            method
                        ) { value: String? -> }
                    }
                }
            })
        RxBus.getDefault().subscribe(
            this,
            object : RxBus.Callback<PdfReadMsg>() {
                override fun onEvent(t: PdfReadMsg) {
                    Log.e("lyd", "收到上个WebView页面传来的" + t.index)
                    val method = "getAndroidPdfIndex(" + t.index + ")"
                    view!!.findViewById<WebView>(R.id.wv_full)
                        .evaluateJavascript(method) { value: String? -> }
                }
            })
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_driver
    }

    /**
     * The request codes let onActivityResult tell a camera result (121) from a gallery result
     * (122).
     */
    companion object {
        private const val CAMERA_RESULT_CODE = 121
        private const val PHOTO_CHOOSER_RESULT_CODE = 122
        private var homeFragmentForDriver: HomeFragmentForDriver? = null
        /**
         * Returns one cached instance, replacing its arguments on every call. onDestroy clears the
         * cache, so the next call after that builds a new fragment.
         */
        fun newInstance(type: String): HomeFragmentForDriver? {
            if (homeFragmentForDriver == null) {
                homeFragmentForDriver = HomeFragmentForDriver()
            }
            val bundle = Bundle()
            bundle.putString("type", type)
            homeFragmentForDriver!!.arguments = bundle
            return homeFragmentForDriver
        }
    }

    /**
     * Only shouldOverrideUrlLoading changes behaviour. The other overrides just call super.
     */
    private class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Every navigation is consumed by returning true. A URL whose host differs from the host
         * of h5NewUrl is dropped without loading. A same-host URL is loaded in this same WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (Uri.parse(url).host != Uri.parse(AppConstant.h5NewUrl).host) {
                return true
            }
            view.loadUrl(url)
            return true
        }

        override fun doUpdateVisitedHistory(webView: WebView, s: String, b: Boolean) {
            super.doUpdateVisitedHistory(webView, s, b)
        }

        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            // The default WebViewClient handling cancels the load when a certificate error occurs.
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
        }
    }

    /**
     * An inner class, so it can set the fragment's upload callbacks and call requireActivity and
     * openImageChooserActivity.
     */
    private inner class MyWebChromeClient : WebChromeClient() {

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback
        ) {
            // Grants geolocation to any requesting origin. Passing retain=false means the grant is
            // not remembered, so the prompt path runs again next time.
            callback.invoke(origin, true, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // newProgress runs from 0 to 100, and multiplying by 100 maps it onto the window
            // progress scale of 0 to 10000. For example, 45 becomes 4500.
            requireActivity().window.setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100)
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onShowFileChooser(
            webView: WebView,
            valueCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning true promises that valueCallback will be answered later. The chooser
            // params are not used; the dialog always offers camera or gallery.
            uploadMessageAboveL = valueCallback
            openImageChooserActivity()
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Alerts are confirmed at once with no UI, so page scripts never block on alert().
            result?.confirm()
            return true
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Confirm dialogs are answered as cancelled, so confirm() in the page always returns
            // false.
            result?.cancel()
            return true
        }
    }

    /**
     * Answers any pending callback with null, which the WebView treats as "no file chosen", and
     * clears the field. The page can then open a chooser again, and a later result cannot be
     * delivered twice.
     */
    private fun cancelCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL!!.onReceiveValue(null)
            uploadMessageAboveL = null
        }
        if (uploadMessage != null) {
            uploadMessage!!.onReceiveValue(null)
            uploadMessage = null
        }
    }

    /**
     * Shows the camera/gallery/cancel dialog. Any click reaches the dismiss below right away,
     * before the permission result comes back, and dismiss does not fire the cancel listener.
     * Camera and gallery therefore leave the callback pending for onActivityResult or the denial
     * path.
     */
    private fun openImageChooserActivity() {
        var dialog = PhotoChooseDialog(activity)
        dialog.show()
        dialog.setOnClickListener { id ->
            when (id) {
                R.id.txt_camera -> {
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openCapture()
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                doNotAskAgain: Boolean
                            ) {
                                // On denial a toast asks for camera and storage permission, and
                                // the page is answered with null so it does not stay waiting.
                                EToastUtils.show("请开启拍照和存储权限")
                                cancelCallback()
                            }
                        })
                }
                R.id.txt_cancel -> {
                    cancelCallback()
                }
                R.id.txt_photo -> {
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openPick()
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启存储权限")
                                cancelCallback()
                            }
                        })
                }
            }
            dialog.dismiss()
        }
        // Back or outside-touch cancellation of the dialog releases the pending callback.
        dialog.setOnCancelListener { cancelCallback() }
    }

    /**
     * Stays null if the AMapLocationClient constructor threw in init.
     */
    private var mLocationClient: AMapLocationClient? = null

    private var mLocationListener: AMapLocationListener? = null

    /**
     * Restarts location updates by stopping then starting. It does nothing when no client was
     * created.
     */
    fun startLocation() {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        QbSdk.clearAllWebViewCache(activity, true)
        homeFragmentForDriver = null
    }

    fun openPick() {
        // Opens the system image picker for one image. The result comes back under
        // PHOTO_CHOOSER_RESULT_CODE.
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, PHOTO_CHOOSER_RESULT_CODE)
    }

    fun openCapture() {
        try {
            // openCapture creates the file first and hands the camera its Uri as EXTRA_OUTPUT. The
            // camera writes the full image there instead of returning a thumbnail in the Intent.
            imagePaths = FilePath.getCacheImageFilePath()
            val file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            // The grant flags let the camera app write through the Uri made by UriUtils.file2Uri.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(captureIntent, CAMERA_RESULT_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes results by request code: camera (121), gallery (122), or any other code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_RESULT_CODE) {
            val file = File(imagePaths)
            // openCapture already created the file, so its existence alone proves nothing. A zero
            // length means no photo was written, and that case is treated as a cancel.
            if (resultCode != RESULT_OK || !file.exists() || file.length() == 0L) {
                cameraUri = Uri.parse("")
                cancelCallback()
                return
            }
            // The captured file is passed to ImageUtils.afterOpenCamera before cameraUri is handed
            // to the page.
            ImageUtils.afterOpenCamera(imagePaths, context)
            val result = cameraUri
            // The array callback is preferred. Only one pending callback is answered, and it is
            // then reset.
            if (uploadMessageAboveL != null) {
                val a = arrayOf(result!!)
                uploadMessageAboveL!!.onReceiveValue(a)
                uploadMessageAboveL = null
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE) {
            // A gallery result with nothing pending is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return
            }
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(resultCode, data)
            } else if (uploadMessage != null) {
                val result: Uri? = ImageUtils.getUri(data, context)
                if (result == null) return
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        } else {
            // For other request codes, only a cancel releases the pending callbacks.
            if (resultCode == RESULT_CANCELED) {
                cancelCallback()
            }
        }
    }

    /**
     * Builds the Uri array for the array callback. Any result other than RESULT_OK, or a missing
     * Intent, gives null, which the page treats as cancelled.
     */
    private fun onActivityResultAboveL(resultCode: Int, data: Intent?) {
        if (uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (data != null) {
                var dataString = data.dataString
                var clipData: ClipData? = data.getClipData()
                if (clipData != null) {
                    // ClipData carries multiple selections, one Uri per item. For example, 2 items
                    // give an array of 2.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                // When a single data Uri is present, it replaces any ClipData array, so the page
                // receives exactly one element.
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }
}
