// Stand-in for Toaster (com.hjq.toast, not served by any registry here): only the members this app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Look of the toasts: the view (a TextView, or a layout holding one with id android.R.id.message) and its place. */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
