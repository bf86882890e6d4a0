/*
 * Holds the detail of one large order. It covers organisation, order number and date, region and
 * pickup address, required dates, remarks, three int codes, four quantity strings and a list of
 * stowage lines. Each stowage line has material names, a unit name, a double quantity, detail and
 * contact strings, order remarks and an isShow flag. Nothing is computed or checked here, and
 * every value passes through its accessors as set. Strings and the list read null, ints and the
 * double read 0, and booleans read false until set.
 */
package com.jy.logistics.bean.paiche_jihua;

import java.util.List;

/**
 * Large order supply detail (api/transport/LargeOrderSupply/{id}).
 */
public class PaiCheJiHuaYunDanXiangQingBean {
    /**
     * baseOrganize and baseOrganizeName are separate strings. Setting one does not update the
     * other.
     */
    private String baseOrganize;
    private String baseOrganizeName;
    /**
     * Raw last modify time string. This class has no id field, unlike the list rows and the
     * dispatch bean, so the id is not kept alongside the detail.
     */
    private String lastModifyTime;
    private String largeOrderNo;
    /**
     * Order date, pickup date and delivery date are strings that are never parsed here. Nothing
     * checks their order, such as pickup falling before delivery.
     */
    private String largeOrderDate;
    private String archivesRegionName;
    private String pickUpAddress;
    private String requiredPickUpDate;
    private String requiredDeliveryDate;
    private String remarks;
    /**
     * Three int codes. As primitives they default to 0, so absent and zero read the same.
     */
    private int distributionMethod;
    private int paymentType;
    private int insuranceMark;
    /**
     * Four quantity strings with no check that they are numeric or that they add up. Parse them
     * before doing arithmetic.
     */
    private String actualTotalQuantity;
    private String dispatchQuantity;
    private String totalAssignableQuantity;
    private String currentAssignableQuantity;
    /**
     * Null until set. A received empty list and no list at all differ: one is empty and the other
     * is null, so loops over it need a null check.
     */
    private List<LargeOrderSupplyStowageListBean> largeOrderSupplyStowageList;

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(String baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getLargeOrderNo() {
        return largeOrderNo;
    }

    public void setLargeOrderNo(String largeOrderNo) {
        this.largeOrderNo = largeOrderNo;
    }

    public String getLargeOrderDate() {
        return largeOrderDate;
    }

    public void setLargeOrderDate(String largeOrderDate) {
        this.largeOrderDate = largeOrderDate;
    }

    public String getArchivesRegionName() {
        return archivesRegionName;
    }

    public void setArchivesRegionName(String archivesRegionName) {
        this.archivesRegionName = archivesRegionName;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getRequiredPickUpDate() {
        return requiredPickUpDate;
    }

    public void setRequiredPickUpDate(String requiredPickUpDate) {
        this.requiredPickUpDate = requiredPickUpDate;
    }

    public String getRequiredDeliveryDate() {
        return requiredDeliveryDate;
    }

    public void setRequiredDeliveryDate(String requiredDeliveryDate) {
        this.requiredDeliveryDate = requiredDeliveryDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getDistributionMethod() {
        return distributionMethod;
    }

    public void setDistributionMethod(int distributionMethod) {
        this.distributionMethod = distributionMethod;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(int insuranceMark) {
        this.insuranceMark = insuranceMark;
    }

    public String getActualTotalQuantity() {
        return actualTotalQuantity;
    }

    public void setActualTotalQuantity(String actualTotalQuantity) {
        this.actualTotalQuantity = actualTotalQuantity;
    }

    public String getDispatchQuantity() {
        return dispatchQuantity;
    }

    public void setDispatchQuantity(String dispatchQuantity) {
        this.dispatchQuantity = dispatchQuantity;
    }

    public String getTotalAssignableQuantity() {
        return totalAssignableQuantity;
    }

    public void setTotalAssignableQuantity(String totalAssignableQuantity) {
        this.totalAssignableQuantity = totalAssignableQuantity;
    }

    public String getCurrentAssignableQuantity() {
        return currentAssignableQuantity;
    }

    public void setCurrentAssignableQuantity(String currentAssignableQuantity) {
        this.currentAssignableQuantity = currentAssignableQuantity;
    }

    public List<LargeOrderSupplyStowageListBean> getLargeOrderSupplyStowageList() {
        return largeOrderSupplyStowageList;
    }

    public void setLargeOrderSupplyStowageList(List<LargeOrderSupplyStowageListBean> largeOrderSupplyStowageList) {
        this.largeOrderSupplyStowageList = largeOrderSupplyStowageList;
    }

    /**
     * Static nested stowage line with no id or last modify time of its own.
     */
    public static class LargeOrderSupplyStowageListBean {
        private String marName;
        private String marSpec;
        private String marType;
        /**
         * Unit name string, held apart from stowageQuantity and not applied to it here.
         */
        private String measdocName;
        /**
         * A double, unlike the String quantities of the outer class. It reads 0.0 when absent, and
         * binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, so sums need rounding
         * before display.
         */
        private double stowageQuantity;
        private String detailInfo;
        /**
         * Contact name and number are plain strings with no format check.
         */
        private String contactName;
        private String contactNumber;
        private String orderRemarks;
        /**
         * Boolean that defaults to false. Its accessors are isShow() and setShow(), so
         * accessor-based introspection names the property show while the field is isShow.
         */
        private boolean isShow;

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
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

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getOrderRemarks() {
            return orderRemarks;
        }

        public void setOrderRemarks(String orderRemarks) {
            this.orderRemarks = orderRemarks;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }
    }
}
