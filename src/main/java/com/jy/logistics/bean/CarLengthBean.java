/*
 * Holds one car length entry's full name as a plain string, with a getter and setter that store
 * and return it unchecked.
 */
package com.jy.logistics.bean;

/**
 * Car length dictionary entry.
 */
public class CarLengthBean {
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
