package com.jy.logistics.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import com.jy.logistics.R;

public class MySwitchButton extends Switch {
    /**
     * Instantiates a new switch button.
     *
     * @param context the context
     */
    public MySwitchButton(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new switch button.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MySwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    /**
     * Instantiates a new switch button.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MySwitchButton(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Instantiates a new switch button.
     *
     * @param context         the context
     * @param attrs           the attrs
     * @param defStyleAttr    the def style attr
     * @param defaultStyleRes the default style res
     */
    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyleRes) {
        super(context, attrs, defStyleAttr, defaultStyleRes);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.switch_ios_track);
        setTrackDrawable(d);
        d = ContextCompat.getDrawable(context, R.drawable.switch_ios_thumb);
        setThumbDrawable(d);
    }
}
