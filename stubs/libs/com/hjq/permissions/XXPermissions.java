// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry here): only the members this app calls.
// Runtime permissions through Android's own API: already granted -> onGranted at once; otherwise the system is
// asked from a headless fragment and the answer goes through the interceptor to onGranted / onDenied.
// As on Android 13+ for apps targeting 33+, READ/WRITE_EXTERNAL_STORAGE count as granted there (the system no
// longer grants them; files go through MediaStore and pickers).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() { };

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> request(callback));
            return;
        }
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        Context ctx = activity != null ? activity : context;
        if (ctx == null) return;
        List<String> all = Collections.unmodifiableList(new ArrayList<>(permissions));
        if (deniedOf(ctx, all).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
        } else if (activity == null) {
            dispatch(null, ctx, all, interceptor, callback); // no screen to ask from
        } else {
            interceptor.launchPermissionRequest(activity, all, callback);
        }
    }

    /** Reports the current state of the permissions after the system has answered (or could not be asked). */
    static void dispatch(Activity activity, Context ctx, List<String> all, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> denied = deniedOf(ctx, all);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        if (denied.isEmpty()) return;
        boolean never = false;
        for (String p : denied) {
            never |= activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
    }

    static List<String> deniedOf(Context ctx, List<String> all) {
        List<String> denied = new ArrayList<>();
        boolean scopedStorage = Build.VERSION.SDK_INT >= 33 && ctx.getApplicationInfo().targetSdkVersion >= 33;
        for (String p : all) {
            if (scopedStorage && (p.equals(Permission.READ_EXTERNAL_STORAGE) || p.equals(Permission.WRITE_EXTERNAL_STORAGE))) continue;
            if (ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
