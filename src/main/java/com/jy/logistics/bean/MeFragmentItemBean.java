package com.jy.logistics.bean;

/**
 * One menu row of the "me" page; pic is a drawable resource id.
 */
public class MeFragmentItemBean {
    private String title;
    private int pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
