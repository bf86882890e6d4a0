package com.jy.logistics.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jy.logistics.R;
import com.jy.logistics.base.BaseDialog;

/**
 * Licence-plate keyboard at the bottom of the screen, starting with the given text. While the text is
 * empty the keys are the province abbreviations, after that digits, letters and 挂 (trailers).
 * 完成 closes it and hands the text to onDone, 取消 closes it and calls onCancle. Java, so that
 * subclasses may declare onDone's parameter nullable or not.
 */
public abstract class PlateNumDialog extends BaseDialog {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String OTHER_KEYS = "1234567890ABCDEFGHJKLMNPQRSTUVWXYZ挂";
    private static final int MAX_LENGTH = 8;

    private final StringBuilder plate;
    private final TextView tvPlate;
    private final ArrayAdapter<String> keys;

    public PlateNumDialog(Context context, String text) {
        super(context, 0.5f, Gravity.BOTTOM);
        plate = new StringBuilder(text);
        setContentView(R.layout.dialog_plate_num);
        setFullScreenWidth();
        tvPlate = findViewById(R.id.tv_plate);
        keys = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        GridView gvKeys = findViewById(R.id.gv_keys);
        gvKeys.setAdapter(keys);
        gvKeys.setOnItemClickListener((parent, view, position, id) -> {
            if (plate.length() < MAX_LENGTH) {
                plate.append(keys.getItem(position));
                refresh();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (plate.length() > 0) {
                plate.deleteCharAt(plate.length() - 1);
                refresh();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            onCancle();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            onDone(plate);
        });
        refresh();
    }

    public abstract void onDone(StringBuilder str);

    public abstract void onCancle();

    public PlateNumDialog builder() {
        return this;
    }

    private void refresh() {
        tvPlate.setText(plate);
        keys.clear();
        for (char c : (plate.length() == 0 ? PROVINCES : OTHER_KEYS).toCharArray()) {
            keys.add(String.valueOf(c));
        }
    }
}
