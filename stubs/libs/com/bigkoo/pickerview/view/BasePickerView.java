// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
// A picker is a row of NumberPickers shown in an AlertDialog; "确定" hands the choice to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout content;
    private final String title;
    private final boolean dialog;
    private final int textSizeSp;
    private AlertDialog alertDialog;

    protected BasePickerView(Context context, String title, boolean dialog, int textSizeSp) {
        this.context = context;
        this.title = title;
        this.dialog = dialog;
        this.textSizeSp = textSizeSp;
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
    }

    protected NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        }
        content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Called when the user confirms. */
    protected abstract void onConfirm();

    public void show() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> onConfirm())
                    .create();
            // With dialog false this stub still shows an AlertDialog and only moves it to the
            // bottom of the screen, whereas the library lays its own panel with a slide animation
            // over the activity's decor view.
            if (!dialog && alertDialog.getWindow() != null) alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }
}
