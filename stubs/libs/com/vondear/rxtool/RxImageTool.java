// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import android.content.res.Resources;

public class RxImageTool {
    public static int dp2px(float dpValue) {
        Resources res = RxTool.getContext() != null ? RxTool.getContext().getResources() : Resources.getSystem();
        return (int) (dpValue * res.getDisplayMetrics().density + 0.5f);
    }
}
