/*
 * Holds three strings, text, label and value, each null until set.
 */
package com.jy.logistics.bean;

/**
 * Dictionary entry: text shown, value sent.
 */
public class SaferTypeBean {
    private String text;
    /**
     * label is kept apart from text, and nothing here keeps the two in step.
     */
    private String label;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
