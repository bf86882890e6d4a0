/*
 * A key/value row built from layout_custom_textview, with an optional picture that takes the
 * value's place and an optional arrow. Construction reads the attributes once and applies them.
 * The setters later apply the same visibility rules, so iv_pic and tv_value are shown one at a
 * time.
 */
package com.jy.logistics.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.logistics.R;

public class CustomTextView extends RelativeLayout {

    private TextView tv_key, tv_value;
    private ImageView iv_arrow, iv_pic;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // The indices are positions in the CustomTextView styleable array: 0 is the arrow, 1 the
        // value colour, 2 picture mode and 3 the key hint. The colour falls back to the black
        // resource.
        boolean ispic = typedArray.getBoolean(2, false);
        boolean canjump = typedArray.getBoolean(0, false);
        String hint = typedArray.getString(3);
        int color = typedArray.getColor(1, getResources().getColor(R.color.black));
        typedArray.recycle();
        initView(context, ispic, canjump, hint, color);
    }

    private void initView(Context context, boolean ispic, boolean canjump, String hint, int color) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_textview, this, true);
        tv_key = (TextView) findViewById(R.id.tv_key);
        tv_value = (TextView) findViewById(R.id.tv_value);
        iv_pic = (ImageView) findViewById(com.jy.hypt.R.id.iv_pic);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        // The hint attribute becomes the key's hint, which shows only while tv_key has no text.
        // setHint later sets the key's actual text instead.
        tv_key.setHint(hint);
        tv_value.setTextColor(color);
        if (ispic) {
            iv_pic.setVisibility(View.VISIBLE);
            tv_value.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.GONE);
            tv_value.setVisibility(View.VISIBLE);
        }
        if (canjump) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        tv_value.setText(text);
    }

    public void setHint(String hint) {
        tv_key.setText(hint);
    }

    public void setIsPic(boolean ispic) {
        if (ispic) {
            iv_pic.setVisibility(View.VISIBLE);
            tv_value.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.GONE);
            tv_value.setVisibility(View.VISIBLE);
        }
    }

    public void setCanJump(boolean canjump) {
        if (canjump) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
    }

    public void setColor(int color) {
        tv_value.setTextColor(color);
    }
}
