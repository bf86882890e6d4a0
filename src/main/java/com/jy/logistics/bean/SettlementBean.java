/*
 * Holds one page of records: a PaginationBean and a list of ListBean rows, each row carrying
 * order, shipping, driver, car, billing, tax and money fields. All types are mutable holders with
 * no logic: each setter stores its argument and each getter returns the field. As a result,
 * amounts such as billingMoney or billingTaxMoney are never computed here from quantity, freight
 * or a rate. Only ListBean implements Serializable, so a row can be written out alone but the
 * whole page cannot. Numeric fields come in three kinds: Integer, which may be null; int, which is
 * 0 when unset; and double, which is 0.0 when unset. Each kind needs its own handling.
 */
package com.jy.logistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder is not Serializable, so passing a whole SettlementBean to an ObjectOutputStream
 * throws NotSerializableException; only its rows can be serialized.
 */
public class SettlementBean {

    /**
     * Null until setPagination runs, so reading page numbers from a fresh bean throws
     * NullPointerException.
     */
    private PaginationBean pagination;
    /**
     * The getter returns this same list object, not a copy; edits through it change the bean, and
     * it is null rather than empty until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Like the other page holders, it stores three ints as given. No page count is derived;
     * computing one means rounding up (total 95 with pageSize 20 gives 5 pages) and guarding
     * against pageSize 0, its value when unset.
     */
    public static class PaginationBean {

        private int pageSize;
        private int currentPage;
        private int total;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Every field type here is a String, boxed Integer, int, double or boolean, so a row can be
     * serialized whole. No serialVersionUID is declared, so the JVM derives one from the class
     * shape, and adding, removing or retyping a field makes rows serialized before that change
     * unreadable.
     */
    public static class ListBean implements Serializable {
        /**
         * Starts false on each new row. The accessors isAddForm and setAddForm make the bean
         * property name "addForm" for Java callers; Kotlin sees it as "isAddForm".
         */
        private boolean isAddForm=false;
        private String id;
        private String orderNumber;
        private String shippingNo;
        private String largeOrderNo;
        private String archivesDriver;
        private String archivesCar;
        private String flowNodeName;
        /**
         * Integer fields such as stepState, paymentType, isAccount, confirmationMark, status and
         * number are null when unset. Unboxing one, for example int s = getStepState(), then
         * throws NullPointerException, so check for null or compare with equals.
         */
        private Integer stepState;
        private String pickUpAddress;
        private String pickUpTime;
        private String deliveryTime;
        private String receiveRegionName;
        private Integer paymentType;
        /**
         * Money and quantity fields are double, so arithmetic on them is binary floating point:
         * adding 0.1 and 0.2 gives 0.30000000000000004. Rounding is needed before display or
         * before testing two amounts for equality.
         */
        private double actualTransactionMoney;
        private double actualTotalQuantity;
        private String archivesCarName;
        private String archivesDriverName;
        /**
         * Because the getter is getIsAccount, the bean property is named "isAccount" with the
         * prefix kept, unlike the boolean isAddForm whose property drops it.
         */
        private Integer isAccount;
        private String accountTime;
        private double actualAccountTaxMoney;
        private String lastModifyTime;
        private double actualAdjustmentAmount;
        private String actualAdjustmentReason;
        private Integer confirmationMark;
        private double actualAccountMoney;
        private String shippingDate;
        private String creatorTime;
        private String baseOrganizeName;
        /**
         * billingTaxMoney is stored, not calculated: after setBillingMoney(100) and
         * setTaxRate(0.13), this still reads 0.0 unless setBillingTaxMoney is called.
         */
        private double billingTaxMoney;
        private String billingEndTime;
        private String billingStartTime;
        private Integer status;
        private Integer number;
        /**
         * quantity is a double and number is a nullable Integer; they are separate fields that no
         * setter keeps in step with each other or with actualTotalQuantity.
         */
        private double quantity;
        private String billingNo;
        private String reviewReason;
        private String shippingTime;
        private String archivesCustomerAddress;
        private String baseOrganize;
        private String logisticsDelivbillH;
        private double freight;
        /**
         * accountTaxRate and taxRate are independent doubles. Nothing here fixes whether a rate is
         * held as a fraction or a percentage, so callers must agree on one form.
         */
        private double accountTaxRate;
        private double billingMoney;
        private double taxRate;
        private String freightBearOrganizeName;
        private String freightBearDeptName;
        private String freightBearOrganize;
        private String freightBearDept;
        /**
         * tranType, lotReviewStatus and hasModifyLot are plain ints, so they read 0 when the value
         * was never set, unlike the Integer fields, which read null.
         */
        private int tranType;
        private int lotReviewStatus;
        private int hasModifyLot;
        private String largeOrderSupply;
        public String getLargeOrderSupply() {
            return largeOrderSupply;
        }

        public void setLargeOrderSupply(String largeOrderSupply) {
            this.largeOrderSupply = largeOrderSupply;
        }

        public int getHasModifyLot() {
            return hasModifyLot;
        }

        public void setHasModifyLot(int hasModifyLot) {
            this.hasModifyLot = hasModifyLot;
        }

        public int getLotReviewStatus() {
            return lotReviewStatus;
        }

        public void setLotReviewStatus(int lotReviewStatus) {
            this.lotReviewStatus = lotReviewStatus;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public String getFreightBearOrganize() {
            return freightBearOrganize;
        }

        public void setFreightBearOrganize(String freightBearOrganize) {
            this.freightBearOrganize = freightBearOrganize;
        }

        public String getFreightBearDept() {
            return freightBearDept;
        }

        public void setFreightBearDept(String freightBearDept) {
            this.freightBearDept = freightBearDept;
        }

        public String getFreightBearOrganizeName() {
            return freightBearOrganizeName;
        }

        public void setFreightBearOrganizeName(String freightBearOrganizeName) {
            this.freightBearOrganizeName = freightBearOrganizeName;
        }

        public String getFreightBearDeptName() {
            return freightBearDeptName;
        }

        public void setFreightBearDeptName(String freightBearDeptName) {
            this.freightBearDeptName = freightBearDeptName;
        }

        public double getBillingMoney() {
            return billingMoney;
        }

        public void setBillingMoney(double billingMoney) {
            this.billingMoney = billingMoney;
        }

        public double getAccountTaxRate() {
            return accountTaxRate;
        }

        public void setAccountTaxRate(double accountTaxRate) {
            this.accountTaxRate = accountTaxRate;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getArchivesCustomerAddress() {
            return archivesCustomerAddress;
        }

        public void setArchivesCustomerAddress(String archivesCustomerAddress) {
            this.archivesCustomerAddress = archivesCustomerAddress;
        }

        public String getShippingTime() {
            return shippingTime;
        }

        public void setShippingTime(String shippingTime) {
            this.shippingTime = shippingTime;
        }

        public String getReviewReason() {
            return reviewReason;
        }

        public void setReviewReason(String reviewReason) {
            this.reviewReason = reviewReason;
        }

        public String getBillingNo() {
            return billingNo;
        }

        public void setBillingNo(String billingNo) {
            this.billingNo = billingNo;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getBillingStartTime() {
            return billingStartTime;
        }

        public void setBillingStartTime(String billingStartTime) {
            this.billingStartTime = billingStartTime;
        }

        public String getBillingEndTime() {
            return billingEndTime;
        }

        public void setBillingEndTime(String billingEndTime) {
            this.billingEndTime = billingEndTime;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public double getBillingTaxMoney() {
            return billingTaxMoney;
        }

        public void setBillingTaxMoney(double billingTaxMoney) {
            this.billingTaxMoney = billingTaxMoney;
        }

        public String getShippingDate() {
            return shippingDate;
        }

        public void setShippingDate(String shippingDate) {
            this.shippingDate = shippingDate;
        }

        public boolean isAddForm() {
            return isAddForm;
        }

        public void setAddForm(boolean addForm) {
            isAddForm = addForm;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        /**
         * Returns a nullable Integer. getIsAccount() == 1 throws NullPointerException when it is
         * null, while Integer.valueOf(1).equals(getIsAccount()) just returns false.
         */
        public Integer getIsAccount() {
            return isAccount;
        }

        public void setIsAccount(Integer isAccount) {
            this.isAccount = isAccount;
        }

        public String getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(String accountTime) {
            this.accountTime = accountTime;
        }

        public double getActualAccountTaxMoney() {
            return actualAccountTaxMoney;
        }

        public void setActualAccountTaxMoney(double actualAccountTaxMoney) {
            this.actualAccountTaxMoney = actualAccountTaxMoney;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        /**
         * The adjustment is stored on its own and never applied: setting actualAccountMoney 500
         * and actualAdjustmentAmount -20 leaves getActualAccountMoney at 500, not 480.
         */
        public double getActualAdjustmentAmount() {
            return actualAdjustmentAmount;
        }

        public void setActualAdjustmentAmount(double actualAdjustmentAmount) {
            this.actualAdjustmentAmount = actualAdjustmentAmount;
        }

        /**
         * Free text stored as given; no check ties it to a nonzero actualAdjustmentAmount, so
         * either can be set without the other.
         */
        public String getActualAdjustmentReason() {
            return actualAdjustmentReason;
        }

        public void setActualAdjustmentReason(String actualAdjustmentReason) {
            this.actualAdjustmentReason = actualAdjustmentReason;
        }

        /**
         * Nullable like the other Integer fields, so a caller that tests it for a confirmed state
         * must treat null as a case of its own.
         */
        public Integer getConfirmationMark() {
            return confirmationMark;
        }

        public void setConfirmationMark(Integer confirmationMark) {
            this.confirmationMark = confirmationMark;
        }

        public double getActualAccountMoney() {
            return actualAccountMoney;
        }

        public void setActualAccountMoney(double actualAccountMoney) {
            this.actualAccountMoney = actualAccountMoney;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getLargeOrderNo() {
            return largeOrderNo;
        }

        public void setLargeOrderNo(String largeOrderNo) {
            this.largeOrderNo = largeOrderNo;
        }

        public String getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(String archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

        public String getArchivesCar() {
            return archivesCar;
        }

        public void setArchivesCar(String archivesCar) {
            this.archivesCar = archivesCar;
        }

        public String getFlowNodeName() {
            return flowNodeName;
        }

        public void setFlowNodeName(String flowNodeName) {
            this.flowNodeName = flowNodeName;
        }

        public Integer getStepState() {
            return stepState;
        }

        public void setStepState(Integer stepState) {
            this.stepState = stepState;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        public String getReceiveRegionName() {
            return receiveRegionName;
        }

        public void setReceiveRegionName(String receiveRegionName) {
            this.receiveRegionName = receiveRegionName;
        }

        public Integer getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        /**
         * Independent of quantity; the two can hold different values and nothing here reconciles
         * them.
         */
        public double getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(double actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        /**
         * Returns only the stored double, 0.0 when never set. It is not summed from freight,
         * billingMoney or any other amount.
         */
        public double getActualTransactionMoney() {
            return actualTransactionMoney;
        }

        public void setActualTransactionMoney(double actualTransactionMoney) {
            this.actualTransactionMoney = actualTransactionMoney;
        }
    }
}
