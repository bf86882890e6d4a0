/*
 * Holds one selectable option with display text, a code, a result string and a selection flag. It
 * also carries a reminder type and message and a transportable-media value with its name. Every
 * field is set and read through plain accessors with no logic or cross-field checks.
 */
package com.jy.logistics.bean.weihua_menwei;

public class MultipleChoiceBeanForGuaChe {
    private String showStr;

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    private String resultStr;

    public int getReminderMessageType() {
        return reminderMessageType;
    }

    public void setReminderMessageType(int reminderMessageType) {
        this.reminderMessageType = reminderMessageType;
    }

    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    public String getTransportableMedia() {
        return transportableMedia;
    }

    public void setTransportableMedia(String transportableMedia) {
        this.transportableMedia = transportableMedia;
    }

    public String getTransportableMediaName() {
        return transportableMediaName;
    }

    public void setTransportableMediaName(String transportableMediaName) {
        this.transportableMediaName = transportableMediaName;
    }

    /**
     * The int type reads as 0 until set. It is stored independently of reminderMessage, so a
     * caller can set a message with no type or a type with no message.
     */
    private int reminderMessageType;
    private String reminderMessage;
    /**
     * The media value and its name are unlinked fields; each must be set by the caller, and
     * setting one leaves the other unchanged.
     */
    private String transportableMedia;
    private String transportableMediaName;

    /**
     * Defaults to false. The same naming applies here: a getter-based mapper names this property
     * select, while a field-based mapper names it isSelect.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
