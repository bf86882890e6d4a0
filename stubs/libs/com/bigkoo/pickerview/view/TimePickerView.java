// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
// Columns year, month, day, hour, minute, second (shown per the type flags), starting at the current time.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, boolean dialog, boolean[] type) {
        super(context, title, dialog, 0);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int k = 0; k < 6; k++) {
            pickers[k] = addPicker();
            pickers[k].setMinValue(ranges[k][0]);
            pickers[k].setMaxValue(ranges[k][1]);
            pickers[k].setValue(now.get(FIELDS[k]) + (k == 1 ? 1 : 0));
            // A null or short type array leaves those columns shown, so with null all six appear.
            // The library's default type shows only year, month and day.
            if (type != null && k < type.length && !type[k]) pickers[k].setVisibility(View.GONE);
        }
        NumberPicker.OnValueChangeListener dayRange = (p, o, n) -> fixDayRange();
        pickers[0].setOnValueChangedListener(dayRange);
        pickers[1].setOnValueChangedListener(dayRange);
        fixDayRange();
    }

    private void fixDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int k = 0; k < 6; k++) c.set(FIELDS[k], pickers[k].getValue() - (k == 1 ? 1 : 0));
        // As in the options picker, the view handed over is the stub's column row, not the view
        // the library would pass (the one given to show(View), or null).
        if (listener != null) listener.onTimeSelect(c.getTime(), content);
    }
}
