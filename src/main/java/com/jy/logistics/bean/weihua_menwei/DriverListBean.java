/*
 * Holds one driver's id, name, mobile and identity number as Strings behind plain getters and
 * setters, with no validation; unset fields read null.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * Driver bound to a plate.
 */
public class DriverListBean {
    /**
     * A separate field from identityNo; neither value is derived from the other.
     */
    private String id;
    private String driverName;
    private String mobile;
    private String identityNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }
}
