/*
 * Builds the toast view entirely in code as one TextView, with no layout file, for Toaster to
 * show.
 */
package com.jy.logistics.util.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * Toast look: white text on a rounded, translucent black panel in the middle of the screen.
 */
public class MyToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        // Sizes are given in dp and multiplied by density; at density 2 the corner radius is 16 px
        // and the padding 32 px left and right, 20 px top and bottom.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: alpha 0xCC makes the black panel about 80% opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        // The one-argument setTextSize takes sp, so the text follows the user's font scale.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        textView.setBackground(background);
        return textView;
    }
}
