// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
// Each key is stored in its own SharedPreferences file named after the key; missing values are "", -1 and false.
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSPTool {
    private static SharedPreferences sp(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context, key).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context, key).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context, key).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context, key).getInt(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context, key).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context, key).getBoolean(key, false);
    }
}
