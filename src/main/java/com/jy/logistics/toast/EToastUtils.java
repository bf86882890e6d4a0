package com.jy.logistics.toast;

/**
 * Older import path of the same toast; see com.jy.logistics.util.toast.EToastUtils.
 */
public class EToastUtils {

    public static void show(CharSequence text) {
        com.jy.logistics.util.toast.EToastUtils.show(text);
    }
}
