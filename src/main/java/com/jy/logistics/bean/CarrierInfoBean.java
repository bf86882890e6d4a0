/*
 * Carries three text fields for one carrier, each read and written through a plain getter and
 * setter pair with no checks. All three start as null and stay null unless a setter is called.
 */
package com.jy.logistics.bean;

public class CarrierInfoBean {

    private String carrierName;
    private String contactPhone;
    private String concatAddress;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getConcatAddress() {
        return concatAddress;
    }

    public void setConcatAddress(String concatAddress) {
        this.concatAddress = concatAddress;
    }
}
