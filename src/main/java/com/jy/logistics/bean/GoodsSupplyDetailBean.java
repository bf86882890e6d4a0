/*
 * Holds the goods lines of one supply as a list of BodyBean, each with marName, marCode, marSpec
 * and marType, a measdocName, a stowage quantity, detail text and remarks.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Goods lines of one supply.
 */
public class GoodsSupplyDetailBean {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        // Returns the stored list itself, not a copy; null when no body was set, so callers
        // iterating it need a null check.
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        private String marName;
        private String marCode;
        private String marSpec;
        private String marType;
        private String measdocName;
        /**
         * The only numeric field, a double: an unset quantity reads 0.0, and fractional amounts
         * carry binary floating-point rounding, e.g. 0.1 + 0.2 summing to 0.30000000000000004.
         */
        private double stowageQuantity;
        /**
         * detailInfo and remarks are free text with no length or format check.
         */
        private String detailInfo;
        private String remarks;

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public String getMarCode() {
            return marCode;
        }

        public void setMarCode(String marCode) {
            this.marCode = marCode;
        }

        public String getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(String marSpec) {
            this.marSpec = marSpec;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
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

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
