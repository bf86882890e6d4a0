// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RxDeviceTool {
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** versionName of this app, or null if unknown. */
    public static String getAppVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? null : info.versionName;
    }

    /** versionCode of this app, or -1 if unknown. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionNo(Context context) {
        PackageInfo info = info(context);
        return info == null ? -1 : info.versionCode;
    }
}
