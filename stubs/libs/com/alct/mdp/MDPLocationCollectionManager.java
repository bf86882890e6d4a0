// Stand-in for the ALCT MDP SDK (com.alct.mdp, not served by any registry here): only the members this app calls.
//
// The real SDK reports waybill events to an outside freight-monitoring service, which this build cannot reach.
// Every call therefore answers, on the main thread, with onFailure:
//  - register(...) (driver login): code MDP_UNAVAILABLE. The app only logs it; nothing waits for the login.
//  - pickup / unload / sign / pod / image uploads: code MDP_UNAVAILABLE with a message containing
//    "失败，运单非" ("failed: the waybill is not a reported one"). ALCTTool's own rule passes such a failure on as
//    success (message 101), the same way it treats a waybill the service does not know, so the app's own waybill
//    flow (upload to the app's server, the H5 page's callbacks) goes on. Any other answer stops that flow: a plain
//    failure gives a toast plus 102/103 and a re-login loop, and OB010503 gives no message at all.
// Nothing is sent anywhere and nothing is kept.
package com.alct.mdp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.MultiIdentity;

import java.util.List;

public final class MDPLocationCollectionManager {
    public static final String CODE_UNAVAILABLE = "MDP_UNAVAILABLE";
    private static final String LOGIN_MESSAGE = "货运监测服务不可用（本构建无法连接）";
    private static final String WAYBILL_MESSAGE = "上报失败，运单非已接入运单：货运监测服务不可用（本构建无法连接）";

    private MDPLocationCollectionManager() {
    }

    private static void fail(OnResultListener listener, String message) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(CODE_UNAVAILABLE, message));
    }

    public static void register(Context context, MultiIdentity identity, OnResultListener listener) {
        fail(listener, LOGIN_MESSAGE);
    }

    public static void register(Context context, Identity identity, OnResultListener listener) {
        fail(listener, LOGIN_MESSAGE);
    }

    public static void pickup(Context context, String waybillNo, String pickUper, Location location, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }

    public static void unload(Context context, String waybillNo, String unloader, Location location, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }

    public static void sign(Context context, String waybillNo, String signer, Location location, List<Goods> goods, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }

    public static void pod(Context context, String waybillNo, String pods, Location location, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }

    public static void uploadUnloadImage(Context context, String waybillNo, String unloader, Image image, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }

    public static void uploadPODImage(Context context, String waybillNo, String pods, Image image, OnResultListener listener) {
        fail(listener, WAYBILL_MESSAGE);
    }
}
