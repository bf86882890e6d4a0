/*
 * Describes one labelled form row: title, value, type, an optional unit, an int backType and four
 * boolean flags. The flags are public fields that also have is/set accessors, so either path can
 * change them.
 */
package com.jy.logistics.bean;

/**
 * One row of the edit forms. The flags are public because Kotlin callers write both haveStar and
 * isHaveStar.
 */
public class ModifyDriverListBean {
    private String title;
    /**
     * value and type start as empty strings, so they are null only if a setter is given null;
     * title and unit start as null.
     */
    private String value = "";
    private String type = "";
    private String unit;
    /**
     * An int code that defaults to 0; this class gives it no meaning.
     */
    private int backType;
    public boolean haveStar;
    public boolean canJump;
    public boolean edit;
    /**
     * haveUnit and unit are independent, so the flag can be true while unit is still null.
     */
    public boolean haveUnit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public boolean isHaveStar() {
        return haveStar;
    }

    public void setHaveStar(boolean haveStar) {
        this.haveStar = haveStar;
    }

    public boolean isCanJump() {
        return canJump;
    }

    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isHaveUnit() {
        return haveUnit;
    }

    public void setHaveUnit(boolean haveUnit) {
        this.haveUnit = haveUnit;
    }
}
