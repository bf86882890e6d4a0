// Stand-in for VercodeEditText (com.jkb.vcedittext, not served by any registry here): only the members this app calls.
// A plain EditText (not the library's boxed drawing): the code length is android:maxLength when the layout sets it,
// otherwise 6; reaching that length calls onInputCompleted.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    private OnVerificationCodeChangedListener listener;
    private int figures = 6;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) figures = ((InputFilter.LengthFilter) f).getMax();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onVerCodeChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == figures) listener.onInputCompleted(s);
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
