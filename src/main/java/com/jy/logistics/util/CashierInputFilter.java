package com.jy.logistics.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals, e.g. "12", "12.", "12.5", "12.50";
 * the point needs a digit before it. An edit that would leave anything else in the field is dropped.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed.
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
    }
}
