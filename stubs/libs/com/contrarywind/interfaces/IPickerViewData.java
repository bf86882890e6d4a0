// Stand-in for Android-PickerView's wheel (com.contrarywind, not served by any registry here): only the members this app calls.
package com.contrarywind.interfaces;

/** Items implementing this are shown in a picker by their getPickerViewText(); others by toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
