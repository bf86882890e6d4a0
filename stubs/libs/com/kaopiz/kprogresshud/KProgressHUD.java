// Stand-in for KProgressHUD (com.kaopiz.kprogresshud, not served by any registry here): only the members this app calls.
// A borderless dialog showing the custom view on a rounded panel of the background colour.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Shows a custom view in a borderless dialog. Unlike the library, whose create already sets a
 * spinning indicator, this panel stays empty until setCustomView is called.
 */
public class KProgressHUD {
    private final Dialog dialog;
    private final FrameLayout panel;
    private final GradientDrawable panelBackground = new GradientDrawable();

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new FrameLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panelBackground.setCornerRadius(pad / 2f);
        panelBackground.setColor(Color.parseColor("#B0000000"));
        panel.setBackground(panelBackground);
        dialog.setContentView(panel);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setBackgroundColor(int color) {
        panelBackground.setColor(color);
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        panel.removeAllViews();
        panel.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
