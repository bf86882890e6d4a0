/*
 * Bridges a web page to native features: each script-callable method either returns a value
 * (token, server settings, location JSON, a geofence check) or starts native work such as
 * navigation, dialogs, calls and waybill pickup and unload reporting through ALCTTool. Unload
 * reporting is a chain driven by Handler messages, where 101 moves on, 102 shows a failure toast
 * and 103 calls ALCTTool.loginLACT. The chain runs alctUnload, then the unload photo uploads, then
 * alctSign, then alctPod, then the receipt photo uploads. The fields path, index, alctType and
 * alctLocation are shared along that chain, so a second chain started midway would reset them.
 * Results go back to the page by running named script functions on wv_full.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jy.logistics.R;
import com.jy.logistics.activity.MainActivity;
import com.jy.logistics.activity.RunBillDetailActivity;
import com.jy.logistics.activity.TestNaviActivity;
import com.jy.logistics.activity.WebViewForSafeActivity;
import com.jy.logistics.activity.WebViewWithLocationActivity;
import com.jy.logistics.bean.GPSBean;
import com.jy.logistics.bean.JsDataBean;
import com.jy.logistics.msg.LogOutMsg;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.net.RxScheduler;
import com.jy.logistics.net.downloadutils.FileDownLoadObserver;
import com.jy.logistics.util.ALCTTool;
import com.jy.logistics.util.GsonBinder;
import com.jy.logistics.util.myutil.MyPhoneUtils;
import com.jy.logistics.util.permission.PermissionInterceptor;
import com.jy.logistics.util.toast.EToastUtils;
import com.king.zxing.util.CodeUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxLocationTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Keeps the host Activity and casts it to WebViewWithLocationActivity or MainActivity for loaders,
 * location and host uploads; any other host skips those host-specific steps.
 */
public class BaseJs {

    private final Activity activity;
    /**
     * The page to call back into; it stays null with the one-argument constructor, and the
     * callbacks that check it then skip both the host upload and the page call.
     */
    private WebView wv_full;
    /**
     * The last location fetched from ALCTTool, reused by later steps; doUpload refetches only when
     * it is still null, so every photo in a stage is stamped with the location captured earlier.
     */
    private Location alctLocation;
    //    存放待上传图片的地址
    private final List<String> path = new ArrayList<>();
    /**
     * The stage the photo queue belongs to: 1 uploads unload photos with ALCTUploadUnLoadImage and
     * then calls alctSign, 2 uploads receipt photos with ALCTUploadPodImage and then finishes the
     * order; 0 is the value before any stage.
     */
    private int alctType = 0;
    /**
     * The position of the next entry in path; it is reset to 0 whenever path is refilled and goes
     * up by one after each successful upload.
     */
    private int index = 0;

    /**
     * Leaves wv_full null; reload and the branches guarded by a null check then do nothing with
     * the page.
     */
    public BaseJs(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseJs(Activity activity, WebView wv_full) {
        this.activity = activity;
        this.wv_full = wv_full;
    }

    /**
     * Returns the token held statically in AppConstant, read at the time of the call.
     */
    @JavascriptInterface
    public String getToken() {
        return AppConstant.Token;
    }

    /**
     * Does nothing without a WebView; otherwise it posts the reload to the UI thread, where
     * WebView methods are meant to run.
     */
    @JavascriptInterface
    public void reload() {
        if (wv_full != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wv_full.reload();
                }
            });
        }
    }

    //    判断是否需要开启定位
    @JavascriptInterface
    public boolean isOpenGps() {
        // The permission request below is asynchronous: this method does not wait for it, and the
        // callback only reacts to a denial, with a toast.
        Log.e("jsbridge", "isOpenGps调用了");
        XXPermissions.with(activity).permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.ACCESS_FINE_LOCATION").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                EToastUtils.show("请开启定位权限");
            }
        });
        // The return value depends only on whether GPS is switched on; for example, GPS off gives
        // false even if permission was just granted. When GPS is on and the host is MainActivity,
        // its location updates start before true is returned.
        if (!RxLocationTool.isGpsEnabled(activity)) {
            return false;
        } else {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).startLocation();
            }
        }
        return true;
    }

    /**
     * Expects "lon,lat,radius" and answers whether the current position lies inside that circle;
     * see polygonCon.
     */
    @JavascriptInterface
    public boolean isInner(String strs) {
        return polygonCon(strs);
    }

    @JavascriptInterface
    public String getGPS() {
        // As a side effect, the fresh location is also stored in the shared field.
        alctLocation = ALCTTool.getLocation(activity);
        GPSBean gpsBean = new GPSBean();
        // The code is always 200; the data carries the address, with latitude and longitude turned
        // into strings by concatenation, so 34.75 becomes "34.75".
        gpsBean.setCode(200);
        GPSBean.DataBean dataBean = new GPSBean.DataBean();
        dataBean.setAddress(alctLocation.getLocation());
        dataBean.setLat(alctLocation.getBaiduLatitude() + "");
        dataBean.setLon(alctLocation.getBaiduLongitude() + "");
        gpsBean.setData(dataBean);
        return GsonBinder.toJsonStr(gpsBean);
    }

    /**
     * The same as skipNavi, exposed to script.
     */
    @JavascriptInterface
    public void guideNavi() {
        skipNavi();
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    /**
     * Opens WebViewForSafeActivity and passes s unchanged under the key "url".
     */
    @JavascriptInterface
    public void goSafe(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("url", s);
        RxActivityTool.skipActivity(activity, WebViewForSafeActivity.class, bundle);
    }

    /**
     * Opens RunBillDetailActivity with s as the id and the fixed type "2".
     */
    @JavascriptInterface
    public void goBillDetail(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("id", s);
        bundle.putString("type", "2");
        RxActivityTool.skipActivity(activity, RunBillDetailActivity.class, bundle);
    }

    /**
     * Reads the stored base URL preference and falls back to a built-in default when it equals the
     * empty string; the three service getters below follow the same pattern with their own keys
     * and default paths.
     */
    @JavascriptInterface
    public String getIp() {
        return RxSPTool.getString(activity, "baseurl").equals("") ? "https://portal.example" : RxSPTool.getString(activity, "baseurl");
    }

    @JavascriptInterface
    public String getService() {
        return RxSPTool.getString(activity, "servicename").equals("") ? "api/transport" : RxSPTool.getString(activity, "servicename");
    }

    @JavascriptInterface
    public String getService1() {
        return RxSPTool.getString(activity, "servicename1").equals("") ? "api/basearchives" : RxSPTool.getString(activity, "servicename1");
    }

    @JavascriptInterface
    public String getService2() {
        return RxSPTool.getString(activity, "servicename2").equals("") ? "api/supplyhall" : RxSPTool.getString(activity, "servicename2");
    }

    @JavascriptInterface
    public void showLoading() {
        // Only the two known host types show a loader; any other activity ignores the call, and
        // hideLoading mirrors this.
        if (activity instanceof WebViewWithLocationActivity) {
//            加载显示
            ((WebViewWithLocationActivity) activity).showProgressDialog();
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).showLoadingOnUI();
        }
    }

    @JavascriptInterface
    public void hideLoading() {
        if (activity instanceof WebViewWithLocationActivity) {
//            加载隐藏
            ((WebViewWithLocationActivity) activity).hideProgressDialog();
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideLoadingOnUI();
        }
    }

    @JavascriptInterface
    public void logout() {
        // Posts a LogOutMsg with an expiry message on the default RxBus; its subscribers decide
        // how logout happens.
        RxBus.getDefault().post(new LogOutMsg("登录过期，请重新登录"));
    }

    @JavascriptInterface
    public void goWebActivity(String url) {
        Bundle bundle = new Bundle();
        // Joins the relative url onto AppConstant.h5NewUrl and collapses a doubled slash before
        // newtransport; for example, a base ending in "/" plus "/newtransport/a" gives
        // ".../newtransport/a" rather than "...//newtransport/a".
        bundle.putString("url", (AppConstant.h5NewUrl + url).replace("//newtransport", "/newtransport"));
        RxActivityTool.skipActivity(activity, WebViewWithLocationActivity.class, bundle);
    }

    @JavascriptInterface
    public void openQrcode(String code) {
        // Builds a dialog that shows the waybill number and a QR code of the same text, closed
        // only through its close icon.
        Dialog dialog = new BaseDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_look_qrcode, null);
        TextView tv_shipno = view.findViewById(R.id.tv_shipno);
        ImageView iv_look = view.findViewById(R.id.iv_look);
        // The close icon's id comes from the com.jy.hypt R class, not from the app's own R.
        ImageView iv_close = view.findViewById(com.jy.hypt.R.id.iv_close);
        tv_shipno.setText("运单号: " + code);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The QR bitmap of the code text is generated at size 600.
        iv_look.setImageBitmap(CodeUtils.createQRCode(code, 600));
        dialog.setContentView(view);
        dialog.show();

    }

    @JavascriptInterface
    public void uploadUnLoadImage(String s) {
        // Re-sends only the first unload photo in the JSON payload, so the payload needs at least
        // one unload photo URL.
        final JsDataBean data = GsonBinder.toObj(s, JsDataBean.class);
        // The location is captured before the download, so the image is stamped with the position
        // at call time.
        alctLocation = ALCTTool.getLocation(activity);
        RetrofitManager.getRetrofitManager().getApiService().downloadFile(data.getUnloadPic().get(0)).compose(RxScheduler.Obs_io_main()).subscribe(new FileDownLoadObserver<ResponseBody>() {
            @Override
            public void onDownLoadSuccess(final ResponseBody responseBody) {
                // Saving and stamping run on a new thread so the file I/O stays off the UI thread;
                // the ALCTTool upload is then posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each file is named with the current time in milliseconds under hypt in
                        // external storage, so successive downloads get distinct names.
                        final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hypt/hypt_" + System.currentTimeMillis() + ".jpg";
                        RxFileTool.saveFile(responseBody.byteStream(), filePath);
                        final Image image = ALCTTool.getImage(filePath, alctLocation.getLocation(), alctLocation.getBaiduLatitude(), alctLocation.getBaiduLongitude());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 101 reports success to the page with
                                // androidUploadUnLoadImage(1), 102 calls androidUnloadFunction()
                                // instead, and 103 logs in to ALCTTool again without calling the
                                // page.
                                ALCTTool.ALCTUploadUnLoadImage(activity, data.getOrderNo(), data.getCode(), image, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        switch (msg.what) {
                                            case 101:
//                                            卸货图片上传成功
                                                hideLoading();
                                                EToastUtils.show("补传卸货照成功");
                                                wv_full.evaluateJavascript("androidUploadUnLoadImage(1)", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {

                                                    }
                                                });
                                                break;
                                            case 102:
//                                            卸货图片上传失败
                                                hideLoading();
                                                EToastUtils.show("补传卸货照失败");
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
            public void onDownLoadFail(Throwable e) {
                // A failed download only shows a toast; the page gets no callback.
                EToastUtils.show("补传卸货照失败");
            }

            @Override
            public void onProgress(int progress, long total) {

            }
        });

    }

    /**
     * Expects a JSON object that Gson maps onto LatLng's latitude and longitude; the route runs
     * from the current location to that point with navigation type 2.
     */
    @JavascriptInterface
    public void goNavi(String s) {
        // Every navigation and ALCT entry returns early when isOpenGps reports GPS off, and that
        // check also fires the permission request.
        if (!isOpenGps()) {
            return;
        }
        final LatLng latLng = GsonBinder.toObj(s, LatLng.class);
        Location location = ALCTTool.getLocation(activity);
        final LatLng origin = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        final ArrayList<LatLng> points = new ArrayList<>();
        points.add(origin);
        points.add(latLng);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("points", points);
        bundle.putInt("type", 2);
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle);
    }

    /**
     * 调起地图导航
     *
     * @param s
     */
    @JavascriptInterface
    public void goNaviNew(String s) {
        if (!isOpenGps()) {
            return;
        }
        // The input is "lon,lat[,label]", so the first two fields are swapped into LatLng's
        // latitude-first order; for example, "113.62,34.75" gives latitude 34.75 and longitude
        // 113.62.
        final LatLng latLng = new LatLng(Double.parseDouble(s.split(",")[1]), Double.parseDouble(s.split(",")[0]));
        Location location = ALCTTool.getLocation(activity);
        final LatLng origin = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        final ArrayList<LatLng> points = new ArrayList<>();
        points.add(origin);
        points.add(latLng);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("points", points);
        bundle.putInt("type", 1);
        // The limit -1 keeps trailing empty fields, so "113.62,34.75," has three parts with a
        // blank label and adds nothing. A non-blank label such as "3号导航" sets placeType 1 and
        // portNum "3" once the three marker words are stripped.
        if (s.split(",", -1).length > 2 && !s.split(",", -1)[2].trim().equals("")) {
            bundle.putInt("placeType", 1);
            bundle.putString("portNum", s.split(",")[2].replace("号", "").replace("导航", "").replace("在线", ""));
        }
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle);
    }

    @JavascriptInterface
    public void androidCallMobileNumber(String number) {
        // ACTION_CALL dials straight away and needs CALL_PHONE, so the intent starts only from
        // onGranted; a denial does nothing.
        XXPermissions.with(activity).permission("android.permission.CALL_PHONE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + number);
                intent.setData(data);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    /**
     * Reached through guideNavi; it routes from the current location to a fixed destination with
     * type 1 and placeType 2.
     */
    public void skipNavi() {
        if (!isOpenGps()) {
            return;
        }
        final ArrayList<LatLng> points = new ArrayList<>();
        Location location = ALCTTool.getLocation(activity);
        LatLng origin = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
        LatLng end = new LatLng(35.22396, 113.869966);

        points.add(origin);
        points.add(end);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("points", points);
        bundle.putInt("type", 1);
        bundle.putInt("placeType", 2);
        RxActivityTool.skipActivity(activity, TestNaviActivity.class, bundle);
    }

    @JavascriptInterface
    public void alctPickup(String s) {
        if (!isOpenGps()) {
            return;
        }
        // Expects "orderNo-code" and uses only the first two hyphen-separated parts; for example,
        // "A1-B2-C3" gives order A1 and code B2.
        final String orderNo = s.split("-")[0];
        String code = s.split("-")[1];
        // The loader is shown before the ALCTTool call and hidden by the failure branches; the
        // success branch hands off to the host upload and the page.
        showLoading();
        ALCTTool.ALCTPickUp(activity, orderNo, code, ALCTTool.getLocation(activity), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 101:
//                    提货成功后，需要保存orderNo，再进行上传
                        RxSPTool.putString(activity, "orderNo", orderNo);
                        // The host upload uses event type 3 and is followed by the page's
                        // androidFunction(), both on the UI thread; without a WebView both are
                        // skipped, but orderNo is still saved.
                        if (wv_full != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity instanceof WebViewWithLocationActivity) {
                                        ((WebViewWithLocationActivity) activity).upload(orderNo, ALCTTool.getLocation(activity), 3);
                                    } else if (activity instanceof MainActivity) {
                                        ((MainActivity) activity).upload(orderNo, ALCTTool.getLocation(activity), 3);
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
                        EToastUtils.show("提货失败");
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
    public void alctUnload(String s) {
        if (!isOpenGps()) {
            return;
        }
        // The loader stays up across the whole unload chain and is hidden by whichever step fails.
        showLoading();
        // The payload JSON supplies the orderNo, code, goods and the unload and receipt photo URL
        // lists used through the chain.
        final JsDataBean data = GsonBinder.toObj(s, JsDataBean.class);
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTUnLoad(activity, data.getOrderNo(), data.getCode(), alctLocation, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 101:
                        // Starts stage 1 with a fresh queue taken from the unload photo list; with
                        // no photos it goes straight to alctSign.
                        alctType = 1;
                        index = 0;
    //                清除上次的图片
                        path.clear();
                        path.addAll(data.getUnloadPic());
                        if (path.size() == 0) {
                            alctSign(data);
                        } else {
                            doUpload(data);
                        }
                        break;
                    case 102:
                        EToastUtils.show("卸货失败");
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
     * The signing step after the unload photos; a 101 moves on to alctPod with the same payload.
     */
    private void alctSign(final JsDataBean data) {
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTSign(activity, data.getOrderNo(), data.getCode(), data.getGoods(), alctLocation, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 101:
                        alctPod(data);
                        break;
                    case 102:
                        hideLoading();
                        EToastUtils.show("卸货失败");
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
     * The receipt step; on success it loads the receipt photo queue as stage 2, and if that queue
     * is empty it finishes the order at once.
     */
    private void alctPod(final JsDataBean data) {
        alctLocation = ALCTTool.getLocation(activity);
        ALCTTool.ALCTPod(activity, data.getOrderNo(), data.getCode(), alctLocation, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 101:
                        alctType = 2;
                        index = 0;
                        path.clear();
                        path.addAll(data.getPodPic());
                        if (path.size() == 0) {
                            // Finishing the order means a host upload with event type 4 and then
                            // androidUnloadFunction() on the page, both on the UI thread and only
                            // when a WebView exists.
                            if (wv_full != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity instanceof WebViewWithLocationActivity) {
                                            ((WebViewWithLocationActivity) activity).upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                        } else if (activity instanceof MainActivity) {
                                            ((MainActivity) activity).upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                        }
                                        wv_full.evaluateJavascript("androidUnloadFunction()", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {

                                            }
                                        });
                                    }
                                });
                            }
                            // The orderNo saved at pickup is cleared and a "com.jy.logistics"
                            // broadcast with isLocation "0" is sent; the last photo in doUpload's
                            // stage 2 ends with the same steps.
                            RxSPTool.putString(activity, "orderNo", "");
                            Intent intent0 = new Intent("com.jy.logistics");
                            intent0.putExtra("isLocation", "0");
                            activity.sendBroadcast(intent0);
                        } else {
                            doUpload(data);
                        }
                        break;
                    case 102:
                        hideLoading();
                        EToastUtils.show("卸货失败");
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
     * 直接进入回单流程
     *
     * @param data
     */
    public void test(JsDataBean data) {
        // Skips unload and signing and starts the chain at the receipt step with the given
        // payload.
        alctPod(data);
    }

    /**
     * Uploads path[index]; each 101 advances index and calls this method again, so uploads run one
     * at a time in list order. For example, with two unload photos, index 0 uploads and becomes 1,
     * then 1 uploads and becomes 2, which equals the size, so alctSign runs. An empty queue
     * returns at once.
     */
    public void doUpload(final JsDataBean data) {
        if (path.size() == 0) {
            return;
        }
        // Reuses the location set by the earlier step and fetches one only if none exists yet.
        if (alctLocation == null) {
            alctLocation = ALCTTool.getLocation(activity);
        }
        // The current entry is acted on only when it begins with http; it is then downloaded and
        // re-uploaded with the ALCTTool call for the current stage.
        if (path.get(index).startsWith("http")) {
            if (alctType == 1) {
                // The queue was filled from this list, so an empty list means there is nothing to
                // upload for the stage.
                if (data.getUnloadPic().size() == 0) {
                    return;
                }
                RetrofitManager.getRetrofitManager().getApiService().downloadFile(path.get(index)).compose(RxScheduler.Obs_io_main()).subscribe(new FileDownLoadObserver<ResponseBody>() {
                    @Override
                    public void onDownLoadSuccess(final ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The same download, save and stamp sequence as uploadUnLoadImage,
                                // with the file saved off the UI thread.
                                final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hypt/hypt_" + System.currentTimeMillis() + ".jpg";
                                RxFileTool.saveFile(responseBody.byteStream(), filePath);
                                final Image image = ALCTTool.getImage(filePath, alctLocation.getLocation(), alctLocation.getBaiduLatitude(), alctLocation.getBaiduLongitude());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ALCTTool.ALCTUploadUnLoadImage(activity, data.getOrderNo(), data.getCode(), image, new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                switch (msg.what) {
                                                    case 101:
                                                        index++;
                                                        if (index < path.size()) {
                                                            doUpload(data);
                                                        } else {
                                                            alctSign(data);
                                                        }
                                                        break;
                                                    case 102:
                                                        hideLoading();
                                                        EToastUtils.show("卸货失败");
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
                    public void onDownLoadFail(Throwable e) {
                        // A failure at any photo hides the loader and stops the chain, and index
                        // stays at the entry that failed.
                        hideLoading();
                        EToastUtils.show("卸货失败");
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                    }
                });
            } else if (alctType == 2) {
                if (data.getPodPic().size() == 0) {
                    return;
                }
                RetrofitManager.getRetrofitManager().getApiService().downloadFile(path.get(index)).compose(RxScheduler.Obs_io_main()).subscribe(new FileDownLoadObserver<ResponseBody>() {
                    @Override
                    public void onDownLoadSuccess(final ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hypt/hypt_" + System.currentTimeMillis() + ".jpg";
                                RxFileTool.saveFile(responseBody.byteStream(), filePath);
                                final Image image = ALCTTool.getImage(filePath, alctLocation.getLocation(), alctLocation.getBaiduLatitude(), alctLocation.getBaiduLongitude());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ALCTTool.ALCTUploadPodImage(activity, data.getOrderNo(), data.getCode(), image, new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                switch (msg.what) {
                                                    // After the last receipt photo, the order is
                                                    // finished the same way as in alctPod's empty-queue
                                                    // branch.
                                                    case 101:
                                                        index++;
                                                        if (index < path.size()) {
                                                            doUpload(data);
                                                            // This break leaves the switch, so the finishing
                                                            // steps run only once index reaches the end of the
                                                            // queue.
                                                            break;
                                                        }
                                                        if (wv_full != null) {
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (activity instanceof WebViewWithLocationActivity) {
                                                                        ((WebViewWithLocationActivity) activity).upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                                    } else if (activity instanceof MainActivity) {
                                                                        ((MainActivity) activity).upload(data.getOrderNo(), ALCTTool.getLocation(activity), 4);
                                                                    }
                                                                    wv_full.evaluateJavascript("androidUnloadFunction()", new ValueCallback<String>() {
                                                                        @Override
                                                                        public void onReceiveValue(String value) {

                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                        RxSPTool.putString(activity, "orderNo", "");
                                                        Intent intent0 = new Intent("com.jy.logistics");
                                                        intent0.putExtra("isLocation", "0");
                                                        activity.sendBroadcast(intent0);
                                                        break;
                                                    case 102:
                                                        hideLoading();
                                                        EToastUtils.show("卸货失败");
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
                    public void onDownLoadFail(Throwable e) {
                        hideLoading();
                        EToastUtils.show("卸货失败");
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                    }
                });
            }
        }
    }

    /**
     * Builds a hidden circle on a throwaway MapView to use the map library's containment test,
     * then removes the circle and destroys the view on every path. The input is "lon,lat,radius"
     * with an integer radius; for example, "113.62,34.75,500" gives a centre at latitude 34.75,
     * longitude 113.62 and radius 500, while a decimal radius makes Integer.parseInt throw.
     */
    public boolean polygonCon(String s) {
        MapView map = new MapView(activity);
        AMap aMap = map.getMap();
        CircleOptions options = new CircleOptions();
        options.radius(Integer.parseInt(s.split(",")[2]));
        options.visible(false);
        options.center(new LatLng(Double.parseDouble(s.split(",")[1]), Double.parseDouble(s.split(",")[0])));
        Circle circle = aMap.addCircle(options);
        alctLocation = ALCTTool.getLocation(activity);
        // Under MainActivity, its own latest map location replaces the ALCTTool coordinates and
        // address, and if it has none yet the answer is false; other hosts test the ALCTTool
        // location.
        if (activity instanceof MainActivity) {
            AMapLocation location = ((MainActivity) activity).getLocation();
            if (location == null) {
                circle.remove();
                map.onDestroy();
                return false;
            }
            alctLocation.setLocation(location.getAddress());
            alctLocation.setBaiduLatitude(location.getLatitude());
            alctLocation.setBaiduLongitude(location.getLongitude());
        }
        // The test point uses the same latitude-then-longitude order as the centre built above.
        boolean contains = circle.contains(new LatLng(alctLocation.getBaiduLatitude(), alctLocation.getBaiduLongitude()));
        circle.remove();
        map.onDestroy();
        return contains;
    }


    /**
     * 下载文件
     *
     * @param url
     */
    @JavascriptInterface
    public void downloadFile(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it; nothing is downloaded here,
        // and startActivity throws ActivityNotFoundException if no app matches.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(String number) {
        // Dialling is left to MyPhoneUtils; unlike androidCallMobileNumber, no permission is
        // requested in this method.
        Log.e("jsbridge","BaseJsForWebView==callPhone=="+number);
        MyPhoneUtils.callPhone(activity, number);
    }

}
