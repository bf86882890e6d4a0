/*
 * Wraps a list of waiting-row records, each a flat set of String, int and double fields for
 * driver, vehicle, material, queue and bill values. Access is through plain get and set methods
 * only. Nothing is validated, derived or sorted: the list and every field are stored and returned
 * exactly as given.
 */
package com.jy.logistics.bean;

import java.util.List;

public class OversidePortWaitBean {

    /**
     * The field is null until setList is called. getList returns this same instance, so changes
     * made through it alter the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike OversidePortCarBean.ListBean, every reference field here is a String, including
     * archivesMaterialCode, so readers need no type checks but must still handle null. The class
     * has no equals or hashCode, so rows compare by identity and duplicates are not detected.
     */
    public static class ListBean {

        private String archivesMaterialCode;
        private String driverName;
        private String driverMobile;
        /**
         * Kept as a raw String with no format check or parsing.
         */
        private String registTime;
        /**
         * Defaults to 0 when never set, which reads the same as an explicit 0.
         */
        private int multipleMark;
        private String logisticsDelivbillH;
        /**
         * Stored independently of logisticsDelivbillH; setting one never updates the other.
         */
        private String logisticsDelivbillHLastModifyTime;
        /**
         * A double that defaults to 0.0. It has no link to the String lineupNo below, and neither
         * is derived from the other.
         */
        private double lineupNum;
        private String measdocName;
        private double stowageQuantity;
        /**
         * Held as text, so a numeric length must be parsed by the reader.
         */
        private String carLength;
        private String archivesMaterialName;
        private String archivesMaterialSpec;
        private String archivesMaterialType;
        private String lineupNo;
        private String id;
        private String licensePlateNo;

        public String getArchivesMaterialCode() {
            return archivesMaterialCode;
        }

        public void setArchivesMaterialCode(String archivesMaterialCode) {
            this.archivesMaterialCode = archivesMaterialCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public int getMultipleMark() {
            return multipleMark;
        }

        public void setMultipleMark(int multipleMark) {
            this.multipleMark = multipleMark;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public String getLogisticsDelivbillHLastModifyTime() {
            return logisticsDelivbillHLastModifyTime;
        }

        public void setLogisticsDelivbillHLastModifyTime(String logisticsDelivbillHLastModifyTime) {
            this.logisticsDelivbillHLastModifyTime = logisticsDelivbillHLastModifyTime;
        }

        public double getLineupNum() {
            return lineupNum;
        }

        public void setLineupNum(double lineupNum) {
            this.lineupNum = lineupNum;
        }

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public double getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(double stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getArchivesMaterialName() {
            return archivesMaterialName;
        }

        public void setArchivesMaterialName(String archivesMaterialName) {
            this.archivesMaterialName = archivesMaterialName;
        }

        public String getArchivesMaterialSpec() {
            return archivesMaterialSpec;
        }

        public void setArchivesMaterialSpec(String archivesMaterialSpec) {
            this.archivesMaterialSpec = archivesMaterialSpec;
        }

        public String getArchivesMaterialType() {
            return archivesMaterialType;
        }

        public void setArchivesMaterialType(String archivesMaterialType) {
            this.archivesMaterialType = archivesMaterialType;
        }

        public String getLineupNo() {
            return lineupNo;
        }

        public void setLineupNo(String lineupNo) {
            this.lineupNo = lineupNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }
    }
}
