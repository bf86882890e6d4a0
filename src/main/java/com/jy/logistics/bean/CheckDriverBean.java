/*
 * Holds a yes/no flag and an integer capacity; the flag's getter uses the is- prefix, and the
 * fields read false and 0 until set.
 */
package com.jy.logistics.bean;

public class CheckDriverBean {

    private boolean checkDriver;
    private int capacity;

    public boolean isCheckDriver() {
        return checkDriver;
    }

    public void setCheckDriver(boolean checkDriver) {
        this.checkDriver = checkDriver;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
