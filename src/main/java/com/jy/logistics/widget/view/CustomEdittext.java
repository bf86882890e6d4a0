/*
 * A form row built from layout_custom_edittext, with a required-field star, a read-only TextView,
 * an EditText, a unit label and an arrow icon. XML attributes decide at construction which parts
 * show and whether the row can be edited. In edit mode the EditText shows and the arrow hides;
 * otherwise the TextView shows together with the arrow. The public setters change the same parts
 * later, and setText writes both text views so either mode shows the value.
 */
package com.jy.logistics.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.logistics.R;

public class CustomEdittext extends RelativeLayout {

    private TextView tv_star, tv_unit, textview;
    private EditText edittext;
    private ImageView iv_arrow;

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEdittext);
        // The indices are positions in the CustomEdittext styleable array: 0 is the star, 1 the
        // unit, 3 edit mode and 2 the hint, and each boolean is false when unset. Reordering that
        // array's attributes changes what each index reads.
        boolean havestar = typedArray.getBoolean(0, false);
        boolean haveunit = typedArray.getBoolean(1, false);
        boolean isEdit = typedArray.getBoolean(3, false);
        String hint = typedArray.getString(2);
        // Recycle only after every read, because the TypedArray cannot be used once recycled.
        typedArray.recycle();
        initView(context, havestar, haveunit, isEdit, hint);
    }

    private void initView(Context context, boolean havestar, boolean haveunit, boolean isEdit, String hint) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_edittext, this, true);
        tv_star = (TextView) findViewById(R.id.tv_star);
        tv_unit = (TextView) findViewById(com.jy.hypt.R.id.tv_unit);
        textview = (TextView) findViewById(R.id.textview);
        edittext = (EditText) findViewById(R.id.edittext);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        edittext.setHint(hint);
        if (havestar) {
            tv_star.setVisibility(View.VISIBLE);
        } else {
            tv_star.setVisibility(View.GONE);
        }
        if (haveunit) {
            tv_unit.setVisibility(View.VISIBLE);
        } else {
            tv_unit.setVisibility(View.GONE);
        }
        if (isEdit) {
            edittext.setVisibility(View.VISIBLE);
            textview.setVisibility(View.GONE);
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            iv_arrow.setVisibility(View.GONE);
        } else {
            edittext.setVisibility(View.GONE);
            textview.setVisibility(View.VISIBLE);
            // Unlike setisEdit, this read-only path leaves the EditText enabled.
            edittext.setFocusable(false);
            edittext.setFocusableInTouchMode(false);
            iv_arrow.setVisibility(View.VISIBLE);
        }
    }

    public String getTextString() {
        // Reads only the EditText, trimmed of leading and trailing whitespace. In read-only mode
        // it still returns whatever setText last stored there.
        return edittext.getText().toString().trim();
    }

    public void setText(String data) {
        edittext.setText(data);
        textview.setText(data);
    }

    public void setHint(String data) {
        edittext.setHint(data);
        // Clearing both texts makes the new hint visible in whichever view is showing.
        edittext.setText("");
        textview.setHint(data);
        textview.setText("");
    }

    public void setUnit(String data) {
        tv_unit.setText(data);
    }

    public void setcanJump(boolean data) {
        if (data) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
    }

    public void sethaveUnit(boolean data) {
        if (data) {
            tv_unit.setVisibility(View.VISIBLE);
        } else {
            tv_unit.setVisibility(View.GONE);
        }
    }

    public void sethaveStar(boolean data) {
        if (data) {
            tv_star.setVisibility(View.VISIBLE);
        } else {
            tv_star.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the XML path, this leaves the arrow alone; call setcanJump as well if the arrow
     * should follow the mode.
     */
    public void setisEdit(boolean data) {
        if (data) {
            edittext.setVisibility(View.VISIBLE);
            textview.setVisibility(View.GONE);
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            edittext.setEnabled(true);
        } else {
            edittext.setVisibility(View.GONE);
            textview.setVisibility(View.VISIBLE);
            edittext.setFocusable(false);
            edittext.setFocusableInTouchMode(false);
            edittext.setEnabled(false);
        }
    }
}
