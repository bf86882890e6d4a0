/*
 * Wraps a list of history rows. Each row holds text fields for a shipping number, two creation
 * times, driverMoble, a quantity, a lifting type and reason, and a railing code and name. All row
 * fields are Strings that are stored and returned unchanged, and neither class implements
 * Serializable.
 */
package com.jy.logistics.bean;

import java.util.List;

public class RailHistoryRecordBean {


    /**
     * Null until setList is called, and getList hands back this same list rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String accessCp;
        /**
         * Held as text rather than a number, so any arithmetic needs parsing first.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text such as 12t.
         */
        private String actualTotalQuantity;
        private String creatorTime;
        private String driverMoble;
        private String liftingReason;
        private String liftingType;
        /**
         * This row stores two separate creation times, this one and creatorTime. Both are unparsed
         * text, so they can differ, and neither is derived from the other.
         */
        private String logisticsDelivbillHCreatorTime;
        private String railing;
        private String railingName;
        private String shippingNo;

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getLogisticsDelivbillHCreatorTime() {
            return logisticsDelivbillHCreatorTime;
        }

        public void setLogisticsDelivbillHCreatorTime(String logisticsDelivbillHCreatorTime) {
            this.logisticsDelivbillHCreatorTime = logisticsDelivbillHCreatorTime;
        }

        public String getAccessCp() {
            return accessCp;
        }

        public void setAccessCp(String accessCp) {
            this.accessCp = accessCp;
        }

        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
        }

        public String getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(String actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        public String getLiftingType() {
            return liftingType;
        }

        public void setLiftingType(String liftingType) {
            this.liftingType = liftingType;
        }

        public String getRailingName() {
            return railingName;
        }

        public void setRailingName(String railingName) {
            this.railingName = railingName;
        }

        public String getLiftingReason() {
            return liftingReason;
        }

        public void setLiftingReason(String liftingReason) {
            this.liftingReason = liftingReason;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getRailing() {
            return railing;
        }

        public void setRailing(String railing) {
            this.railing = railing;
        }

    }
}
