package com.jy.logistics.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Plain dialog without title or frame: the content layout brings its own background. The
 * three-argument form sets how much the screen behind is dimmed and where the window sits
 * (e.g. 0f and Gravity.TOP for the filter panels that drop from the top).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0.5f, Gravity.CENTER);
    }

    public BaseDialog(Context context, float dimAmount, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(dimAmount);
        window.setGravity(gravity);
    }

    public void setFullScreen() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setFullScreenWidth() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
