/*
 * Shows the page named by the launching intent's "url" extra in a Tencent WebView under a title
 * bar, exposes a BaseJs object to the page's scripts as "android", and starts an AMap location
 * client whose fixes go to ALCTTool. File inputs on the page are handled natively. The chrome
 * client stores the page's callback in uploadMessageAboveL or uploadMessage, and
 * openImageChooserActivity offers camera or gallery. onActivityResult or cancelCallback then
 * answers that stored callback and clears it. upload posts a shipping number with Baidu
 * coordinates to the server, and the progress methods toggle a loading overlay from any thread.
 */
package com.jy.logistics.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alct.mdp.model.Location;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jy.logistics.R;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BaseJs;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.net.RxScheduler;
import com.jy.logistics.util.ALCTTool;
import com.jy.logistics.util.GsonBinder;
import com.jy.logistics.util.ImageUtils;
import com.jy.logistics.util.image.FilePath;
import com.jy.logistics.util.permission.PermissionInterceptor;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.PhotoChooseDialog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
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

public class WebViewWithTitleActivity extends AppCompatActivity {
    /**
     * Pending single-Uri file callback from the openFileChooser overloads; it is set before the
     * chooser dialog opens and nulled once answered.
     */
    private ValueCallback<Uri> uploadMessage;   // 表单的数据信息
    /**
     * Pending multi-Uri file callback from onShowFileChooser; onActivityResultAboveL and
     * cancelCallback answer it and then null it so it is never answered twice.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;   // 5.0及其以上的数据信息
    private final static int PHOTO_CHOOSER_RESULT_CODE = 122;   // 本地相册回调
    private final static int CAMERA_RESULT_CODE = 121;   // 拍照回调
    private final static int FILE_CHOOSER_RESULT_CODE = 123;    // 选择文件回调
    /**
     * Path of the file the camera was told to write into, set by openCapture and checked for
     * existence in onActivityResult.
     */
    private String imagePaths;// 保存图片路径
    /**
     * Content Uri for imagePaths, handed to the camera as EXTRA_OUTPUT and later returned to the
     * page.
     */
    private Uri cameraUri; //拍摄照片Uri

    private WebView wv_full;
    private ProgressBar pbAd;

    protected View bg_status;
    protected TextView title_tv;
    protected RelativeLayout loading_layout;
    /**
     * One-shot flag: when true, the next history update clears the WebView history and resets it
     * to false.
     */
    private boolean IS_NEED_CLAER = false;
    private BaseJs js;

    /**
     * Stays null if construction throws, and every later use checks for null.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the activity must be started with extras; the
        // "title" and "url" extras are read here and below.
        String titleStr = getIntent().getExtras().getString("title");

        RxFileTool.cleanInternalCache(this);    // 清楚内部缓存
        RxFileTool.cleanExternalCache(this);    // 清楚外部缓存
        // Runs before super.onCreate, so the permission request is issued while the activity is
        // still being created.
        isApplyPermission();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_title);
        // Together with the transparent status bar, content is drawn under the status bar, so
        // bg_status is sized below to exactly the status bar height to push the toolbar down.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        // The "考试" title hides the whole toolbar; any other title, including null, shows it.
        if ("考试".equals(titleStr)) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        bg_status=findViewById(R.id.bg_status);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(titleStr);
        LinearLayout left_ll = findViewById(com.jy.hypt.R.id.left_ll);
        left_ll.setOnClickListener(view -> finish());

        //修改背景透明图高度
        LinearLayout.LayoutParams toolbar_layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RxBarTool.getStatusBarHeight(this));
        bg_status.setLayoutParams(toolbar_layout);

        wv_full = findViewById(com.jy.hypt.R.id.wv_full);
        pbAd = findViewById(R.id.pb_ad);
        loading_layout = findViewById(R.id.loading_layout);
        // 为WebView配置参数
        WebSettings settings = wv_full.getSettings();
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setTextZoom(100);//禁止调整字体大小
        // Wide viewport plus overview mode makes pages without their own viewport fit the screen
        // width.
        wv_full.getSettings().setUseWideViewPort(true);
        wv_full.getSettings().setLoadWithOverviewMode(true);

        wv_full.setWebViewClient(new MyWebViewClient());
        wv_full.setWebChromeClient(new MyWebChromeClient());
        wv_full.getSettings().setDisplayZoomControls(false);//不显示放大缩小按钮
        wv_full.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取其他的本地文件,Android 4.1前默认允许,4.1+默认禁止
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https),Android 4.1前默认允许,4.1+默认禁止
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 开启javascript设置
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT > 21) {
            // 允许https页面加载http资源
            wv_full.getSettings().setMixedContentMode(0);
        }

        // 注册JS接口
        js = new BaseJs(this, wv_full);
        // Page scripts reach the BaseJs methods through the global name "android", so renaming it
        // breaks every page call.
        wv_full.addJavascriptInterface(js, "android");

        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each location fix is forwarded to ALCTTool.getLocation together with this activity.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                ALCTTool.getLocation(WebViewWithTitleActivity.this, amapLocation);
            }
        };
        //设置定位回调监听
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Cache disabled so each callback carries a fresh fix rather than a cached one.
            option.setLocationCacheEnable(false);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }


        // Same extra that shouldOverrideUrlLoading re-reads to get the allowed host.
        String url = getIntent().getExtras().getString("url");
        Log.e("lyd", "加载的url==" + url);
        wv_full.loadUrl(url);
    }

    /**
     * Requests the storage and location permissions unless the phone string saved in preferences
     * equals the literal compared here.
     */
    private void isApplyPermission() {
        String phone = RxSPTool.getString(this, "phone");
        if (!"10000000000".equals(phone)) {
            applyPermission();
        }
    }

    private void applyPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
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
        // The location client is stopped before it is destroyed, and both happen before the
        // WebView teardown and super.onDestroy.
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (wv_full != null) {
            // Loading is stopped and child views are removed before destroy(). The field is then
            // nulled so nothing touches the destroyed instance.
            wv_full.stopLoading();
            //退出时调用此方法，移除绑定的服务，否则某些特定系统会报错
            wv_full.removeAllViews();
            wv_full.destroy();
            wv_full = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() { // 监听系统返回键
        // Back walks the page's own history first; only when none is left does it set result code
        // 202 and close.
        if (wv_full.canGoBack()) {
            wv_full.goBack();
        } else {
            setResult(202);
            finish();
        }
    }

    /**
     * 自定义WebViewClient，复写方法：shouldOverrideUrlLoading
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Both branches return true, so the WebView never navigates on its own. A link whose host
         * differs from the opening URL's host is dropped silently, while a same-host link is
         * loaded explicitly. TextUtils.equals treats two null hosts as equal, so two host-less
         * URLs also load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only links on the opened page's host load here, where the "android" bridge is exposed.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getExtras().getString("url")).getHost())) {
                return true;
            }
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
            super.doUpdateVisitedHistory(webView, s, b);
            if (IS_NEED_CLAER) {
                wv_full.clearHistory();
                IS_NEED_CLAER = false;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // The load is always cancelled on an SSL error, so pages with certificate problems do
            // not display.
            sslErrorHandler.cancel();
        }
    }

    /**
     * Sends the Baidu longitude and latitude from location plus shippingNo as a JSON body to the
     * complete endpoint, with id appended to the path; for example, id 5 posts to
     * ".../complete/5". A successful reply is silent. A non-2xx status, an empty body, a body code
     * other than 200, or a transport error each show the "打卡失败" toast.
     */
    public void upload(final String shippingNo, Location location, final int id) {
        Map<String, String> param = new HashMap<>();
        // The + "" turns the numeric coordinates into strings, because the map only holds String
        // values.
        param.put("longitude", location.getBaiduLongitude() + "");
        param.put("latitude", location.getBaiduLatitude() + "");
        param.put("shippingNo", shippingNo);
        RetrofitManager.getRetrofitManager();
        RetrofitManager.getApiService()
                .postjson("api/transport/ShippingApp/complete/" + id,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(param)))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<BaseBean> respons) {
                        if (!respons.isSuccessful() || respons.body() == null || respons.body().getCode() != 200) {
                            EToastUtils.show("打卡失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EToastUtils.show("打卡失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 自定义WebChromeClient，复写打开文件选择器的回调方法，来打开本地文件选择器选择文件。
     *
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value re-shows a hidden bar and updates it, so a
            // new navigation brings the bar back.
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
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning false leaves alert dialogs to the WebView's default handling.
            return false;
        }

        // 5.0-及其以上回调此方法
        @Override
        public boolean onShowFileChooser(WebView mWebView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true commits this activity to answer filePathCallback later, either with
            // Uris from onActivityResult or with null from cancelCallback; otherwise the page's
            // file input stays waiting.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        // <5.0回调方法
        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Wraps the Tencent callback as an android.webkit ValueCallback via a method
            // reference, so the same uploadMessage field and answer path serve both types.
            uploadMessage = valueCallback::onReceiveValue;
            openImageChooserActivity();
        }

        //For Android < 3.0　　hide
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        //For 3.0 <= Android < 4.1　　hide
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        //For Android > 4.1　　hide
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }
    }

    /**
     * 当不打开图片或视频选择器时，设置接收到的值为null
     */
    public void cancelCallback() {
        if (null != uploadMessageAboveL) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }

        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * 弹出选择图片或视频对话框 选择器点击事件方法
     */
    private void openImageChooserActivity() {
        // The dialog is shown before its listeners are attached; the click listener handles
        // cancel, camera and gallery, and the cancel listener covers back or outside-tap
        // dismissal.
        final PhotoChooseDialog photoChooseDialog = new PhotoChooseDialog(this);
        photoChooseDialog.show();
        photoChooseDialog.setOnClickListener(new PhotoChooseDialog.OnClickListener() {
            @Override
            public void onClick(int fromId) {
                // Each branch either leads to a result-producing activity or calls cancelCallback,
                // so the stored file callback always gets an answer.
                if (fromId == R.id.txt_cancel) { // 取消选择
                    cancelCallback();
                } else if (fromId == R.id.txt_camera) {   // 打开相机拍照

                    XXPermissions.with(WebViewWithTitleActivity.this)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    openCapture(); //打开拍照界面
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    EToastUtils.show("请开启拍照和存储权限");
                                    // On denial the pending callback is released so the page's
                                    // file input can be used again.
                                    cancelCallback();
                                }
                            });
                } else if (fromId == R.id.txt_photo) {  // 打开本地图库选择图片

                    XXPermissions.with(WebViewWithTitleActivity.this)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    openPick(); //打开相册列表
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    EToastUtils.show("请存储权限");
                                    cancelCallback();
                                }
                            });
                }
                // Runs for every button, while the camera or gallery permission request may still
                // be pending.
                photoChooseDialog.dismiss();
            }
        });
        photoChooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelCallback();
            }
        });
    }

    /**
     * 本地文件选择器
     */
    private void openFile() {
        // type的值是MIME类型
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits choices to content that can be
        // opened as a stream; the result lands in the PHOTO/FILE branch of onActivityResult.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 本地相册选择图片
     */
    private void openPick() {
        // ACTION_PICK on the external images collection returns one image Uri in the result
        // intent's data.
        Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentPhoto, PHOTO_CHOOSER_RESULT_CODE);
    }

    /**
     * 启动相机拍照
     */
    private void openCapture() {
        try {
            // A new cache file path is created for each capture. The file is created up front and
            // its Uri passed as EXTRA_OUTPUT, so the camera writes the full image there instead of
            // returning a thumbnail.
            imagePaths = FilePath.getCacheImageFilePath();
            File imageFile = new File(imagePaths);
            FileUtils.createOrExistsFile(imageFile);
            cameraUri = UriUtils.file2Uri(imageFile);
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The grant flags let the camera app read and write the Uri this app provides.
            intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intentCapture, CAMERA_RESULT_CODE);
        } catch (Exception e) {
            // Any failure building the file or Uri releases the pending callback so the page is
            // not left waiting.
            e.printStackTrace();
            cancelCallback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CAMERA_RESULT_CODE) {  // 当是拍照时
            // A cancelled capture or a missing output file both end with cancelCallback, so the
            // page gets null rather than an empty image.
            if (resultCode != RESULT_OK) {
                cancelCallback();
                return;
            } else if (!new File(imagePaths).exists()) {
                cameraUri = Uri.parse("");
                cancelCallback();
                return;
            }
            Log.e("打印图片地址", imagePaths);
            // The captured file is passed to ImageUtils.afterOpenCamera before its Uri is handed
            // to the page.
            ImageUtils.afterOpenCamera(imagePaths, this);
            Uri uri = cameraUri;
            // Only one callback is answered: the array form is preferred, otherwise the single-Uri
            // form, and whichever is answered is then cleared.
            if (null != uploadMessageAboveL) { //5.0以上版本
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }

        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE || requestCode == FILE_CHOOSER_RESULT_CODE) { // 相册和本地文件获取返回
            // Nothing is pending, for example after a cancel already answered it, so the result is
            // ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;

            Uri result = intent == null ? null : intent.getData();
            if (uploadMessageAboveL != null) {  //5.0以上版本
                // The multi-Uri path is decoded in onActivityResultAboveL, which also handles
                // non-OK result codes by sending null.
                onActivityResultAboveL(resultCode, intent);
            } else if (uploadMessage != null) {
                // The single-Uri path gets its Uri from ImageUtils.getUri; when that is null the
                // method returns before answering.
                Uri uri = ImageUtils.getUri(intent, this);

                if (uri == null) {
                    return;
                }
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else {
            // For any other request code only a cancellation releases the pending callback; other
            // results are ignored.
            if (resultCode == RESULT_CANCELED) {
                cancelCallback();
            }
        }
    }

    @SuppressWarnings("null")
    private void onActivityResultAboveL(int resultCode, Intent intent) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // A non-OK result or a missing intent leaves results null, which the page receives as "no
        // file chosen".
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // With ClipData, every selected item becomes one array slot; three picked images give
            // an array of length 3.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A data string takes precedence and replaces any ClipData array with a single-element
            // array holding that Uri.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Posts to the UI thread so it can be called from any thread; loading_layout is assigned in
     * onCreate, so it must not run before then.
     */
    public void hideProgressDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading_layout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same UI-thread posting as hideProgressDialog, making the overlay visible instead of hiding
     * it.
     */
    public void showProgressDialog() {
        // 防止在子线程调用Dialog造成的报错
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading_layout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
