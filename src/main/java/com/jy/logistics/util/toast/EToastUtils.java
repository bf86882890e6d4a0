package com.jy.logistics.util.toast;

import com.hjq.toast.Toaster;

/**
 * The app's toast. Toaster shows it on the main thread (from any thread) in MyToastStyle; null or
 * empty text shows nothing.
 */
public class EToastUtils {

    public static void show(CharSequence text) {
        Toaster.show(text);
    }
}
