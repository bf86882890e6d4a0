/*
 * Holds eight text values for one shipment record, with its vehicle and carrier identifiers and
 * display names. The getters and setters store and return values unchanged and do no validation.
 * Every field is a String, so timestamps and identifiers are kept exactly as supplied and no
 * format is enforced. It implements Serializable and overrides toString to list every field.
 */
package com.jy.logistics.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that id, and older serialized instances can then no longer
 * be read back.
 */
public class PingJiaJsonObjBean implements Serializable {

    private String baseOrganize;
    private String logisticsDelivbillH;
    private String shippingNo;
    /**
     * Kept as text that nothing here parses or checks, so any caller comparing or sorting by this
     * time must parse it first.
     */
    private String shippingCreatorTime;
    private String archivesCar;
    private String archivesCarName;
    private String archivesCarrier;
    private String archivesCarrierName;

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getShippingCreatorTime() {
        return shippingCreatorTime;
    }

    public void setShippingCreatorTime(String shippingCreatorTime) {
        this.shippingCreatorTime = shippingCreatorTime;
    }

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

    public String getArchivesCarrier() {
        return archivesCarrier;
    }

    public void setArchivesCarrier(String archivesCarrier) {
        this.archivesCarrier = archivesCarrier;
    }

    public String getArchivesCarrierName() {
        return archivesCarrierName;
    }

    public void setArchivesCarrierName(String archivesCarrierName) {
        this.archivesCarrierName = archivesCarrierName;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null inside the quotes, for
        // example shippingNo='null'. That output looks the same as a field whose value really is
        // the string null.
        return "PingJiaJsonObjBean{" +
                "baseOrganize='" + baseOrganize + '\'' +
                ", logisticsDelivbillH='" + logisticsDelivbillH + '\'' +
                ", shippingNo='" + shippingNo + '\'' +
                ", shippingCreatorTime='" + shippingCreatorTime + '\'' +
                ", archivesCar='" + archivesCar + '\'' +
                ", archivesCarName='" + archivesCarName + '\'' +
                ", archivesCarrier='" + archivesCarrier + '\'' +
                ", archivesCarrierName='" + archivesCarrierName + '\'' +
                '}';
    }
}
