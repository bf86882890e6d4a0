/*
 * Holds one page of goods-supply records: a pagination object of the type nested in
 * CarrierBillRunBean, plus a list of ListBean rows, each of which can carry its own list of
 * DataDetailsEntitiesBean detail rows. No method here computes, converts or checks anything; each
 * one only reads or writes a single field. Values therefore come back exactly as they were stored:
 * null for reference fields that were never set, and 0 or 0.0 for unset primitives. Lists and
 * nested objects are handed over by reference, so the bean and its callers share the same
 * instances.
 */
package com.jy.logistics.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Unlike its two nested row classes, this wrapper does not implement Serializable. Java
 * serialization can handle single ListBean or DataDetailsEntitiesBean objects, but not a whole
 * page held in this object.
 */
public class GoodsSupplyBean {

    /**
     * Typed as CarrierBillRunBean's nested PaginationBean, so the paging fields available here are
     * whatever that class declares. The field stays null until setPagination is called.
     */
    private CarrierBillRunBean.PaginationBean pagination;
    /**
     * Stays null until setList is called, and null is distinct from an empty list. A caller that
     * loops over getList() without a null check fails with a NullPointerException on a page that
     * was never filled.
     */
    private List<ListBean> list;

    /**
     * Returns the stored PaginationBean instance itself, so changing its fields changes this
     * page's paging data.
     */
    public CarrierBillRunBean.PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(CarrierBillRunBean.PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list, not a copy. Adding, removing or replacing rows through the returned
     * reference changes what this bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the argument as given, null included. Later changes the caller makes to its own list
     * also show through getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One supply row. It implements Serializable, so Java serialization also writes its
     * dataDetailsEntities list and the current value of each Object-typed field. Each of those
     * values must itself be serializable at the moment the row is written, or the write throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String baseOrganize;
        private String shipId;
        private String shipNumber;
        /**
         * Plain int fields such as billType and tranType start at 0 and are never null. A row
         * whose value was never set therefore reads the same as one explicitly set to 0.
         */
        private int billType;
        private int tranType;
        /**
         * Unlike the int fields, the Integer-typed fields (publicLabelMark, paymentType,
         * rePublish, successMark) can hold null. That lets "not set" be told apart from 0.
         */
        private Integer publicLabelMark;
        /**
         * Amounts in double fields use binary floating point. For example, adding 0.1 and 0.2
         * gives 0.30000000000000004, so exact money comparisons or sums on these values need
         * rounding first. companySubsidyPrice is the only amount held as BigDecimal.
         */
        private double robAmount;
        private double minRobAmount;
        private String toppingMark;
        private String focusMark;
        private int accepType;
        private String arrivalAddress;
        /**
         * Times are kept as plain Strings. Nothing in this class parses, validates or orders them,
         * so any format check or date comparison has to happen in the code that reads them.
         */
        private String endTime;
        private String arrivalTime;
        private String takeGoodstime;
        private String startTime;
        private String takeAddress;
        private int enabledMark;
        private String remark;
        private String remarkUnloadPoint;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        /**
         * Object-typed fields accept a value of any type. A caller must check the runtime type
         * before casting, or it gets a ClassCastException when the stored value is of another
         * type.
         */
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private int deleteMark;
        private Object deleteTime;
        private Object deleteUserId;
        private String grabUserName;
        private Integer paymentType;
        private Object licensePlateNo;
        private Object driverName;
        private Object driverMobile;
        private String baseOrganizeName;
        private double unitPrice;
        private Object sortCode;
        private Object driverIdentityNo;
        private String actualAccountType;
        private Object archivesDriver;
        private String distributionMethod;
        private double totalHaulage;
        private double totalAmount;
        private int shipStatus;
        private String grabAccount;
        /**
         * Starts as null, unlike the double amount fields, which start at 0.0. Code that calls
         * methods on getCompanySubsidyPrice() needs a null check for rows where it was never set.
         */
        private BigDecimal companySubsidyPrice;
        private String creatorUserPhone;
        /**
         * Stored as a primitive int, so an unset value reads as 0 rather than null.
         */
        private int showRobPublishUser;
        private double taxRate;
        private Integer rePublish;
        private double sucRobAmount;
        private String indexMark;
        private String gtabLastModifyTime;
        private String minLastModifyTime;
        private Integer successMark;
        /**
         * Detail rows that belong to this row. The field is null until setDataDetailsEntities is
         * called, so a row with no details can hold either null or an empty list.
         */
        private List<DataDetailsEntitiesBean> dataDetailsEntities;
        private String shipCreatorTime;
        private String checkTime;
        private String sucLastModifyTime;

        public String getCreatorUserPhone() {
            return creatorUserPhone;
        }

        public void setCreatorUserPhone(String creatorUserPhone) {
            this.creatorUserPhone = creatorUserPhone;
        }

        public int getShowRobPublishUser() {
            return showRobPublishUser;
        }

        public void setShowRobPublishUser(int showRobPublishUser) {
            this.showRobPublishUser = showRobPublishUser;
        }

        /**
         * Returns the stored instance. BigDecimal is immutable, so a caller holding it cannot
         * change this row's value through it; only the setter can.
         */
        public BigDecimal getCompanySubsidyPrice() {
            return companySubsidyPrice;
        }

        public void setCompanySubsidyPrice(BigDecimal companySubsidyPrice) {
            this.companySubsidyPrice = companySubsidyPrice;
        }

        public String getFocusMark() {
            return focusMark;
        }

        public void setFocusMark(String focusMark) {
            this.focusMark = focusMark;
        }

        public String getIndexMark() {
            return indexMark;
        }

        public void setIndexMark(String indexMark) {
            this.indexMark = indexMark;
        }

        public String getGrabAccount() {
            return grabAccount;
        }

        public void setGrabAccount(String grabAccount) {
            this.grabAccount = grabAccount;
        }

        public String getShipCreatorTime() {
            return shipCreatorTime;
        }

        public void setShipCreatorTime(String shipCreatorTime) {
            this.shipCreatorTime = shipCreatorTime;
        }

        public String getRemarkUnloadPoint() {
            return remarkUnloadPoint;
        }

        public void setRemarkUnloadPoint(String remarkUnloadPoint) {
            this.remarkUnloadPoint = remarkUnloadPoint;
        }

        public String getToppingMark() {
            return toppingMark;
        }

        public void setToppingMark(String toppingMark) {
            this.toppingMark = toppingMark;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getGrabUserName() {
            return grabUserName;
        }

        public void setGrabUserName(String grabUserName) {
            this.grabUserName = grabUserName;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        /**
         * Returns 0.0 when never set, the same as an explicitly stored zero.
         */
        public double getSucRobAmount() {
            return sucRobAmount;
        }

        public void setSucRobAmount(double sucRobAmount) {
            this.sucRobAmount = sucRobAmount;
        }

        public String getSucLastModifyTime() {
            return sucLastModifyTime;
        }

        public void setSucLastModifyTime(String sucLastModifyTime) {
            this.sucLastModifyTime = sucLastModifyTime;
        }

        /**
         * May return null. Assigning the result straight to an int, as in int r = getRePublish(),
         * unboxes it and throws a NullPointerException when the field is unset.
         */
        public Integer getRePublish() {
            return rePublish;
        }

        public void setRePublish(Integer rePublish) {
            this.rePublish = rePublish;
        }

        /**
         * Returns the boxed value as stored, possibly null. The same unboxing rule applies:
         * comparing it with == against an int literal also unboxes it and fails on null.
         */
        public Integer getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        /**
         * Nullable, like the other Integer accessors, so null means the value was never set or
         * arrived empty.
         */
        public Integer getSuccessMark() {
            return successMark;
        }

        public void setSuccessMark(Integer successMark) {
            this.successMark = successMark;
        }

        public String getMinLastModifyTime() {
            return minLastModifyTime;
        }

        public void setMinLastModifyTime(String minLastModifyTime) {
            this.minLastModifyTime = minLastModifyTime;
        }

        public String getGtabLastModifyTime() {
            return gtabLastModifyTime;
        }

        public void setGtabLastModifyTime(String gtabLastModifyTime) {
            this.gtabLastModifyTime = gtabLastModifyTime;
        }

        /**
         * Returns 0.0 if nothing was stored, because the field is a primitive double.
         */
        public double getRobAmount() {
            return robAmount;
        }

        public void setRobAmount(double robAmount) {
            this.robAmount = robAmount;
        }

        public Integer getPublicLabelMark() {
            return publicLabelMark;
        }

        public void setPublicLabelMark(Integer publicLabelMark) {
            this.publicLabelMark = publicLabelMark;
        }

        public double getMinRobAmount() {
            return minRobAmount;
        }

        public void setMinRobAmount(double minRobAmount) {
            this.minRobAmount = minRobAmount;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        /**
         * Returns the row's id String as stored; nothing here checks that it is non-null or unique
         * within the page's list.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public String getShipId() {
            return shipId;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        public String getShipNumber() {
            return shipNumber;
        }

        public void setShipNumber(String shipNumber) {
            this.shipNumber = shipNumber;
        }

        public int getAccepType() {
            return accepType;
        }

        public void setAccepType(int accepType) {
            this.accepType = accepType;
        }

        /**
         * Returns Object, so turning it into text needs care: String.valueOf on an unset field
         * yields the four letters "null" rather than an empty string.
         */
        public Object getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(Object licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public Object getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(Object archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

        /**
         * Same Object contract as getLicensePlateNo: the stored value's runtime type is whatever
         * was put in, and it is null when unset.
         */
        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(Object driverMobile) {
            this.driverMobile = driverMobile;
        }

        public Object getDriverIdentityNo() {
            return driverIdentityNo;
        }

        public void setDriverIdentityNo(Object driverIdentityNo) {
            this.driverIdentityNo = driverIdentityNo;
        }

        public String getTakeGoodstime() {
            return takeGoodstime;
        }

        public void setTakeGoodstime(String takeGoodstime) {
            this.takeGoodstime = takeGoodstime;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getArrivalAddress() {
            return arrivalAddress;
        }

        public void setArrivalAddress(String arrivalAddress) {
            this.arrivalAddress = arrivalAddress;
        }

        public double getTotalHaulage() {
            return totalHaulage;
        }

        public void setTotalHaulage(double totalHaulage) {
            this.totalHaulage = totalHaulage;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Returns 0 when unset, since shipStatus is a primitive int.
         */
        public int getShipStatus() {
            return shipStatus;
        }

        public void setShipStatus(int shipStatus) {
            this.shipStatus = shipStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(String creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(Object lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }

        public Object getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(Object deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public String getDistributionMethod() {
            return distributionMethod;
        }

        public void setDistributionMethod(String distributionMethod) {
            this.distributionMethod = distributionMethod;
        }

        public String getActualAccountType() {
            return actualAccountType;
        }

        public void setActualAccountType(String actualAccountType) {
            this.actualAccountType = actualAccountType;
        }

        /**
         * Returns the stored detail list itself, possibly null. Edits made through it, such as
         * toggling a detail's show flag, act on this row's own detail objects.
         */
        public List<DataDetailsEntitiesBean> getDataDetailsEntities() {
            return dataDetailsEntities;
        }

        /**
         * Stores the given list reference without copying it, so the row and the caller share it
         * afterwards.
         */
        public void setDataDetailsEntities(List<DataDetailsEntitiesBean> dataDetailsEntities) {
            this.dataDetailsEntities = dataDetailsEntities;
        }

        /**
         * One detail row under a ListBean. Because the class is static, an instance holds no
         * hidden reference to the ListBean whose list contains it, so it can be built, passed
         * around or serialized on its own.
         */
        public static class DataDetailsEntitiesBean implements Serializable {

            private String id;
            private String shipId;
            private String shipNumber;
            private String marName;
            private String marSpec;
            private String measdocName;
            /**
             * Quantity as a double, with the same binary rounding behaviour as the amount fields:
             * 0.1 added three times gives 0.30000000000000004, not 0.3.
             */
            private double prestowageQuantity;
            private String receiptPlace;
            /**
             * Object-typed like the outer row's driver fields. Read it with a type check, and
             * expect null when the value was not supplied.
             */
            private Object receiptContact;
            private Object receiptPhone;
            private String remark;
            private Object sortCode;
            /**
             * Primitive int fields here, enabledMark and deleteMark, read as 0 when unset.
             */
            private int enabledMark;
            private String creatorTime;
            private String creatorUserId;
            private String creatorUserName;
            private String lastModifyTime;
            private Object lastModifyUserId;
            private Object lastModifyUserName;
            private int deleteMark;
            /**
             * The only field in this file with an explicit initializer. Writing false matches the
             * default a boolean gets anyway, so every new detail starts with the flag off until
             * setShow(true) is called.
             */
            private boolean isShow = false;
            private String cusName;
            private String marCode;
            private String marClassName2;
            private String marType;

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }

            public String getMarCode() {
                return marCode;
            }

            public void setMarCode(String marCode) {
                this.marCode = marCode;
            }

            public String getMarClassName2() {
                return marClassName2;
            }

            public void setMarClassName2(String marClassName2) {
                this.marClassName2 = marClassName2;
            }

            public String getMarType() {
                return marType;
            }

            public void setMarType(String marType) {
                this.marType = marType;
            }

            /**
             * Named isShow() rather than getIsShow(), so under the JavaBeans naming rule the
             * property is called "show", not "isShow". Tools that map properties by accessor name
             * see it as "show".
             */
            public boolean isShow() {
                return isShow;
            }

            /**
             * The parameter is named show, so the bare name isShow on the left can only mean the
             * field; no this. qualifier is needed.
             */
            public void setShow(boolean show) {
                isShow = show;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShipId() {
                return shipId;
            }

            public void setShipId(String shipId) {
                this.shipId = shipId;
            }

            public String getShipNumber() {
                return shipNumber;
            }

            public void setShipNumber(String shipNumber) {
                this.shipNumber = shipNumber;
            }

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

            public String getMeasdocName() {
                return measdocName;
            }

            public void setMeasdocName(String measdocName) {
                this.measdocName = measdocName;
            }

            /**
             * Returns 0.0 when unset, the same as a real quantity of zero.
             */
            public double getPrestowageQuantity() {
                return prestowageQuantity;
            }

            public void setPrestowageQuantity(double prestowageQuantity) {
                this.prestowageQuantity = prestowageQuantity;
            }

            public String getReceiptPlace() {
                return receiptPlace;
            }

            public void setReceiptPlace(String receiptPlace) {
                this.receiptPlace = receiptPlace;
            }

            /**
             * Returns whatever object was stored, or null, with no conversion to String.
             */
            public Object getReceiptContact() {
                return receiptContact;
            }

            public void setReceiptContact(Object receiptContact) {
                this.receiptContact = receiptContact;
            }

            public Object getReceiptPhone() {
                return receiptPhone;
            }

            public void setReceiptPhone(Object receiptPhone) {
                this.receiptPhone = receiptPhone;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getSortCode() {
                return sortCode;
            }

            public void setSortCode(Object sortCode) {
                this.sortCode = sortCode;
            }

            /**
             * Returns 0 when the field was never set.
             */
            public int getEnabledMark() {
                return enabledMark;
            }

            public void setEnabledMark(int enabledMark) {
                this.enabledMark = enabledMark;
            }

            public String getCreatorTime() {
                return creatorTime;
            }

            public void setCreatorTime(String creatorTime) {
                this.creatorTime = creatorTime;
            }

            public String getCreatorUserId() {
                return creatorUserId;
            }

            public void setCreatorUserId(String creatorUserId) {
                this.creatorUserId = creatorUserId;
            }

            public String getCreatorUserName() {
                return creatorUserName;
            }

            public void setCreatorUserName(String creatorUserName) {
                this.creatorUserName = creatorUserName;
            }

            public String getLastModifyTime() {
                return lastModifyTime;
            }

            public void setLastModifyTime(String lastModifyTime) {
                this.lastModifyTime = lastModifyTime;
            }

            public Object getLastModifyUserId() {
                return lastModifyUserId;
            }

            public void setLastModifyUserId(Object lastModifyUserId) {
                this.lastModifyUserId = lastModifyUserId;
            }

            public Object getLastModifyUserName() {
                return lastModifyUserName;
            }

            public void setLastModifyUserName(Object lastModifyUserName) {
                this.lastModifyUserName = lastModifyUserName;
            }

            /**
             * Returns 0 when unset, the same value as an explicit 0. The getter alone cannot tell
             * whether the flag was ever supplied.
             */
            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }
        }
    }
}
