/*
 * Pairs an id with display text, so a picker can show item while the caller keeps the id.
 */
package com.jy.logistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One picker option: id plus the shown text.
 */
public class OptionsBaseBean implements IPickerViewData {
    private String id;
    private String item;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * The picker gets its label from this method, so a null item gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return item;
    }
}
