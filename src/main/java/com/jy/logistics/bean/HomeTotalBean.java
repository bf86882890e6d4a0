/*
 * Holds three int counters behind plain accessors. Each counter defaults to 0 when its setter is
 * never called, so an unset count and a real zero look the same.
 */
package com.jy.logistics.bean;

public class HomeTotalBean {
    private int labelCode1;

    private int labelCode2;

    private int labelCode3;



    public int getLabelCode1() {
        return labelCode1;
    }

    public void setLabelCode1(int labelCode1) {
        this.labelCode1 = labelCode1;
    }

    public int getLabelCode2() {
        return labelCode2;
    }

    public void setLabelCode2(int labelCode2) {
        this.labelCode2 = labelCode2;
    }

    public int getLabelCode3() {
        return labelCode3;
    }

    public void setLabelCode3(int labelCode3) {
        this.labelCode3 = labelCode3;
    }

}
