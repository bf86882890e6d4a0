/*
 * Holds one page of results: a pagination object carrying an int total, and a list of rows. Each
 * row carries id and version, organisation, region and pickup, billing and payment, material and
 * quantity fields, a BigDecimal subsidy price, a grab user name and a selection flag. Only the row
 * class implements Serializable; the outer page and the pagination object do not. Java
 * serialization therefore works for single rows but not for the whole page. Values pass through
 * the accessors as set, with no checks, and nothing ties the total to the number of rows.
 */
package com.jy.logistics.bean.paiche_jihua;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Page of large order supplies to dispatch.
 */
public class PaiCheJiHuaHomeListBean {
    /**
     * Null until set. getPagination returns the stored instance as is.
     */
    private PaginationBean pagination;
    /**
     * Null until set. getList returns this same list instance, not a copy.
     */
    private List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * total is an int that reads 0 when unset. It and the outer list are set separately, and
     * nothing here makes total match list.size().
     */
    public static class PaginationBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from
     * the class shape. Adding or removing a field changes that value, and rows serialized under
     * the old shape then fail to deserialize. Every field is a String, a primitive or a
     * BigDecimal, all of which Java can serialize.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String lastModifyTime;
        private String largeOrderNo;
        /**
         * baseOrganize and baseOrganizeName are separate strings. Setting one does not update the
         * other.
         */
        private String baseOrganize;
        private String baseOrganizeName;
        private String archivesRegionName;
        private String pickUpAddress;
        /**
         * The required pickup date and the source release time are raw strings, never parsed here.
         */
        private String requiredPickUpDate;
        private String sourceReleaseTime;
        private String remarks;
        private String billType;
        private String freightBearDept;
        /**
         * Three int codes. As primitives they default to 0, so absent and zero read the same, and
         * the setters accept any int.
         */
        private int paymentType;
        private int insuranceMark;
        private int whetherMergeDispatchVehicles;
        /**
         * Four material strings held independently. Nothing checks that they describe the same
         * material.
         */
        private String marName;
        private String marCode;
        private String marSpec;
        private String marType;
        /**
         * Quantities and money are Strings here, unlike companySubsidyPrice below. They must be
         * parsed before comparing or adding; as text, "9.5" compares greater than "10".
         */
        private String actualTotalQuantity;
        private String totalAssignableQuantity;
        private String currentAssignableQuantity;
        private String dispatchQuantity;
        private String actualTransactionMoney;
        /**
         * BigDecimal keeps exact decimal digits, so a price such as 0.10 is held without binary
         * rounding. It stays null until set, so callers must check before calling its methods.
         */
        private BigDecimal companySubsidyPrice;
        private String totalAmountDescription;
        private String grabUserName;
        /**
         * A separate string from the assignable and dispatch quantities above. Nothing here checks
         * it against currentAssignableQuantity.
         */
        private String assignQuantity;
        /**
         * Int code that reads 0 when unset.
         */
        private int mainMark;
        /**
         * Boolean flag, false by default. It is not transient, so it is written out when a row is
         * serialized. Its accessors are isSelect() and setSelect(), so accessor-based
         * introspection names the property select.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSourceReleaseTime() {
            return sourceReleaseTime;
        }

        public void setSourceReleaseTime(String sourceReleaseTime) {
            this.sourceReleaseTime = sourceReleaseTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getFreightBearDept() {
            return freightBearDept;
        }

        public void setFreightBearDept(String freightBearDept) {
            this.freightBearDept = freightBearDept;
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

        public int getWhetherMergeDispatchVehicles() {
            return whetherMergeDispatchVehicles;
        }

        public void setWhetherMergeDispatchVehicles(int whetherMergeDispatchVehicles) {
            this.whetherMergeDispatchVehicles = whetherMergeDispatchVehicles;
        }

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

        public String getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(String actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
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

        public String getDispatchQuantity() {
            return dispatchQuantity;
        }

        public void setDispatchQuantity(String dispatchQuantity) {
            this.dispatchQuantity = dispatchQuantity;
        }

        public String getActualTransactionMoney() {
            return actualTransactionMoney;
        }

        public void setActualTransactionMoney(String actualTransactionMoney) {
            this.actualTransactionMoney = actualTransactionMoney;
        }

        /**
         * BigDecimal is immutable, so returning the stored instance lets no caller change this
         * row's price through it.
         */
        public BigDecimal getCompanySubsidyPrice() {
            return companySubsidyPrice;
        }

        public void setCompanySubsidyPrice(BigDecimal companySubsidyPrice) {
            this.companySubsidyPrice = companySubsidyPrice;
        }

        public String getTotalAmountDescription() {
            return totalAmountDescription;
        }

        public void setTotalAmountDescription(String totalAmountDescription) {
            this.totalAmountDescription = totalAmountDescription;
        }

        public String getGrabUserName() {
            return grabUserName;
        }

        public void setGrabUserName(String grabUserName) {
            this.grabUserName = grabUserName;
        }

        public String getAssignQuantity() {
            return assignQuantity;
        }

        public void setAssignQuantity(String assignQuantity) {
            this.assignQuantity = assignQuantity;
        }

        public int getMainMark() {
            return mainMark;
        }

        public void setMainMark(int mainMark) {
            this.mainMark = mainMark;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
