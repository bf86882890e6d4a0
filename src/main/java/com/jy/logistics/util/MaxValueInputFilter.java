package com.jy.logistics.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.jy.logistics.util.toast.EToastUtils;

public class MaxValueInputFilter implements InputFilter {

    private final double maxValue;

    public MaxValueInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Checks the text as if source were appended at the end; dstart and dend are not used.
            // Typing 5 after 12 checks 125.
            double input = Double.parseDouble(dest.toString() + source.toString());
            if (input > maxValue) {
                EToastUtils.show("指派数量不能大于可派数量");
                return "";
            }
        } catch (NumberFormatException nfe) {
            // 非数字输入一律拒绝
            return "";
        }
        // Returning null keeps the edit as typed.
        return null;
    }
}
