/*
 * Stores one labelled row: a title, a value, an int backType and two flags for navigation and an
 * attached picture.
 */
package com.jy.logistics.bean;

/**
 * One row of the detail pages.
 */
public class RecognizeDriverBean {
    private String title;
    private String value;
    private int backType;
    /**
     * The fields keep the is prefix, but the setters drop it: setCanJump and setHavePic write
     * these two fields, and the getters are isCanJump and isHavePic.
     */
    private boolean isCanJump;
    private boolean isHavePic;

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

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public boolean isCanJump() {
        return isCanJump;
    }

    public void setCanJump(boolean isCanJump) {
        this.isCanJump = isCanJump;
    }

    public boolean isHavePic() {
        return isHavePic;
    }

    public void setHavePic(boolean isHavePic) {
        this.isHavePic = isHavePic;
    }
}
