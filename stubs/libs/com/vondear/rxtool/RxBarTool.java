// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;

public class RxBarTool {
    /** The system's status_bar_height dimension in pixels, or 0. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
