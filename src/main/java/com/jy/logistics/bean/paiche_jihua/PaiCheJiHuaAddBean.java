/*
 * Carries eight String fields, each with a plain getter and setter and no logic between them. Even
 * the quantity and mark are held as text here, unlike the double and int fields of the same names
 * in LookPaiCheJiLuListBean, so moving a value across needs parsing, e.g. "12.5" through
 * Double.parseDouble gives 12.5, while null throws NullPointerException and "abc" throws
 * NumberFormatException.
 */
package com.jy.logistics.bean.paiche_jihua;

public class PaiCheJiHuaAddBean {

    private String archivesCar;
    private String archivesCarName;
    private String archivesDriver;
    private String driverName;
    private String driverMoble;
    private String driverUser;
    /**
     * Kept as raw text with no trimming or check, so an empty or padded string is stored exactly
     * as passed.
     */
    private String assignQuantity;
    private String insuranceMark;

    public String getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(String archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getArchivesCarName() {
        return archivesCarName;
    }

    public void setArchivesCarName(String archivesCarName) {
        this.archivesCarName = archivesCarName;
    }

    public String getArchivesDriver() {
        return archivesDriver;
    }

    public void setArchivesDriver(String archivesDriver) {
        this.archivesDriver = archivesDriver;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMoble() {
        return driverMoble;
    }

    public void setDriverMoble(String driverMoble) {
        this.driverMoble = driverMoble;
    }

    public String getDriverUser() {
        return driverUser;
    }

    public void setDriverUser(String driverUser) {
        this.driverUser = driverUser;
    }

    public String getAssignQuantity() {
        return assignQuantity;
    }

    public void setAssignQuantity(String assignQuantity) {
        this.assignQuantity = assignQuantity;
    }

    public String getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(String insuranceMark) {
        this.insuranceMark = insuranceMark;
    }
}
