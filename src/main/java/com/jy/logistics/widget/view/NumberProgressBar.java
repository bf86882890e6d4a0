/*
 * A ProgressBar that always uses the platform's horizontal style, so a layout gets a bar instead
 * of the default spinner without setting a style.
 */
package com.jy.logistics.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal page-loading bar of ProgressWebView (0 to 100).
 */
public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
