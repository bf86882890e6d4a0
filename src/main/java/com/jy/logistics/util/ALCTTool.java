/*
 * Wraps the location-collection SDK (MDPLocationCollectionManager) for waybill events, and reports
 * every outcome only through a Handler the caller supplies. A Location is built from an AMap fix
 * and also cached in shared preferences, so getLocation(Context) can rebuild the last fix later.
 * Images are read from disk and embedded as base64 data URIs. Each event method checks that GPS is
 * on, starts the asynchronous SDK call, and maps its callbacks to handler messages: 101 on
 * success, and 102 followed by 103 on most failures. loginLACT registers the driver's identity
 * number with the SDK and posts ALLoginSuccessMsg on RxBus when that succeeds.
 */
package com.jy.logistics.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.EnterpriseIdentity;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.MultiIdentity;
import com.amap.api.location.AMapLocation;
import com.blankj.rxbus.RxBus;
import com.jy.logistics.base.AppConstant;
import com.jy.logistics.msg.ALLoginSuccessMsg;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxSPTool;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ALCTTool {
    public static Location getLocation(Context context, AMapLocation aMapLocation) {

        Location location = new Location();
        // The AMap address and coordinates go into the baidu-named fields unchanged; no coordinate
        // conversion is done here.
        location.setLocation(aMapLocation.getAddress());
        location.setBaiduLatitude(aMapLocation.getLatitude());
        location.setBaiduLongitude(aMapLocation.getLongitude());
        // Device-local time with no zone and no milliseconds. A new formatter is created on each
        // call, so no formatter instance is shared between threads.
        location.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));

        // Caches the fix under four keys that getLocation(Context) reads back. The coordinates are
        // stored as text by string concatenation, so 30.5 is stored as "30.5".
        RxSPTool.putString(context, "alctAddress", aMapLocation.getAddress());
        RxSPTool.putString(context, "alctLatitude", aMapLocation.getLatitude() + "");
        RxSPTool.putString(context, "alctLongitude", aMapLocation.getLongitude() + "");
        RxSPTool.putString(context, "alctTime", location.getTime());
        return location;
    }

    public static Location getLocation(Context context) {
        Location location = new Location();
        try {
            // Returns null until a fix has been cached. The address and time are not checked here,
            // so they may come back empty.
            if (TextUtils.isEmpty(RxSPTool.getString(context, "alctLatitude"))) return null;
            if (TextUtils.isEmpty(RxSPTool.getString(context, "alctLongitude"))) return null;
            location.setLocation(RxSPTool.getString(context, "alctAddress"));
            // Double.valueOf throws on cached text that is not a number, and the catch below turns
            // that into a null result.
            location.setBaiduLatitude(Double.valueOf(RxSPTool.getString(context, "alctLatitude")));
            location.setBaiduLongitude(Double.valueOf(RxSPTool.getString(context, "alctLongitude")));
            location.setTime(RxSPTool.getString(context, "alctTime"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return location;
    }

    /**
     * Embeds the file as a data URI. The extension is always jpeg, whatever the file's real type,
     * and the taken date is the current time, not the file's time. Returns null when the file
     * cannot be read.
     */
    public static Image getImage(String imagePath, String location, double baiduLatitude, double baiduLongitude) {
        Log.e("ALCTIMAGE", "here is image path==>" + imagePath);
        Log.e("ALCTIMAGE", "here is image name==>" + getALCTFileName(imagePath));
        Image image = new Image();
        // Takes the name between the last slash and the last dot, so "/a/b/photo.jpg" gives
        // "photo".
        image.setFileName(getALCTFileName(imagePath));
        image.setFileExt("jpeg");
        String fileData = imageToBase64(imagePath);
        // An unreadable file makes the whole Image null. The upload methods answer a null Image
        // with handler message 102.
        if (fileData == null) return null;
        image.setFileData("data:image/jpeg;base64," + fileData);
        image.setLocation(location);
        image.setBaiduLatitude(baiduLatitude);
        image.setBaiduLongitude(baiduLongitude);
        image.setImageTakenDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        return image;
    }


    /**
     * The path needs a dot after its last slash. With no dot, lastIndexOf returns -1, and
     * substring throws because the start index is above the end index.
     */
    private static String getALCTFileName(String imagePath) {
        return imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.lastIndexOf("."));
    }

    /**
     * Reads the file in one read() sized by available(), then base64-encodes it. Returns null for
     * a null or empty path, and also when opening, reading or encoding throws. Base64.DEFAULT
     * inserts line breaks into the encoded text.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure leaves result null, which getImage treats as an unreadable file.
            e.printStackTrace();
        } finally {
            // Runs in the finally block, so the stream is closed whether the read succeeded or
            // failed; a failed close is only logged.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * With GPS off this only shows a toast and returns, so the handler gets no message at all.
     * Otherwise the handler gets exactly one of the outcomes described below, once the SDK
     * answers.
     */
    public static void ALCTSign(Context context, String waybillNO, String signer, List<Goods> goodsList, Location location, Handler handler) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        MDPLocationCollectionManager.sign(context, waybillNO, signer, location, goodsList, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                // A failure whose message contains this fragment is reported as success (101),
                // with no toast.
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }

                // Error code OB010503 produces nothing: no toast and no handler message. Any other
                // code shows a toast with the code and the SDK message, then sends 102, then 103
                // through doError.
                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }


    /**
     * Same flow as ALCTSign, but it calls the SDK pickup operation, which takes no goods list.
     */
    public static void ALCTPickUp(Context context, String waybillNO, String pickUper, Location location, Handler handler) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        MDPLocationCollectionManager.pickup(context, waybillNO, pickUper, location, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }
                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }


    /**
     * Same flow as ALCTSign, but it calls the SDK unload operation with the unloader name.
     */
    public static void ALCTUnLoad(Context context, String waybillNO, String unloader, Location location, Handler handler) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        MDPLocationCollectionManager.unload(context, waybillNO, unloader, location, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }

                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }


    /**
     * Same flow as ALCTSign, but it calls the SDK pod operation, passing the pods string through
     * unchanged.
     */
    public static void ALCTPod(Context context, String waybillNO, String pods, Location location, Handler handler) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        MDPLocationCollectionManager.pod(context, waybillNO, pods, location, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }

                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }


    public static void ALCTUploadUnLoadImage(Context context, String waybillNO, String unloader, Image image, Handler handler) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        // Checked after the GPS check. A null image, for example one from an unreadable file,
        // sends 102 without the 103 that SDK failures also send.
        if (image == null) {
            handler.sendEmptyMessage(102);
            return;
        }
        MDPLocationCollectionManager.uploadUnloadImage(context, waybillNO, unloader, image, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }

                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }


    /**
     * The only check before the upload is for a null image, which sends 102. No GPS check is made
     * in this method.
     */
    public static void ALCTUploadPodImage(Context context, String waybillNO, String pods, Image image, Handler handler) {
        if (image == null) {
            handler.sendEmptyMessage(102);
            return;
        }
        MDPLocationCollectionManager.uploadPODImage(context, waybillNO, pods, image, new OnResultListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailure(String code, String message) {
                String ss = "SDK：操作失败，请稍后重试  \n" +
                        "error code:" + code;
                if (message.contains("失败，运单非")) {
                    handler.sendEmptyMessage(101);
                    return;
                }

                if (!code.equals("OB010503")) {
                    EToastUtils.show(ss + message);
                    handler.sendEmptyMessage(102);
                    doError(context, code, message, handler);
                }
            }
        });
    }

    /**
     * Only sends 103. The context, code and message do not affect it. Because every caller sends
     * 102 just before, the handler sees 102 and then 103.
     */
    private static void doError(Context context, String code, String message, Handler handler) {
        handler.sendEmptyMessage(103);
    }


    public static void loginLACT(Context context) {
        // Returns silently, with no toast or message, when there is no driver info or its identity
        // number is empty.
        if (AppConstant.DRIVER_INFO == null) return;
        String content = AppConstant.DRIVER_INFO.getIdentityNo();
        if (TextUtils.isEmpty(content))
            return;

        if (!TextUtils.isEmpty(content)) {
            // Pairs the driver's identity number with two enterprise entries, each holding an app
            // identity, an app key and an enterprise code.
            MultiIdentity identity = new MultiIdentity();
            List<EnterpriseIdentity> list = new ArrayList<>();
            EnterpriseIdentity enterpriseIdentity = new EnterpriseIdentity();
            enterpriseIdentity.setAppIdentity("YOUR_APP_IDENTITY_1");
            enterpriseIdentity.setAppKey("YOUR_APP_KEY_1");
            enterpriseIdentity.setEnterpriseCode("E0019194");
            list.add(enterpriseIdentity);
            // A new object is assigned to the same variable, so the list holds two separate
            // entries rather than one entry added twice.
            enterpriseIdentity = new EnterpriseIdentity();
            enterpriseIdentity.setAppIdentity("YOUR_APP_IDENTITY_2");
            enterpriseIdentity.setAppKey("YOUR_APP_KEY_2");
            enterpriseIdentity.setEnterpriseCode("E0019209");
            list.add(enterpriseIdentity);
            identity.setDriverIdentity(content);
            identity.setEnterpriseIdentities(list);
            // On success it logs and posts ALLoginSuccessMsg for RxBus subscribers. On failure it
            // only logs the code and message.
            MDPLocationCollectionManager.register(context, identity, new OnResultListener() {
                @Override
                public void onSuccess() {
                    Log.e("lyd", "安联登录成功");
                    RxBus.getDefault().post(new ALLoginSuccessMsg());
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.e("lyd", "安联登录失败 \nerror code:" + code + "\n" + "error message:" + message);
                }
            });
        }
    }


    /**
     * Requires GPS to be on. It then calls register with a single Identity built from the first
     * enterprise entry's values and the driver's identity number. Success does nothing, and
     * failure is only logged.
     */
    public static void logoutLACT(Context context) {
        if (!Tool.isOPenGPS(context)) {
            EToastUtils.show("请打开定位服务");
            return;
        }
        if (AppConstant.DRIVER_INFO == null) return;
        String content = AppConstant.DRIVER_INFO.getIdentityNo();
        if (!TextUtils.isEmpty(content)) {
            Identity identity = new Identity();
            identity.setAppIdentity("YOUR_APP_IDENTITY_1");
            identity.setAppKey("YOUR_APP_KEY_1");
            identity.setEnterpriseCode("E0019194");
            identity.setDriverIdentity(content);
            MDPLocationCollectionManager.register(context, identity, new OnResultListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.e("ALCT", "失败 \nerror code:" + code + "\n" + "error message:" + message);
                }
            });
        }
    }

}
