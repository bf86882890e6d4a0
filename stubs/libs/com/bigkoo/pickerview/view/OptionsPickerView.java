// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
// Up to three linked columns: the second column lists options2.get(first), the third options3.get(first).get(second).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final NumberPicker picker3;
    // Wildcard lists, so the app's mutable lists of a subtype of T are accepted from Kotlin.
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, boolean dialog, int textSizeSp) {
        super(context, title, dialog, textSizeSp);
        this.listener = listener;
        picker1 = addPicker();
        picker2 = addPicker();
        picker3 = addPicker();
        picker1.setOnValueChangedListener((p, o, n) -> fillLower());
        picker2.setOnValueChangedListener((p, o, n) -> fill(picker3, level3()));
        setPicker(null, null, null);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(picker1, options1);
        fillLower();
    }

    public void setSelectOptions(int option1) {
        if (option1 >= picker1.getMinValue() && option1 <= picker1.getMaxValue()) picker1.setValue(option1);
        fillLower();
    }

    private void fillLower() {
        int i = picker1.getValue();
        fill(picker2, options2 != null && i < options2.size() ? options2.get(i) : null);
        fill(picker3, level3());
    }

    private List<? extends T> level3() {
        int i = picker1.getValue();
        if (options3 == null || i >= options3.size() || options3.get(i) == null) return null;
        int j = picker2.getValue();
        return j < options3.get(i).size() ? options3.get(i).get(j) : null;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int k = 0; k < texts.length; k++) {
            Object o = items.get(k);
            texts[k] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        // Every refill puts the column back on its first item, so turning the first column resets
        // the second and third to 0. The library by default keeps their current index, clamped to
        // the new list's length.
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfirm() {
        if (options1 == null || options1.isEmpty() || listener == null) return;
        // The last argument is this stub's row of columns, while the library passes the view given
        // to show(View), or null after a plain show().
        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), content);
    }
}
