/*
 * Holds one dictionary entry as three strings. An extra int rating field sits beside them, and
 * callers can change it through its setter after the entry is built.
 */
package com.jy.logistics.bean.chongzhuangyuan;

/**
 * Dictionary item (text/value); rating is the local score of an evaluation dimension.
 */
public class WuLiaoBean {
    private String id;
    private String text;
    private String value;
    /**
     * A primitive int, so an entry that was never scored reads as 0 rather than null.
     */
    private int rating;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
