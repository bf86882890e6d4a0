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
            // Checks the text that results from replacing dest[dstart, dend) with source[start, end).
            // Typing 5 after 12 checks 125.
            // A deletion is kept as it is, as before.
            if (start == end) {
                return null;
            }
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            double input = Double.parseDouble(result);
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
