/*
 * Bridges a WebView page to native code: each method marked @JavascriptInterface can be called
 * from the page's JavaScript to read stored settings, open native screens with a Bundle, check GPS
 * or a circular geofence, or run the ALCTTool pickup and unload flows. The unload flow is a chain
 * of asynchronous Handler callbacks: alctUnload, then doUpload over the unload pictures, then
 * alctSign, then alctPod, then doUpload over the pod pictures, then a finishing step that notifies
 * the host activity and the page. The fields path, index, alctType and alctLocation are shared by
 * every step of that chain, so only one chain can run correctly at a time. Bridge calls arrive off
 * the UI thread, which is why WebView and page callbacks are posted through runOnUiThread.
 */
package com.jy.logistics.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jy.logistics.R;
import com.jy.logistics.activity.AmapLocationDialogActivity;
import com.jy.logistics.activity.HuPingActivity;
import com.jy.logistics.activity.MainActivity;
import com.jy.logistics.activity.RunBillDetailActivity;
import com.jy.logistics.activity.TestNaviActivity;
import com.jy.logistics.activity.WebViewForSafeActivity;
import com.jy.logistics.activity.WebViewWithLocationActivity;
import com.jy.logistics.activity.YaYunYuanRenZhengActivity;
import com.jy.logistics.bean.GPSBean;
import com.jy.logistics.bean.JsDataBean;
import com.jy.logistics.bean.NaviJsonObjBean;
import com.jy.logistics.bean.PingJiaJsonObjBean;
import com.jy.logistics.msg.AmapLocationCheckMsg;
import com.jy.logistics.msg.LogOutMsg;
import com.jy.logistics.msg.PdfReadMsg;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.net.RxScheduler;
import com.jy.logistics.net.downloadutils.FileDownLoadObserver;
import com.jy.logistics.util.ALCTTool;
import com.jy.logistics.util.GsonBinder;
import com.jy.logistics.util.permission.PermissionInterceptor;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.OpenGpsDialog;
import com.king.zxing.util.CodeUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxLocationTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BaseJsForWebView {

    /**
     * Host activity: the context for preferences, permission requests, dialogs and screen
     * navigation. It is also cast to MainActivity or WebViewWithLocationActivity wherever those
     * classes expose loading, location or upload methods, and other host types simply skip those
     * steps.
     */
    private final Activity activity;
    /**
     * Page that receives JavaScript callbacks such as androidFunction() and
     * androidUnloadFunction(). It is null when the single-argument constructor is used, and reload
     * and the pickup and unload finishing steps check for that before calling into the page.
     */
    private WebView wv_full;

    /**
     * Use this constructor when the bridge must reload the page or call back into its JavaScript;
     * the same WebView should be the one this object is added to.
     */
    public BaseJsForWebView(Activity activity, WebView wv) {
        this.activity = activity;
        wv_full = wv;
    }

    /**
     * Builds the bridge without a WebView, so wv_full stays null and every null-checked page
     * callback is skipped.
     */
    public BaseJsForWebView(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * 获取token
     *
     * @return
     */
    @JavascriptInterface
    public String getToken() {
        // Returns whatever value the static AppConstant.Token holds at the moment of the call, so
        // the page sees the token most recently stored there by native code.
        Log.e("lyd", "BaseJsForWebView==getToken");

        return AppConstant.Token;
    }

    /**
     * 从sp中获取标识
     *
     * @return
     */
    @JavascriptInterface
    public String getIdentity() {
        // Reads the "encode" entry from SharedPreferences through RxSPTool; no fallback is applied
        // here, unlike the address and service getters below.
        return RxSPTool.getString(activity, "encode");
    }

    /**
     * 获取ip地址
     *
     * @return
     */
    @JavascriptInterface
    public String getIp() {
        Log.e("lyd", "BaseJsForWebView==getIp");
        // The stored "baseurl" preference wins when it is non-empty; otherwise the built-in
        // default base address is returned, so the page always gets a usable base.
        if (RxSPTool.getString(activity, "baseurl").equals("")) {
            return "https://app.example";
        } else {
            return RxSPTool.getString(activity, "baseurl");
        }
    }

    /**
     * 服务
     *
     * @return
     */
    @JavascriptInterface
    public String getService() {
        Log.e("lyd", "BaseJsForWebView==getService");
        // Same fallback pattern as getIp: the "servicename" preference if set, otherwise the
        // default transport service path.
        if (RxSPTool.getString(activity, "servicename").equals("")) {
            return "api/transport";
        } else {
            return RxSPTool.getString(activity, "servicename");
        }
    }

    @JavascriptInterface
    public String getService1() {
        Log.e("lyd", "BaseJsForWebView==getService1");
        // Key "servicename1", falling back to the default base-archives path when empty.
        if (RxSPTool.getString(activity, "servicename1").equals("")) {
            return "api/basearchives";
        } else {
            return RxSPTool.getString(activity, "servicename1");
        }
    }

    @JavascriptInterface
    public String getService2() {
        Log.e("lyd", "BaseJsForWebView==getService2");
        // Key "servicename2", falling back to the default supply-hall path when empty.
        if (RxSPTool.getString(activity, "servicename2").equals("")) {
            return "api/supplyhall";
        } else {
            return RxSPTool.getString(activity, "servicename2");
        }
    }

    /**
     * 刷新
     */
    @JavascriptInterface
    public void reload() {
        Log.e("lyd", "BaseJsForWebView==reload");
        // Without a WebView there is nothing to reload, so the call is a no-op. WebView methods
        // must run on the UI thread, and bridge calls do not arrive on it, hence the runOnUiThread
        // wrapper.
        if (wv_full != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wv_full.reload();
                }
            });
        }
    }

    /**
     * 判断gps是否打开，打开返回true,未打开返回false；同时未打开会弹出提示框
     *
     * @return
     */
    @JavascriptInterface
    public boolean isOpenGps() {
        Log.e("lyd", "BaseJsForWebView==isOpenGps");
        // The permission request is asynchronous: its callback fires later, and the GPS check
        // below runs immediately without waiting for it. A grant does nothing extra; a denial only
        // shows a toast, and the return value is not affected by either.
        XXPermissions.with(activity)
                // 申请定位权限
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .permission("android.permission.ACCESS_FINE_LOCATION")
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        EToastUtils.show("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");
                    }


                });
        // The return value depends only on whether the system GPS provider is enabled. When it is
        // off, OpenGpsDialog is shown and false is returned, which makes goNavi, guideNavi, both
        // goNaviNew overloads, alctPickup and alctUnload stop before doing any work.
        if (!RxLocationTool.isGpsEnabled(activity)) {
            Log.e("lyd", "\u5f39\u7a97\u524d\u6267\u884c");
            new OpenGpsDialog(activity).show();
            Log.e("lyd", "\u5f39\u7a97\u540e\u6267\u884c");
            return false;
        } else {

            // With GPS on and a MainActivity host, its location updates are started before
            // returning true; other hosts only get the true result.
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.startLocation();
            }
            Log.e("lyd", "BaseJsForWebView==isOpenGps\u8fd4\u56detrue");
            return true;
        }
    }

    /**
     * 判断当前坐标是否在给定的圆形范围内
     *
     * @param circleInfo "经度，纬度，半径"
     * @return
     */
    @JavascriptInterface
    public boolean isInnerExam(String circleInfo) {
        Log.e("lyd", "BaseJsForWebView==isInnerExam" + circleInfo);

        // Expects "longitude,latitude,radius", for example "120.1,30.2,500" tests whether the
        // current position lies within 500 meters of longitude 120.1, latitude 30.2. The whole
        // check is done in polygonCon.
        return polygonCon(circleInfo);
    }


    /**
     * 申请定位权限后打开定位校验页面
     *
     * @param address
     */
    @JavascriptInterface
    public void isInner(String address) {
        Log.e("lyd", "BaseJsForWebView==isInner" + address);
        // Unlike isOpenGps, the follow-up here waits for the permission result. Only a grant opens
        // AmapLocationDialogActivity with the address under key "address"; a denial posts
        // AmapLocationCheckMsg("cancel") on RxBus so subscribers learn the check did not start,
        // then shows a toast.
        XXPermissions.with(activity)
                // 申请定位权限
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .permission("android.permission.ACCESS_FINE_LOCATION")
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("lyd", "onGranted");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("address", address);
                        RxActivityTool.skipActivity(activity, AmapLocationDialogActivity.class, bundle1);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Log.e("lyd", "onDenied");
                        RxBus.getDefault().post(new AmapLocationCheckMsg("cancel"));
                        EToastUtils.show("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1");
                    }
                });
    }

    @JavascriptInterface
    public void goAddYaYunYuan() {
        // Opens YaYunYuanRenZhengActivity with examineCode -1 and fromPage "h5"; the target screen
        // reads these two keys from the bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("examineCode", -1);
        bundle.putString("fromPage", "h5");
        RxActivityTool.skipActivity(activity, YaYunYuanRenZhengActivity.class, bundle);

    }

    /**
     * 获取gps
     * data里面为地址和经纬度
     *
     * @return
     */
    @JavascriptInterface
    public String getGPS() {
        // Fetches the current location from ALCTTool and also stores it in the shared alctLocation
        // field, so a later doUpload can reuse it. The result is GPSBean serialized to JSON, with
        // code 200 and data holding the address plus the Baidu latitude and longitude turned into
        // strings by concatenation, so 30.2 becomes "30.2".
        Log.e("lyd", "BaseJsForWebView==getGPS");

        //请求位置
        alctLocation = ALCTTool.getLocation(activity);
        GPSBean gpsBean = new GPSBean();
        gpsBean.setCode(200);
        GPSBean.DataBean dataBean = new GPSBean.DataBean();
        Log.e("lyd", "location==" + alctLocation.getLocation());
        Log.e("lyd", "getBaiduLatitude==" + alctLocation.getBaiduLatitude());
        Log.e("lyd", "getBaiduLongitude==" + alctLocation.getBaiduLongitude());
        dataBean.setAddress(alctLocation.getLocation());
        dataBean.setLat(alctLocation.getBaiduLatitude() + "");
        dataBean.setLon(alctLocation.getBaiduLongitude() + "");
        gpsBean.setData(dataBean);

        return GsonBinder.toJsonStr(gpsBean);
    }

    @JavascriptInterface
    public void finish() {
        Log.e("lyd", "BaseJsForWebView==finish");
        // Closes the host activity; the page gets no callback first.
        activity.finish();

    }
    /**
     * 带参数返回的finish
     */
    @JavascriptInterface
    public void finishWithParams(String params) {
        Log.e("lyd", "BaseJsForWebView==finishWithParams"+params);
        // PdfReadMsg is posted before finish so an RxBus subscriber receives the page's params
        // string while this activity is closing.
        RxBus.getDefault().post(new PdfReadMsg(params));
        activity.finish();

    }


    /**
     * 跳转安全页面
     *
     * @param url
     */
    @JavascriptInterface
    public void goSafe(String url) {
        Log.e("lyd", "BaseJsForWebView==goSafe");
        // Passes the URL unchanged under "url"; unlike goWebActivity, no base prefix is added.
        Bundle bundle1 = new Bundle();
        bundle1.putString("url", url);
        RxActivityTool.skipActivity(activity, WebViewForSafeActivity.class, bundle1);
    }

    @JavascriptInterface
    public void goBillDetail(String id) {
        Log.e("lyd", "BaseJsForWebView==goBillDetail");
        Bundle bundle1 = new Bundle();
        // The target screen always gets the page's id together with a fixed type of "2".
        bundle1.putString("id", id);
        bundle1.putString("type", "2");
        RxActivityTool.skipActivity(activity, RunBillDetailActivity.class, bundle1);
    }

    @JavascriptInterface
    public void showLoading() {
        Log.e("lyd", "BaseJsForWebView==showLoading");
        // Only WebViewWithLocationActivity and MainActivity hosts show a loading indicator; any
        // other host ignores the call. The chain handlers below call hideLoading, which uses the
        // same dispatch.
        if (activity instanceof WebViewWithLocationActivity) {
            WebViewWithLocationActivity webViewWithLocationActivity = (WebViewWithLocationActivity) activity;
            webViewWithLocationActivity.showProgressDialog();
        } else if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showLoadingOnUI();
        }

    }

    @JavascriptInterface
    public void hideLoading() {
        Log.e("lyd", "BaseJsForWebView==hideLoading");
        // Mirrors showLoading, so a host that cannot show the indicator also has nothing to hide.
        if (activity instanceof WebViewWithLocationActivity) {
            WebViewWithLocationActivity webViewWithLocationActivity = (WebViewWithLocationActivity) activity;
            webViewWithLocationActivity.hideProgressDialog();
        } else if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.hideLoadingOnUI();
        }


    }

    @JavascriptInterface
    public void logout() {
        Log.e("lyd", "BaseJsForWebView==logout");
        // Only posts a LogOutMsg carrying the message text; the actual logout happens in whichever
        // RxBus subscriber handles that message.
        RxBus.getDefault().post(new LogOutMsg("\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"));
    }

    @JavascriptInterface
    public void goWebActivity(String url) {
        Log.e("lyd", "BaseJsForWebView==goWebActivity");
        Bundle bundle1 = new Bundle();
        // The page path is prefixed with AppConstant.h5NewUrl and any "//newtransport" is
        // collapsed to "/newtransport". For example a prefix ending in "/" joined with
        // "/newtransport/page" gives "//newtransport/page", which becomes "/newtransport/page".
        bundle1.putString("url", (AppConstant.h5NewUrl + url).replace("//newtransport", "/newtransport"));
        RxActivityTool.skipActivity(activity, WebViewWithLocationActivity.class, bundle1);

    }

    @JavascriptInterface
    public void openQrcode(String str) {
        Log.e("lyd", "BaseJsForWebView==openQrcode");
        // Builds a one-off dialog showing the given text as a waybill label and its QR code; the
        // close icon is looked up through the com.jy.hypt R class while the other views use this
        // app's R.
        Dialog dialog = new BaseDialog(activity);

        View lookView = LayoutInflater.from(activity).inflate(R.layout.dialog_look_qrcode, null);
        TextView tv_shipno = lookView.findViewById(R.id.tv_shipno);
        ImageView iv_look = lookView.findViewById(R.id.iv_look);
        ImageView iv_close = lookView.findViewById(com.jy.hypt.R.id.iv_close);
        tv_shipno.setText("\u8fd0\u5355\u53f7: " + str);
        // The close icon is the only dismiss action wired here; the dialog's own cancel behaviour
        // comes from BaseDialog.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // CodeUtils renders the string as a 600-pixel QR bitmap, so the text passed by the page is
        // also the encoded content.
        iv_look.setImageBitmap(CodeUtils.createQRCode(str, 600));
        dialog.setContentView(lookView);
        dialog.show();

    }

    /**
     * Image URLs for the current stage of the unload chain. alctUnload fills it with the unload
     * pictures and alctPod replaces it with the pod pictures; doUpload walks it by index.
     */
    private final List<String> path = new ArrayList<>();
    /**
     * Selects the stage doUpload serves: 1 after a successful unload, using the unload-image
     * upload, and 2 after a successful pod, using the pod-image upload. Any other value makes
     * doUpload do nothing.
     */
    private int alctType = 0;
    /**
     * Position in path of the next image to upload; reset to 0 at the start of each stage and
     * increased after each upload that reaches branch 101.
     */
    private int index = 0;
    /**
     * Last location fetched through ALCTTool; its address and coordinates are stamped on every
     * image uploaded in the chain, and polygonCon and getGPS overwrite it too.
     */
    private Location alctLocation;


    @JavascriptInterface
    public void uploadUnLoadImage(String data1) {
        Log.e("lyd", "BaseJsForWebView==uploadUnLoadImage");
        // Re-uploads only the first picture of the unload list; the rest of the list and the
        // shared path and index fields are not used here.
        JsDataBean data = GsonBinder.toObj(data1, JsDataBean.class);
        alctLocation = ALCTTool.getLocation(activity);
        RetrofitManager.getRetrofitManager();
        // The picture is downloaded first; on success the bytes are saved and wrapped into an
        // Image on a new thread, then the ALCTTool upload is posted back to the UI thread.
        RetrofitManager
                .getApiService()
                .downloadFile((String) data.getUnloadPic().get(0))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new FileDownLoadObserver<ResponseBody>() {
                    @Override
                    public void onDownLoadSuccess(ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each download is saved under external storage as
                                // /hypt/hypt_<current millis>.jpg, for example hypt_12345.jpg, so
                                // repeated uploads do not overwrite each other's files.
                                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/hypt" + "/hypt" + "_" + System.currentTimeMillis() + ".jpg";
                                RxFileTool.saveFile(responseBody.byteStream(), path);
                                // The image is tagged with the address and coordinates captured in
                                // alctLocation at the start of this call, not at the moment of
                                // saving.
                                Image image = ALCTTool.getImage(path,
                                        alctLocation.getLocation(),
                                        alctLocation.getBaiduLatitude(),
                                        alctLocation.getBaiduLongitude());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ALCTTool.ALCTUploadUnLoadImage(activity, data.getOrderNo(), data.getCode(), image, new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                // Branch 101 hides loading, shows a toast and calls
                                                // androidUploadUnLoadImage(1) in the page; 102 shows
                                                // a toast and calls androidUnloadFunction(); 103
                                                // logs in again through ALCTTool and hides loading
                                                // without a page callback.
                                                switch (msg.what) {
                                                    case 101:
                                                        hideLoading();
                                                        EToastUtils.show("\u8865\u4f20\u5378\u8d27\u7167\u6210\u529f");
                                                        wv_full.evaluateJavascript("androidUploadUnLoadImage(1)", new ValueCallback<String>() {
                                                            @Override
                                                            public void onReceiveValue(String value) {

                                                            }
                                                        });
                                                        break;
                                                    case 102:
                                                        hideLoading();
                                                        EToastUtils.show("\u8865\u4f20\u5378\u8d27\u7167\u5931\u8d25");
                                                        wv_full.evaluateJavascript("androidUnloadFunction()", new ValueCallback<String>() {
                                                            @Override
                                                            public void onReceiveValue(String value) {

                                                            }
                                                        });
                                                        break;
                                                    case 103:
                                                        ALCTTool.loginLACT(activity);
                                                        hideLoading();

                                                        break;
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onDownLoadFail(Throwable throwable) {
                        // A failed download only shows a toast; no page function is called.
                        EToastUtils.show("\u8865\u4f20\u5378\u8d27\u7167\u5931\u8d25");
                    }

                    @Override
                    public void onProgress(int progress, long total) {

                    }
                });
    }

    @JavascriptInterface
    public void goNavi(String orderNo) {
        Log.e("lyd", "BaseJsForWebView==goNavi");
        // isOpenGps has already shown the GPS dialog when it returns false, so this method just
        // returns.
        if (!isOpenGps()) {
            return;
        }
        // The argument is JSON deserialized directly into LatLng, so it must use LatLng's own
        // latitude and longitude field names rather than a comma-separated pair.
        LatLng end = GsonBinder.toObj(orderNo, LatLng.class);
        Location location = ALCTTool.getLocation(activity);
        // Start is the current ALCTTool position; the points list always holds start then end, and
        // type 2 is sent with it.
        LatLng start = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        ArrayList<LatLng> list = new ArrayList<>();
        list.add(start);
        list.add(end);
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("points", list);
        bundle1.putInt("type", 2);

        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle1);

    }

    @JavascriptInterface
    public void guideNavi(String orderNo) {
        Log.e("lyd", "BaseJsForWebView==guideNavi H5\u83b7\u53d6\u5230\u7684points==" + orderNo);
        if (!isOpenGps()) {
            return;
        }
        ArrayList<LatLng> list = new ArrayList<>();
        Location location = ALCTTool.getLocation(activity);
        LatLng start = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        list.add(start);

        LatLng end;
        // An empty argument uses a fixed fallback destination. Otherwise the input is
        // "longitude,latitude" and is swapped into LatLng order, for example "120.1,30.2" becomes
        // LatLng(30.2, 120.1).
        if (TextUtils.isEmpty(orderNo)) {
            end = new LatLng(35.22396, 113.869966);
        } else {
            end = new LatLng(Double.parseDouble(orderNo.split(",")[1]), Double.parseDouble(orderNo.split(",")[0]));
        }

        list.add(end);
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("points", list);
        bundle1.putInt("type", 1);
        // This route always sends type 1 and placeType 2 along with the two points.
        bundle1.putInt("placeType", 2);
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle1);
    }

    /**
     * 新的导航，orderNo以逗号分隔：经度,纬度,第三项非空时作为portNum
     */
    @JavascriptInterface
    public void goNaviNew(String orderNo) {
        Log.e("lyd", "BaseJsForWebView==goNaviNew\u5316\u80a5 H5\u83b7\u53d6\u5230\u7684points==" + orderNo);
        if (!isOpenGps()) {
            return;
        }
        // Same "longitude,latitude" swap as guideNavi, but with no fallback, so the page must
        // always send at least two numbers.
        LatLng end = new LatLng(Double.parseDouble(orderNo.split(",")[1]), Double.parseDouble(orderNo.split(",")[0]));
        Location location = ALCTTool.getLocation(activity);
        LatLng start = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        ArrayList<LatLng> list = new ArrayList<>();
        list.add(start);
        list.add(end);
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("points", list);
        bundle1.putInt("type", 1);
        // A third, non-blank part turns on placeType 1 and becomes portNum after three fixed
        // substrings are removed from it. With only "120.1,30.2" neither placeType nor portNum is
        // put in the bundle.
        if (orderNo.split(",").length > 2 && !orderNo.split(",")[2].trim().equals("")) {
            bundle1.putInt("placeType", 1);
            bundle1.putString("portNum", orderNo.split(",")[2].replace("\u53f7", "").replace("\u5bfc\u822a", "").replace("\u5728\u7ebf", ""));
        }
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle1);
    }

    /**
     * 新的导航，orderNo以逗号分隔：经度,纬度；obj为导航附加信息的json
     */
    @JavascriptInterface
    public void goNaviNew(String orderNo, String obj) {
        Log.e("lyd", "BaseJsForWebView==goNaviNew\u5316\u5de5 H5\u83b7\u53d6\u5230\u7684points==" + orderNo);
        Log.e("lyd", "BaseJsForWebView==goNaviNew\u5316\u5de5 H5\u83b7\u53d6\u5230\u7684obj==" + obj);
        if (!isOpenGps()) {
            return;
        }
        // The extra navigation data is parsed by GsonUtils from obj and passed to the navigation
        // screen as a Serializable, while the route comes from orderNo exactly as in the
        // single-argument overload.
        NaviJsonObjBean naviJsonObjBean = GsonUtils.fromJson(obj, NaviJsonObjBean.class);
        LatLng end = new LatLng(Double.parseDouble(orderNo.split(",")[1]), Double.parseDouble(orderNo.split(",")[0]));
        Location location = ALCTTool.getLocation(activity);
        LatLng start = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        ArrayList<LatLng> list = new ArrayList<>();
        list.add(start);
        list.add(end);
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("points", list);
        bundle1.putInt("type", 1);
        bundle1.putSerializable("naviJsonObjBean", naviJsonObjBean);
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle1);
    }

    @JavascriptInterface
    public void androidGoToDriverPingJia(String data) {
        Log.e("lyd", "BaseJsForWebView==androidGoToDriverPingJia" + data);
        // The page's JSON is parsed into PingJiaJsonObjBean and sent to HuPingActivity with
        // evaluateRole fixed at 1.
        PingJiaJsonObjBean pingJiaJsonObjBean = GsonUtils.fromJson(data, PingJiaJsonObjBean.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("evaluateRole", 1);
        bundle1.putSerializable("pingJiaJsonObjBean", pingJiaJsonObjBean);
        RxActivityTool.skipActivity(activity, HuPingActivity.class, bundle1);
    }

    @JavascriptInterface
    public void androidCallMobileNumber(String data) {
        Log.e("lyd", "BaseJsForWebView==androidCallMobileNumber");
        // Only the grant path is handled here: a granted CALL_PHONE permission starts ACTION_CALL
        // with "tel:" plus the number, so the call is placed directly instead of opening a dialer.
        XXPermissions.with(activity).permission("android.permission.CALL_PHONE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data1 = Uri.parse("tel:" + data);
                intent.setData(data1);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void alctPickup(String orderNo) {
        Log.e("lyd", "BaseJsForWebView==alctPickup");
        if (!isOpenGps()) {
            return;
        }
        // The argument is "<order number>-<sn>", for example "A1-B2" gives order "A1" and sn "B2";
        // any further dash-separated parts are ignored.
        String orderNo1 = orderNo.split("-")[0];
        String sn = orderNo.split("-")[1];
        // Loading is shown before the asynchronous pickup; branches 102 and 103 hide it, while
        // branch 101 hands control to the host's upload and the page.
        showLoading();
        ALCTTool.ALCTPickUp(activity,
                orderNo1,
                sn,
                ALCTTool.getLocation(activity),
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        switch (msg.what) {
                            case 101:
                                // Branch 101 first stores the order number under the "orderNo"
                                // preference, then, only when a WebView exists, has the host
                                // upload the position with status 3 and calls androidFunction() in
                                // the page.
                                RxSPTool.putString(activity, "orderNo", orderNo1);
                                //提货成功提示
                                if (wv_full != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (activity instanceof WebViewWithLocationActivity) {
                                                WebViewWithLocationActivity webViewWithLocationActivity = (WebViewWithLocationActivity) activity;
                                                webViewWithLocationActivity.upload(orderNo1, ALCTTool.getLocation(activity), 3);
                                            } else if (activity instanceof MainActivity) {
                                                MainActivity mainActivity = (MainActivity) activity;
                                                mainActivity.upload(orderNo1, ALCTTool.getLocation(activity), 3);
                                            }
                                            wv_full.evaluateJavascript("androidFunction()", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {
                                                }
                                            });
                                        }
                                    });
                                }
                                break;
                            case 102:
                                EToastUtils.show("\u63d0\u8d27\u5931\u8d25");
                                hideLoading();
                                break;
                            case 103:
                                ALCTTool.loginLACT(activity);
                                hideLoading();
                                break;
                        }
                    }


                });
    }

    @JavascriptInterface
    public void alctUnload(String data1) {
        Log.e("lyd", "BaseJsForWebView==alctUnload");
        if (!isOpenGps()) {
            return;
        }
        showLoading();
        // The JSON supplies order number, code, goods and both picture lists used by the whole
        // chain; the fetched location is stored so doUpload can reuse it.
        JsDataBean data = GsonBinder.toObj(data1, JsDataBean.class);
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTUnLoad(activity,
                data.getOrderNo(),
                data.getCode(),
                alctLocation,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 101:
                                Log.e("lyd", "\u5378\u8d27\u6210\u529f");
                                // Branch 101 starts stage 1: index resets, path is replaced with
                                // the unload pictures, and the chain goes straight to alctSign
                                // when there are none, or to doUpload, which calls alctSign after
                                // the last picture.
                                alctType = 1;
                                index = 0;
                                path.clear();
                                path.addAll(data.getUnloadPic());
                                if (path.size() == 0) {
                                    alctSign(data);
                                } else {
                                    doUpload(data);
                                }
                                break;
                            case 102:
                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                                hideLoading();
                                break;
                            case 103:
                                ALCTTool.loginLACT(activity);
                                hideLoading();
                                break;
                        }
                    }
                });
    }

    /**
     * Signing step of the chain with a fresh location and the goods value; branch 101 moves on to
     * alctPod, while 102 and 103 end the chain with loading hidden.
     */
    private void alctSign(JsDataBean data) {
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTSign(activity,
                data.getOrderNo(),
                data.getCode(),
                data.getGoods(),
                alctLocation,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 101:
                                alctPod(data);
                                break;
                            case 102:
                                hideLoading();
                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                                break;
                            case 103:
                                ALCTTool.loginLACT(activity);
                                hideLoading();
                                break;
                        }
                    }
                });
    }

    /**
     * Final ALCTTool step; branch 101 starts stage 2 with the pod pictures, finishing at once when
     * there are none or handing them to doUpload, which runs the same finishing steps after the
     * last one.
     */
    private void alctPod(JsDataBean data) {
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTPod(activity,
                data.getOrderNo(),
                data.getCode(),
                alctLocation,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 101:
                                alctType = 2;
                                index = 0;
                                path.clear();
                                path.addAll(data.getPodPic());
                                // Finishing step: with a WebView, the host uploads the order
                                // position with status 4 and androidUnloadFunction() is called in
                                // the page.
                                if (path.size() == 0) {
                                    //卸货成功提示
                                    if (wv_full != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (activity instanceof WebViewWithLocationActivity) {
                                                    WebViewWithLocationActivity webViewWithLocationActivity = (WebViewWithLocationActivity) activity;
                                                    webViewWithLocationActivity.upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                } else if (activity instanceof MainActivity) {
                                                    MainActivity mainActivity = (MainActivity) activity;
                                                    mainActivity.upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                }
                                                wv_full.evaluateJavascript("androidUnloadFunction()", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    // These run whether or not a WebView exists: the stored
                                    // "orderNo" is cleared and a "com.jy.logistics" broadcast with
                                    // isLocation "0" is sent, the opposite of the preference
                                    // written after pickup.
                                    RxSPTool.putString(activity, "orderNo", "");
                                    Intent intent = new Intent("com.jy.logistics");
                                    intent.putExtra("isLocation", "0");
                                    activity.sendBroadcast(intent);
                                } else {
                                    doUpload(data);
                                }

                                break;
                            case 102:
                                hideLoading();
                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                                break;

                            case 103:
                                ALCTTool.loginLACT(activity);
                                hideLoading();
                                break;
                        }

                    }
                });
    }

    /**
     * Runs the pod step alone; callers must have the same JsDataBean shape alctUnload uses.
     */
    public void test(JsDataBean data) {
        alctPod(data);
    }

    /**
     * Uploads path[index] and, when its upload reaches branch 101, calls itself for the next
     * index. With three pictures: index 0, 1 and 2 are uploaded, then index 3 is not less than 3
     * and the chain moves to alctSign in stage 1 or the finishing step in stage 2.
     */
    public void doUpload(JsDataBean data) {
        // An empty path means there is nothing to do; callers already route empty lists past this
        // method.
        if (path.size() == 0) {
            return;
        }
        // Reuses the location captured when the stage began, so every picture in a stage carries
        // the same position; it is fetched only when none is stored.
        if (alctLocation == null) {
            alctLocation = ALCTTool.getLocation(activity);
        }
        // Only entries starting with "http" are downloaded; for any other entry the method returns
        // and the chain goes no further.
        if (path.get(index).startsWith("http")) {
            if (alctType == 1) {
                // Stage 1 re-checks the unload list the path was copied from before downloading.
                if (data.getUnloadPic().size() == 0) {
                    return;
                }
                RetrofitManager.getRetrofitManager();
                RetrofitManager
                        .getApiService()
                        .downloadFile(path.get(index))
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new FileDownLoadObserver<ResponseBody>() {
                            @Override
                            public void onDownLoadSuccess(ResponseBody responseBody) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This local path shadows the path field, which is why the
                                        // handler below reaches the list through
                                        // BaseJsForWebView.this.path.
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                + "/hypt" + "/hypt" + "_" + System.currentTimeMillis() + ".jpg";
                                        RxFileTool.saveFile(responseBody.byteStream(), path);
                                        Image image = ALCTTool.getImage(path,
                                                alctLocation.getLocation(),
                                                alctLocation.getBaiduLatitude(),
                                                alctLocation.getBaiduLongitude());
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ALCTTool.ALCTUploadUnLoadImage(activity, data.getOrderNo(), data.getCode(), image, new Handler() {
                                                    @Override
                                                    public void handleMessage(Message msg) {
                                                        super.handleMessage(msg);
                                                        switch (msg.what) {
                                                            case 101:

                                                                // Moves past the uploaded picture before deciding
                                                                // between the next upload and signing.
                                                                index++;
                                                                if (index < BaseJsForWebView.this.path.size()) {
                                                                    doUpload(data);
                                                                } else {
                                                                    alctSign(data);
                                                                }
                                                                break;
                                                            case 102:
                                                                hideLoading();
                                                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                                                                break;
                                                            case 103:
                                                                ALCTTool.loginLACT(activity);
                                                                hideLoading();
                                                                break;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }).start();
                            }

                            @Override
                            public void onDownLoadFail(Throwable throwable) {
                                // A failed download ends the chain with loading hidden and a
                                // toast; later pictures are not tried.
                                hideLoading();
                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                            }

                            @Override
                            public void onProgress(int progress, long total) {

                            }
                        });
            } else if (alctType == 2) {
                // Stage 2 mirrors stage 1 but checks the pod list and uploads through
                // ALCTUploadPodImage.
                if (data.getPodPic().size() == 0) {
                    return;
                }
                RetrofitManager.getRetrofitManager();
                RetrofitManager
                        .getApiService()
                        .downloadFile(path.get(index))
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new FileDownLoadObserver<ResponseBody>() {
                            @Override
                            public void onDownLoadSuccess(ResponseBody responseBody) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                + "/hypt" + "/hypt" + "_" + System.currentTimeMillis() + ".jpg";
                                        RxFileTool.saveFile(responseBody.byteStream(), path);
                                        Image image = ALCTTool.getImage(path,
                                                alctLocation.getLocation(),
                                                alctLocation.getBaiduLatitude(),
                                                alctLocation.getBaiduLongitude());
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ALCTTool.ALCTUploadPodImage(activity,
                                                        data.getOrderNo(),
                                                        data.getCode(),
                                                        image,
                                                        new Handler() {
                                                            @Override
                                                            public void handleMessage(Message msg) {
                                                                super.handleMessage(msg);
                                                                switch (msg.what) {
                                                                    case 101:
                                                                        index++;
                                                                        // More pictures remain, so the next upload starts
                                                                        // and break skips the finishing steps; after the
                                                                        // last picture control falls through to them.
                                                                        if (index < BaseJsForWebView.this.path.size()) {
                                                                            doUpload(data);
                                                                            break;
                                                                        }
                                                                        if (wv_full != null) {
                                                                            activity.runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    if (activity instanceof WebViewWithLocationActivity) {
                                                                                        WebViewWithLocationActivity webViewWithLocationActivity = (WebViewWithLocationActivity) activity;
                                                                                        webViewWithLocationActivity.upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                                                    } else if (activity instanceof MainActivity) {
                                                                                        MainActivity mainActivity = (MainActivity) activity;
                                                                                        mainActivity.upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                                                    }
                                                                                    wv_full.evaluateJavascript("androidUnloadFunction()", new ValueCallback<String>() {
                                                                                        @Override
                                                                                        public void onReceiveValue(String value) {
                                                                                        }
                                                                                    });
                                                                                }
                                                                            });
                                                                        }
                                                                        // Same clearing of "orderNo" and broadcast as
                                                                        // alctPod's no-picture case, run whether or not a
                                                                        // WebView exists.
                                                                        RxSPTool.putString(activity, "orderNo", "");
                                                                        Intent intent = new Intent("com.jy.logistics");
                                                                        intent.putExtra("isLocation", "0");
                                                                        activity.sendBroadcast(intent);
                                                                        break;
                                                                    case 102:
                                                                        hideLoading();
                                                                        EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                                                                        break;
                                                                    case 103:
                                                                        ALCTTool.loginLACT(activity);
                                                                        hideLoading();
                                                                        break;
                                                                }
                                                            }
                                                        });
                                            }
                                        });
                                    }
                                }).start();
                            }

                            @Override
                            public void onDownLoadFail(Throwable throwable) {
                                hideLoading();
                                EToastUtils.show("\u5378\u8d27\u5931\u8d25");
                            }

                            @Override
                            public void onProgress(int progress, long total) {

                            }
                        });
            }
        }
    }

    /**
     * Builds a throwaway MapView and an invisible AMap circle from "longitude,latitude,radius",
     * tests the current point with circle.contains, then removes the circle and destroys the view.
     * The radius is parsed with Integer.parseInt, so "500.5" throws NumberFormatException.
     */
    public boolean polygonCon(String circleInfo) {
        MapView mapView = new MapView(activity);
        AMap aMap = mapView.getMap();
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(Integer.parseInt(circleInfo.split(",")[2]));
        circleOptions.visible(false);
        LatLng latLng = new LatLng(Double.parseDouble(circleInfo.split(",")[1]), Double.parseDouble(circleInfo.split(",")[0]));
        circleOptions.center(latLng);
        Circle circle = aMap.addCircle(circleOptions);

        // The ALCTTool location is the default point. In MainActivity its AMap location replaces
        // the address and coordinates on that same Location object, and when MainActivity has no
        // location yet the method returns false after cleanup.
        alctLocation = ALCTTool.getLocation(activity);
        // 在MainActivity中优先使用高德定位结果
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            AMapLocation aMapLocation = mainActivity.getLocation();
            if (aMapLocation == null) {
                circle.remove();
                mapView.onDestroy();
                return false;
            }else{
                alctLocation.setLocation(aMapLocation.getAddress());
                alctLocation.setBaiduLatitude(aMapLocation.getLatitude());
                alctLocation.setBaiduLongitude(aMapLocation.getLongitude());
            }
        }
        // The point tested is whatever is now in the Baidu-named fields, which after the
        // MainActivity branch hold the AMap latitude and longitude.
        LatLng latLng1 = new LatLng(alctLocation.getBaiduLatitude(), alctLocation.getBaiduLongitude());
        boolean flag = circle.contains(latLng1);
        // Cleanup runs on both return paths so no circle or MapView survives the check.
        circle.remove();
        mapView.onDestroy();
        return flag;
    }

    @JavascriptInterface
    public void downloadFile(String url) {
        Log.e("lyd", "BaseJsForWebView==downloadFile==" + url);
        // 创建intent 并设置条件
        Intent intent = new Intent();
        // ACTION_VIEW on the URL lets the system pick the app that opens or downloads it;
        // startActivity throws ActivityNotFoundException when no app can handle the URI.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // 交给系统打开链接
        activity.startActivity(intent);
    }
}
