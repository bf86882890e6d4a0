// Stand-in for KingKeyboard (com.king.keyboard, not served by any registry here): only the members this app calls.
// The library draws its own keyboard inside keyboardParentView. Here the system keyboard stays in use and a
// registered field only accepts what the chosen keyboard could type (for ID_CARD: digits and X).
package com.king.keyboard;

import android.app.Activity;
import android.text.method.DigitsKeyListener;
import android.view.ViewGroup;
import android.widget.EditText;

public class KingKeyboard {
    public static final int KEYBOARD_ID_CARD = 0x304;

    public KingKeyboard(Activity activity, ViewGroup keyboardParentView) {
    }

    public void register(EditText editText, int keyboardType) {
        if (keyboardType == KEYBOARD_ID_CARD) editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
