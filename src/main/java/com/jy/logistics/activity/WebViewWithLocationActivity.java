/*
 * Hosts a full-screen WebView for the page named by the intent's "url" extra. It exposes a
 * JavaScript bridge, feeds location updates to ALCTTool, and answers the page's file inputs with a
 * camera photo or a gallery pick. A file request from the page stores its callback in
 * onShowFileChooser, then openImageChooserActivity shows a dialog. After the needed permissions,
 * openCapture or openPick starts an activity, and onActivityResult routes the result back through
 * onActivityResultAboveL or chooseAbove. cancelCallback answers with null when the user backs out.
 * upload posts a clock-in with a shipping number and the coordinates of a Location.
 */
package com.jy.logistics.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alct.mdp.model.Location;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jy.logistics.R;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BaseJsForWebView;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.net.RxScheduler;
import com.jy.logistics.util.ALCTTool;
import com.jy.logistics.util.GsonBinder;
import com.jy.logistics.util.ImageUtils;
import com.jy.logistics.util.image.FilePath;
import com.jy.logistics.util.permission.PermissionInterceptor;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.PhotoChooseDialog;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class WebViewWithLocationActivity extends AppCompatActivity{

    /**
     * Bridge object built with this activity and the WebView and registered under the name
     * "android", so page scripts reach it as window.android.
     */
    private BaseJsForWebView js;
    /**
     * Stays null when construction throws in onCreate; onCreate and onDestroy both check for null
     * before using it.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener;
    private WebView wv_full;
    private ProgressBar pbAd;
    /**
     * One-shot flag read in doUpdateVisitedHistory: when true, the back stack is cleared after the
     * next history update and the flag goes back to false.
     */
    private boolean IS_NEED_CLAER = false;
    protected RelativeLayout loading_layout;
    protected View bg_status;

    /**
     * Request codes that onActivityResult uses to tell the camera result apart from the photo
     * pick; FILE_CHOOSER_RESULT_CODE takes the same branch as the photo code.
     */
    private static final int CAMERA_RESULT_CODE = 121;
    private static final int PHOTO_CHOOSER_RESULT_CODE = 122;
    private static final int FILE_CHOOSER_RESULT_CODE = 123;
    /**
     * Pending answer to the page's file input, in single-Uri form; uploadMessageAboveL below is
     * the array form set by onShowFileChooser. The page waits until the callback is invoked, so
     * the result paths invoke it, with null on cancel, and then clear the field.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Path and URI of the file the camera writes to; both are set in openCapture and read back in
     * chooseAbove.
     */
    private String imagePaths;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Internal and external caches are emptied each time the activity is created, before the
        // layout or WebView exist.
        RxFileTool.cleanInternalCache(this);
        RxFileTool.cleanExternalCache(this);

        // The permission prompt starts before super.onCreate; its result does not block the rest
        // of setup.
        isApplyPermission();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_huawei);
        // 全屏、状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        bg_status = (View) findViewById(R.id.bg_status);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, RxBarTool.getStatusBarHeight(this));
        bg_status.setLayoutParams(linearParams);
        //初始化控件
        wv_full = (WebView) findViewById(com.jy.hypt.R.id.wv_full);

        pbAd = (ProgressBar) findViewById(R.id.pb_ad);
        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        wv_full.getSettings().setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        wv_full.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        wv_full.getSettings().setTextZoom(100);
        wv_full.getSettings().setUseWideViewPort(true);
        wv_full.getSettings().setLoadWithOverviewMode(true);

        wv_full.setWebViewClient(new MyWebViewClient());
        wv_full.setWebChromeClient(new MyWebChromeClient());
        //不显示webview缩放按钮
        wv_full.getSettings().setDisplayZoomControls(false);
        wv_full.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许webview对文件的操作
        WebSettings mWebSettings = wv_full.getSettings();
        mWebSettings.setDomStorageEnabled(true);//是否允许存储
        //设置字符编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        //设置是否支持ContentProvier
        mWebSettings.setAllowContentAccess(true);
        //设置是否允许使用webview访问文件
        mWebSettings.setAllowFileAccess(true);
        // File access is allowed, but scripts from file URLs may not read other files or other
        // origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setJavaScriptEnabled(true);

        // The check holds from API 22 up; on those versions HTTP resources inside an HTTPS page
        // are blocked.
        if (Build.VERSION.SDK_INT > 21) {
            wv_full.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //js代码
        js = new BaseJsForWebView(this,wv_full);
        wv_full.addJavascriptInterface(js,"android");

        // If the client cannot be built, the exception is only printed and location tracking is
        // skipped below.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each location fix is passed on to ALCTTool.getLocation together with this activity.
        mLocationListener = (AMapLocation amapLocation) -> ALCTTool.getLocation(WebViewWithLocationActivity.this,amapLocation);
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置是否使用缓存定位，默认为true
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startAssistantLocation(wv_full);
            mLocationClient.startLocation();
        }

        //load url
        wv_full.loadUrl(getIntent().getExtras().getString("url"));
    }

    private void isApplyPermission() {
        // The permission request is skipped only when the stored "phone" preference equals this
        // fixed string; for any other value, including a missing one, it runs.
        if (!"10000000000".equals(RxSPTool.getString(this,"phone"))){
            applyPermission();
        }
    }

    private void applyPermission() {

        // Requests storage and location permissions. A grant does nothing extra, and a denial only
        // shows a toast, so the page loads either way.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                // 申请多个权限
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                //设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        EToastUtils.show("请开启定位和存储权限");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the client is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (wv_full != null) {
            // The WebView stops loading and drops its child views before being destroyed, then the
            // field is nulled.
            wv_full.stopLoading();
            wv_full.removeAllViews();
            wv_full.destroy();
            wv_full = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first; only at the first page does the activity
        // finish, reporting result code 202 to its caller.
        if (wv_full.canGoBack()) {
            wv_full.goBack();
        }
        else {
            setResult(202);
            finish();
        }
    }

    /**
     * Builds a JSON body from the Location's longitude and latitude, converted to strings by the
     * "" concatenation, and the shipping number. The body is posted to a path ending in the role
     * id, e.g. roleId 3 gives "api/transport/ShippingApp/complete/3".
     */
    public void upload(String shippingNo, Location location, int roleId) {
        //打卡
        Map<String, String> bodyparams = new HashMap<>();
        bodyparams.put("longitude", "" + location.getBaiduLongitude());
        bodyparams.put("latitude", "" + location.getBaiduLatitude());
        bodyparams.put("shippingNo", shippingNo);
        RetrofitManager.getRetrofitManager().getApiService()
                .postjson("api/transport/ShippingApp/complete/" + roleId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonBinder.toJsonStr(bodyparams)))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<BaseBean> response) {
                        // Counts as a failure when the HTTP status is not successful, the body is
                        // empty or the body's code is not 200; success shows nothing.
                        if (!response.isSuccessful() || response.body() == null || response.body().getCode() != 200) {
                            EToastUtils.show("打卡失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show the same failure toast as a rejected
                        // response.
                        EToastUtils.show("打卡失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only links on the opened page's host load here, where the "android" bridge is exposed.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getExtras().getString("url")).getHost())) {
                // Returning true without loading drops the navigation, so a link to another host
                // does nothing.
                return true;
            }
            // Returning true after loading manually keeps same-host links inside this WebView
            // instead of handing them to another app.
            view.loadUrl(url);                                               //用我们自己的webview 打开这条链接
            return true;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String currentUrl, boolean isRedirect) {
            super.doUpdateVisitedHistory(view, currentUrl, isRedirect);
            if (IS_NEED_CLAER) {
                wv_full.clearHistory();
                IS_NEED_CLAER = false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it and sets its progress, e.g. 40
            // makes it visible at 40.
            if (newProgress == 100) {
                pbAd.setVisibility(View.GONE);
            } else {
                if (pbAd.getVisibility() == View.GONE)
                    pbAd.setVisibility(View.VISIBLE);
                pbAd.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is kept for the result handlers; returning true tells the WebView the
            // app will answer it.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

    }

    /**
     * Answers whichever callback is pending with null and clears it, so the page's file input can
     * be used again.
     */
    public void cancelCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * The dialog has three outcomes. Cancel answers null. Camera asks for camera and storage
     * permissions, then opens the camera. Photo asks for storage permission, then opens the
     * gallery. A denial answers null as well.
     */
    private void openImageChooserActivity() {
        PhotoChooseDialog dialog = new PhotoChooseDialog(this);
        dialog.show();
        dialog.setOnClickListener((viewId) -> {
            if (viewId == R.id.txt_cancel) {
                cancelCallback();
            } else if (viewId == R.id.txt_camera) {
                //拍照
                XXPermissions.with(this)
                        // 申请单个权限
                        .permission(Permission.CAMERA)
                        // 申请多个权限
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        //设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openCapture();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                EToastUtils.show("请开启拍照和存储权限");
                                cancelCallback();
                            }
                        });



            } else if (viewId == R.id.txt_photo) {
                XXPermissions.with(this)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        //设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openPick();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                EToastUtils.show("请存储权限");
                                cancelCallback();
                            }
                        });

            }
            // The dialog closes right after a choice; permission results and the started activity
            // arrive later.
            dialog.dismiss();
        });
        // Closing the dialog by back or an outside tap answers the page with null; dismiss() after
        // a choice does not fire this listener.
        dialog.setOnCancelListener((dialogInterface) -> cancelCallback());


    }

    private void openPick() {
        // Picks from external images; the result returns under PHOTO_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_CHOOSER_RESULT_CODE);
    }

    private void openCapture() {
        try {
            // The target file is created if missing and turned into a URI given as EXTRA_OUTPUT,
            // with grant flags so the camera app can write it. Any exception answers the page with
            // null.
            imagePaths = FilePath.getCacheImageFilePath();
            File file = new File(imagePaths);
            FileUtils.createOrExistsFile(file);
            cameraUri = UriUtils.file2Uri(file);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(captureIntent, CAMERA_RESULT_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            cancelCallback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("lyd", "onActivityResult执行");
        // The camera result is handled only while an array-form callback is pending.
        if (requestCode == CAMERA_RESULT_CODE) {
            Log.e("lyd", "onActivityResult CAMERA_RESULT_CODE执行");
            if (uploadMessageAboveL != null) {
                Log.e("lyd", "onActivityResult uploadMessageAboveL执行");
                chooseAbove(resultCode, data);
            }
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE || requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending, the result is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(resultCode, data);
            } else {
                // Single-Uri path: ImageUtils.getUri turns the returned intent into a URI; when it
                // gives null the method returns without invoking the callback.
                Uri result = ImageUtils.getUri(data, this);
                if (null == result) {
                    return;
                }
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // For any other request code, a cancelled result clears the pending callbacks with
            // null.
            if (resultCode == RESULT_CANCELED) {
                cancelCallback();
            }
        }
    }

    /**
     * Results stay null unless the pick returned RESULT_OK with data. ClipData items fill an
     * array, but a data string replaces it when present, so a pick returning one data URI yields a
     * one-element array. The callback is then answered and cleared.
     */
    private void onActivityResultAboveL(int resultCode, Intent data) {
        if (uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    /**
     * On RESULT_OK, the photo file must exist. It is passed to ImageUtils.afterOpenCamera, then
     * cameraUri goes to whichever callback is set. Any other result answers the array callback
     * with null.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("lyd", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            // Returning here skips the final clearing, so uploadMessageAboveL stays set.
            if (!new File(imagePaths).exists()) {
                cameraUri = Uri.parse("");
                return;
            }
            Log.e("打印图片地址", imagePaths);
            // Runs on the saved file before its URI is handed to the page.
            ImageUtils.afterOpenCamera(imagePaths,this);

            Uri result = cameraUri;
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;

            }


        } else {
            uploadMessageAboveL.onReceiveValue(null);
        }
        uploadMessageAboveL = null;
    }



    /**
     * Can be called from any thread; the visibility change is posted to the UI thread.
     */
    public void hideProgressDialog() {
        try {
            runOnUiThread(() -> loading_layout.setVisibility(View.GONE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        try {
            runOnUiThread(() -> loading_layout.setVisibility(View.VISIBLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
