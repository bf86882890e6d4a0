/*
 * Holds the detail of one large order as plain state: an outer bean carries the order header and a
 * nested bean carries one stowage row. The outer bean reaches its rows only through a single typed
 * list field. No method computes, validates or converts anything; each getter returns one field as
 * stored and each setter overwrites one field. Nothing requires an order of calls, but a field
 * never set reads as the Java default: 0 or 0.0 for numbers, null for strings, objects and the
 * list. Nothing here synchronizes access, so one instance shared across threads needs outside
 * coordination.
 */
package com.jy.logistics.bean.paiche_jihua;

import java.util.List;

/**
 * Header record for one large order; no constructor is declared, so the implicit no-argument
 * constructor yields an instance with every field at its default until setters fill it.
 */
public class LargeOrderDetailBean {

    /**
     * Stored as given; nothing in this class checks it for null, emptiness or uniqueness.
     */
    private String id;
    private String baseOrganize;
    private String baseOrganizeName;
    private String baseBusflow;
    private String baseBusflowName;
    private String archivesRegionName;
    /**
     * Primitive int, so an unset value and an explicit 0 read back the same; a reader cannot tell
     * "never filled" from "zero" for this or any other int or double field in the bean.
     */
    private int establish;
    private String largeOrderNo;
    /**
     * Kept as text with no parsing, so any format, or an impossible date, is accepted; comparing
     * two such strings orders them correctly only when both use one zero-padded layout, since
     * "2024-9-1" sorts after "2024-10-01" character by character.
     */
    private String largeOrderDate;
    /**
     * Int flag with no range check, so any int value, including negatives, is stored unchanged.
     */
    private int ismetering;
    private int tranType;
    private String transporttypePk;
    private int orderReceivingMethod;
    private int distributionMethod;
    /**
     * Typed as Object, so it takes a value of any class; a reader must test the runtime type
     * before casting, or a ClassCastException is thrown, and must expect null when it was never
     * set.
     */
    private Object invoiceMark;
    private Object grabRole;
    /**
     * A String here while grabUserName is typed as Object, so the pair can hold values of
     * different classes.
     */
    private String grabUser;
    /**
     * Being Object, converting it to text is left to the caller; String.valueOf on an unset field
     * gives the four-letter text "null" rather than an empty string.
     */
    private Object grabUserName;
    private String archivesCarrier;
    /**
     * Typed as Object although its carrier counterpart archivesCarrier is a String, so the name
     * needs a type check before string use.
     */
    private Object archivesCarrierName;
    /**
     * Pickup and delivery dates are plain strings; nothing here checks that the delivery date
     * falls after the pickup date.
     */
    private String requiredPickUpDate;
    private String pickUpAddress;
    private String pickUpContactName;
    /**
     * Held as a String, so leading zeros, spaces and separators survive; a numeric type would drop
     * a leading 0.
     */
    private String pickUpContactNumber;
    private String requiredDeliveryDate;
    /**
     * Int code with no check against a fixed set of values.
     */
    private int paymentType;
    private String remarks;
    private int sourceStatus;
    private String sourceReleaseTime;
    private Object sourceFailureTime;
    /**
     * Prices and amounts are binary doubles, so sums can drift: 0.1 + 0.2 yields
     * 0.30000000000000004, which is why rounding belongs at display or total time.
     */
    private double fixedPrice;
    /**
     * Nothing recomputes this from fixedPrice and a quantity; the stored amount and the price can
     * disagree if they are written separately.
     */
    private double fixedAmount;
    private double referencePrice;
    private double referenceAmount;
    /**
     * Typed as Object while actualTotalQuantity is a double, so reading it as a number needs a
     * type check and conversion first.
     */
    private Object supplyQuantity;
    private double actualTotalQuantity;
    private double actualTransactionAmount;
    private double actualTransactionMoney;
    /**
     * A plain double with no unit fixed here, so 13 and 0.13 are both accepted; whoever reads it
     * must know which scale the writer used.
     */
    private double accountTaxRate;
    private int insuranceMark;
    private int insuranceMarkSetting;
    /**
     * Contract number is a String while policyNo below is an Object, so the two references need
     * different handling when read.
     */
    private String contractNo;
    private Object policyNo;
    private int publishedMark;
    private int publicLabelMark;
    private int goodsExpirationDay;
    /**
     * Kept as one String; any splitting into separate entries is left to the code that reads it.
     */
    private String carrierGrabScope;
    private Object sourceRemarks;
    private String freightBearOrganize;
    private String freightBearDept;
    /**
     * Cancelled and cancellable quantities are independent doubles; nothing keeps
     * canCancelQuantity at or below any other quantity in this bean.
     */
    private double cancelQuantity;
    private double canCancelQuantity;
    /**
     * Dispatched, assigned and loaded quantities are Objects while canAssignedQuantity is a
     * double, so only the latter reads directly as a number.
     */
    private Object dispatchQuantity;
    private Object assignedQuantity;
    private double canAssignedQuantity;
    private Object loadQuantity;
    private Object deleteReason;
    private Object deleteRemarks;
    /**
     * Int flag whose values are not checked here.
     */
    private int ifStowage;
    /**
     * Start and end times are Objects, so no ordering between them is checked and either may be
     * null.
     */
    private Object robStartTime;
    private Object robEndTime;
    private Object grabTime;
    private Object largeSupplyStatus;
    /**
     * Ordering key stored as an int; ties are possible since nothing enforces distinct values.
     */
    private int sortCode;
    private int enabledMark;
    /**
     * Audit times are Strings, so no time-zone or format rule is applied on write.
     */
    private String creatorTime;
    private String creatorUserId;
    private String creatorUserName;
    private String lastModifyTime;
    private String lastModifyUserId;
    private String lastModifyUserName;
    /**
     * The delete fields are Objects and default to null, unlike deleteMark, which defaults to 0.
     */
    private Object deleteTime;
    private Object deleteUserId;
    private Object deleteUserName;
    /**
     * Int marker kept apart from deleteTime; setting one never changes the other.
     */
    private int deleteMark;
    /**
     * Held as a bare Object rather than a typed list, so its elements, if any, need runtime type
     * checks; it has no link to largeOrderSupplyStowageList.
     */
    private Object largeOrderSupplyDispatchVOList;
    /**
     * Double, while the current figure below is an int, so the two can hold values of different
     * precision.
     */
    private double totalAssignableQuantity;
    /**
     * An int cannot keep a fraction; copying a double into it needs an explicit cast, which
     * truncates, so 2.9 becomes 2 and -2.9 becomes -2.
     */
    private int currentAssignableQuantity;
    /**
     * The only generically typed collection in the outer bean and the sole route from the header
     * to its stowage rows; null until set, not an empty list.
     */
    private List<LargeOrderSupplyStowageListBean> largeOrderSupplyStowageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBaseBusflow() {
        return baseBusflow;
    }

    public void setBaseBusflow(String baseBusflow) {
        this.baseBusflow = baseBusflow;
    }

    public String getBaseBusflowName() {
        return baseBusflowName;
    }

    public void setBaseBusflowName(String baseBusflowName) {
        this.baseBusflowName = baseBusflowName;
    }

    public int getEstablish() {
        return establish;
    }

    public void setEstablish(int establish) {
        this.establish = establish;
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

    public int getIsmetering() {
        return ismetering;
    }

    public void setIsmetering(int ismetering) {
        this.ismetering = ismetering;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public String getTransporttypePk() {
        return transporttypePk;
    }

    public void setTransporttypePk(String transporttypePk) {
        this.transporttypePk = transporttypePk;
    }

    public int getOrderReceivingMethod() {
        return orderReceivingMethod;
    }

    public void setOrderReceivingMethod(int orderReceivingMethod) {
        this.orderReceivingMethod = orderReceivingMethod;
    }

    public int getDistributionMethod() {
        return distributionMethod;
    }

    public void setDistributionMethod(int distributionMethod) {
        this.distributionMethod = distributionMethod;
    }

    /**
     * Returns the stored Object as is; the caller decides how to interpret its class.
     */
    public Object getInvoiceMark() {
        return invoiceMark;
    }

    public void setInvoiceMark(Object invoiceMark) {
        this.invoiceMark = invoiceMark;
    }

    public Object getGrabRole() {
        return grabRole;
    }

    public void setGrabRole(Object grabRole) {
        this.grabRole = grabRole;
    }

    public String getGrabUser() {
        return grabUser;
    }

    public void setGrabUser(String grabUser) {
        this.grabUser = grabUser;
    }

    public String getArchivesCarrier() {
        return archivesCarrier;
    }

    public void setArchivesCarrier(String archivesCarrier) {
        this.archivesCarrier = archivesCarrier;
    }

    /**
     * Returns whatever object was last stored, which may be null or a non-String value.
     */
    public Object getArchivesCarrierName() {
        return archivesCarrierName;
    }

    public void setArchivesCarrierName(Object archivesCarrierName) {
        this.archivesCarrierName = archivesCarrierName;
    }

    public String getRequiredPickUpDate() {
        return requiredPickUpDate;
    }

    public void setRequiredPickUpDate(String requiredPickUpDate) {
        this.requiredPickUpDate = requiredPickUpDate;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getPickUpContactName() {
        return pickUpContactName;
    }

    public void setPickUpContactName(String pickUpContactName) {
        this.pickUpContactName = pickUpContactName;
    }

    public String getPickUpContactNumber() {
        return pickUpContactNumber;
    }

    public void setPickUpContactNumber(String pickUpContactNumber) {
        this.pickUpContactNumber = pickUpContactNumber;
    }

    public String getRequiredDeliveryDate() {
        return requiredDeliveryDate;
    }

    public void setRequiredDeliveryDate(String requiredDeliveryDate) {
        this.requiredDeliveryDate = requiredDeliveryDate;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(int sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public String getSourceReleaseTime() {
        return sourceReleaseTime;
    }

    public void setSourceReleaseTime(String sourceReleaseTime) {
        this.sourceReleaseTime = sourceReleaseTime;
    }

    public Object getSourceFailureTime() {
        return sourceFailureTime;
    }

    public void setSourceFailureTime(Object sourceFailureTime) {
        this.sourceFailureTime = sourceFailureTime;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public double getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(double fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public double getReferenceAmount() {
        return referenceAmount;
    }

    public void setReferenceAmount(double referenceAmount) {
        this.referenceAmount = referenceAmount;
    }

    /**
     * Returns an Object that may be a number, text or null, so arithmetic on it needs a check and
     * conversion first.
     */
    public Object getSupplyQuantity() {
        return supplyQuantity;
    }

    public void setSupplyQuantity(Object supplyQuantity) {
        this.supplyQuantity = supplyQuantity;
    }

    public double getActualTotalQuantity() {
        return actualTotalQuantity;
    }

    public void setActualTotalQuantity(double actualTotalQuantity) {
        this.actualTotalQuantity = actualTotalQuantity;
    }

    public double getActualTransactionAmount() {
        return actualTransactionAmount;
    }

    public void setActualTransactionAmount(double actualTransactionAmount) {
        this.actualTransactionAmount = actualTransactionAmount;
    }

    public double getActualTransactionMoney() {
        return actualTransactionMoney;
    }

    public void setActualTransactionMoney(double actualTransactionMoney) {
        this.actualTransactionMoney = actualTransactionMoney;
    }

    public double getAccountTaxRate() {
        return accountTaxRate;
    }

    public void setAccountTaxRate(double accountTaxRate) {
        this.accountTaxRate = accountTaxRate;
    }

    public int getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(int insuranceMark) {
        this.insuranceMark = insuranceMark;
    }

    public int getInsuranceMarkSetting() {
        return insuranceMarkSetting;
    }

    public void setInsuranceMarkSetting(int insuranceMarkSetting) {
        this.insuranceMarkSetting = insuranceMarkSetting;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public Object getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(Object policyNo) {
        this.policyNo = policyNo;
    }

    public int getPublishedMark() {
        return publishedMark;
    }

    public void setPublishedMark(int publishedMark) {
        this.publishedMark = publishedMark;
    }

    public int getPublicLabelMark() {
        return publicLabelMark;
    }

    public void setPublicLabelMark(int publicLabelMark) {
        this.publicLabelMark = publicLabelMark;
    }

    public int getGoodsExpirationDay() {
        return goodsExpirationDay;
    }

    public void setGoodsExpirationDay(int goodsExpirationDay) {
        this.goodsExpirationDay = goodsExpirationDay;
    }

    public String getCarrierGrabScope() {
        return carrierGrabScope;
    }

    public void setCarrierGrabScope(String carrierGrabScope) {
        this.carrierGrabScope = carrierGrabScope;
    }

    public Object getSourceRemarks() {
        return sourceRemarks;
    }

    public void setSourceRemarks(Object sourceRemarks) {
        this.sourceRemarks = sourceRemarks;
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

    /**
     * Plain read of the stored double; no derived value is computed from other quantities.
     */
    public double getCancelQuantity() {
        return cancelQuantity;
    }

    public void setCancelQuantity(double cancelQuantity) {
        this.cancelQuantity = cancelQuantity;
    }

    public double getCanCancelQuantity() {
        return canCancelQuantity;
    }

    public void setCanCancelQuantity(double canCancelQuantity) {
        this.canCancelQuantity = canCancelQuantity;
    }

    /**
     * The caller must handle null here, since an unset Object field yields null rather than 0.
     */
    public Object getDispatchQuantity() {
        return dispatchQuantity;
    }

    public void setDispatchQuantity(Object dispatchQuantity) {
        this.dispatchQuantity = dispatchQuantity;
    }

    public Object getAssignedQuantity() {
        return assignedQuantity;
    }

    public void setAssignedQuantity(Object assignedQuantity) {
        this.assignedQuantity = assignedQuantity;
    }

    public double getCanAssignedQuantity() {
        return canAssignedQuantity;
    }

    public void setCanAssignedQuantity(double canAssignedQuantity) {
        this.canAssignedQuantity = canAssignedQuantity;
    }

    public Object getLoadQuantity() {
        return loadQuantity;
    }

    public void setLoadQuantity(Object loadQuantity) {
        this.loadQuantity = loadQuantity;
    }

    public Object getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(Object deleteReason) {
        this.deleteReason = deleteReason;
    }

    public Object getDeleteRemarks() {
        return deleteRemarks;
    }

    public void setDeleteRemarks(Object deleteRemarks) {
        this.deleteRemarks = deleteRemarks;
    }

    /**
     * Returns the raw int with no translation to a boolean.
     */
    public int getIfStowage() {
        return ifStowage;
    }

    public void setIfStowage(int ifStowage) {
        this.ifStowage = ifStowage;
    }

    public Object getRobStartTime() {
        return robStartTime;
    }

    public void setRobStartTime(Object robStartTime) {
        this.robStartTime = robStartTime;
    }

    public Object getRobEndTime() {
        return robEndTime;
    }

    public void setRobEndTime(Object robEndTime) {
        this.robEndTime = robEndTime;
    }

    public Object getGrabTime() {
        return grabTime;
    }

    public void setGrabTime(Object grabTime) {
        this.grabTime = grabTime;
    }

    public Object getLargeSupplyStatus() {
        return largeSupplyStatus;
    }

    public void setLargeSupplyStatus(Object largeSupplyStatus) {
        this.largeSupplyStatus = largeSupplyStatus;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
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

    public String getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public String getLastModifyUserName() {
        return lastModifyUserName;
    }

    public void setLastModifyUserName(String lastModifyUserName) {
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

    public Object getDeleteUserName() {
        return deleteUserName;
    }

    public void setDeleteUserName(Object deleteUserName) {
        this.deleteUserName = deleteUserName;
    }

    /**
     * Returns the raw int; callers comparing it to a flag value must use the same coding as the
     * writer.
     */
    public int getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
    }

    /**
     * Returns the same list object held by the bean, not a copy, so adding or removing rows
     * through it changes this bean directly.
     */
    public List<LargeOrderSupplyStowageListBean> getLargeOrderSupplyStowageList() {
        return largeOrderSupplyStowageList;
    }

    /**
     * Stores the caller's list reference without copying or checking it; later changes made
     * through the caller's reference show up here, and passing null clears the rows.
     */
    public void setLargeOrderSupplyStowageList(List<LargeOrderSupplyStowageListBean> largeOrderSupplyStowageList) {
        this.largeOrderSupplyStowageList = largeOrderSupplyStowageList;
    }

    /**
     * Returns the Object as stored; casting it to a list is left to the caller.
     */
    public Object getLargeOrderSupplyDispatchVOList() {
        return largeOrderSupplyDispatchVOList;
    }

    public void setLargeOrderSupplyDispatchVOList(Object largeOrderSupplyDispatchVOList) {
        this.largeOrderSupplyDispatchVOList = largeOrderSupplyDispatchVOList;
    }

    public double getTotalAssignableQuantity() {
        return totalAssignableQuantity;
    }

    public void setTotalAssignableQuantity(double totalAssignableQuantity) {
        this.totalAssignableQuantity = totalAssignableQuantity;
    }

    /**
     * Returns an int, so any fraction was lost before it was stored.
     */
    public int getCurrentAssignableQuantity() {
        return currentAssignableQuantity;
    }

    /**
     * Accepts only an int; a caller holding a double quantity must cast, and the cast truncates.
     */
    public void setCurrentAssignableQuantity(int currentAssignableQuantity) {
        this.currentAssignableQuantity = currentAssignableQuantity;
    }

    public String getArchivesRegionName() {
        return archivesRegionName;
    }

    public void setArchivesRegionName(String archivesRegionName) {
        this.archivesRegionName = archivesRegionName;
    }

    /**
     * Returns an Object; callers needing text must convert it themselves.
     */
    public Object getGrabUserName() {
        return grabUserName;
    }

    public void setGrabUserName(Object grabUserName) {
        this.grabUserName = grabUserName;
    }

    /**
     * One stowage row of the order; static, so it is created without an outer instance and holds
     * no hidden reference to a header.
     */
    public static class LargeOrderSupplyStowageListBean {

        /**
         * Row identifier, stored unchecked like the header's id but held in a separate field.
         */
        private String id;
        /**
         * A String; nothing in these classes ties it to the outer bean's id, so keeping the two
         * consistent is up to the writer.
         */
        private String largeOrderSupply;
        /**
         * Shares its name with a header field, but the two are separate copies; setting one never
         * updates the other.
         */
        private String baseOrganize;
        private String baseOrganizeName;
        private String logisticsOrder;
        private String logisticsOrderDispatch;
        private String orderNumber;
        private String ncBodyPk;
        /**
         * Row number held as a String, so it sorts character by character: "10" orders before "9"
         * unless padded or converted to a number.
         */
        private String rowno;
        private String cdeliveryid;
        private String ncNumber;
        private String archivesCustomer;
        private String cusName;
        private String cusCode;
        private String archivesCustomerClassification;
        /**
         * Object-typed while archivesCustomer is a String, so it needs a type check before use.
         */
        private Object archivesSupplier;
        private String archivesMaterial;
        private String marName;
        private String marCode;
        private String marType;
        private String marSpec;
        private String measdocName;
        private String archivesStordoc;
        private String stordocName;
        /**
         * The row's quantity as a double; nothing checks that the rows' quantities add up to any
         * quantity on the header.
         */
        private double stowageQuantity;
        private String archivesRegion;
        /**
         * Shares a name with the header field of the same name; the values are stored
         * independently, and regionName next to it is a third independent string.
         */
        private String archivesRegionName;
        private String regionName;
        private String archivesCustomerAddress;
        private String archivesCustomerAddressName;
        private String detailInfo;
        private String contactName;
        /**
         * A String, so leading zeros and separators in the number are kept.
         */
        private String contactNumber;
        private Object orderRemarks;
        private String carRemarks;
        /**
         * Int code, independent of the header's distributionMethod, with no cross-check between
         * them.
         */
        private int distributionMode;
        private Object archivesStoreZone;
        private Object virtualPartition;
        /**
         * Int status paired with an Object reason below; nothing here requires a reason when the
         * status holds any particular value.
         */
        private int autoPartition;
        private Object autoPartitionFailReason;
        /**
         * Same pattern as autoPartition: an int status and an Object reason stored separately.
         */
        private int autoQueue;
        private Object autoQueueFailReason;
        private String shipPlace;
        /**
         * Price stored as a double, so the floating-point rounding caveat noted for the header
         * prices applies here too.
         */
        private double salePrice;
        /**
         * Distance as a double; no unit conversion or range check, so negative values are
         * accepted.
         */
        private double distanceKm;
        /**
         * Row ordering key; it is independent of the header's sortCode and of the list position,
         * so the list order and this value can differ.
         */
        private int sortCode;
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        private Object deleteUserName;
        /**
         * Row-level marker, separate from the header's deleteMark; marking the header leaves the
         * rows' values untouched.
         */
        private int deleteMark;
        private Object ncHeadMemo;
        /**
         * Int with no range check, stored as set.
         */
        private int unloadPoint;
        private String marClassPk2;
        private String marClassCode2;
        private String marClassName2;
        /**
         * Freight fields repeat the header's freightBearOrganize and freightBearDept and add
         * names, each held independently of the header.
         */
        private String freightBearOrganize;
        private String freightBearOrganizeName;
        private String freightBearDept;
        private String freightBearDeptName;
        /**
         * A double price on the row, kept apart from the header's referencePrice with no link
         * between them.
         */
        private double refTranPrice;
        /**
         * Int code stored unchecked.
         */
        private int dealStyle;
        /**
         * Same name as the header's remarks field, but a separate value per row.
         */
        private String remarks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLargeOrderSupply() {
            return largeOrderSupply;
        }

        public void setLargeOrderSupply(String largeOrderSupply) {
            this.largeOrderSupply = largeOrderSupply;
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

        public String getLogisticsOrder() {
            return logisticsOrder;
        }

        public void setLogisticsOrder(String logisticsOrder) {
            this.logisticsOrder = logisticsOrder;
        }

        public String getLogisticsOrderDispatch() {
            return logisticsOrderDispatch;
        }

        public void setLogisticsOrderDispatch(String logisticsOrderDispatch) {
            this.logisticsOrderDispatch = logisticsOrderDispatch;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getNcBodyPk() {
            return ncBodyPk;
        }

        public void setNcBodyPk(String ncBodyPk) {
            this.ncBodyPk = ncBodyPk;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getCdeliveryid() {
            return cdeliveryid;
        }

        public void setCdeliveryid(String cdeliveryid) {
            this.cdeliveryid = cdeliveryid;
        }

        public String getNcNumber() {
            return ncNumber;
        }

        public void setNcNumber(String ncNumber) {
            this.ncNumber = ncNumber;
        }

        public String getArchivesCustomer() {
            return archivesCustomer;
        }

        public void setArchivesCustomer(String archivesCustomer) {
            this.archivesCustomer = archivesCustomer;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusCode() {
            return cusCode;
        }

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public String getArchivesCustomerClassification() {
            return archivesCustomerClassification;
        }

        public void setArchivesCustomerClassification(String archivesCustomerClassification) {
            this.archivesCustomerClassification = archivesCustomerClassification;
        }

        public Object getArchivesSupplier() {
            return archivesSupplier;
        }

        public void setArchivesSupplier(Object archivesSupplier) {
            this.archivesSupplier = archivesSupplier;
        }

        public String getArchivesMaterial() {
            return archivesMaterial;
        }

        public void setArchivesMaterial(String archivesMaterial) {
            this.archivesMaterial = archivesMaterial;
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

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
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

        public String getArchivesStordoc() {
            return archivesStordoc;
        }

        public void setArchivesStordoc(String archivesStordoc) {
            this.archivesStordoc = archivesStordoc;
        }

        public String getStordocName() {
            return stordocName;
        }

        public void setStordocName(String stordocName) {
            this.stordocName = stordocName;
        }

        /**
         * Returns the stored quantity; a row never set returns 0.0.
         */
        public double getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(double stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        public String getArchivesRegion() {
            return archivesRegion;
        }

        public void setArchivesRegion(String archivesRegion) {
            this.archivesRegion = archivesRegion;
        }

        public String getArchivesRegionName() {
            return archivesRegionName;
        }

        public void setArchivesRegionName(String archivesRegionName) {
            this.archivesRegionName = archivesRegionName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getArchivesCustomerAddress() {
            return archivesCustomerAddress;
        }

        public void setArchivesCustomerAddress(String archivesCustomerAddress) {
            this.archivesCustomerAddress = archivesCustomerAddress;
        }

        public String getArchivesCustomerAddressName() {
            return archivesCustomerAddressName;
        }

        public void setArchivesCustomerAddressName(String archivesCustomerAddressName) {
            this.archivesCustomerAddressName = archivesCustomerAddressName;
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

        /**
         * Returns an Object, possibly null, that the caller must type-check before use as text.
         */
        public Object getOrderRemarks() {
            return orderRemarks;
        }

        public void setOrderRemarks(Object orderRemarks) {
            this.orderRemarks = orderRemarks;
        }

        public String getCarRemarks() {
            return carRemarks;
        }

        public void setCarRemarks(String carRemarks) {
            this.carRemarks = carRemarks;
        }

        public int getDistributionMode() {
            return distributionMode;
        }

        public void setDistributionMode(int distributionMode) {
            this.distributionMode = distributionMode;
        }

        public Object getArchivesStoreZone() {
            return archivesStoreZone;
        }

        public void setArchivesStoreZone(Object archivesStoreZone) {
            this.archivesStoreZone = archivesStoreZone;
        }

        public Object getVirtualPartition() {
            return virtualPartition;
        }

        public void setVirtualPartition(Object virtualPartition) {
            this.virtualPartition = virtualPartition;
        }

        public int getAutoPartition() {
            return autoPartition;
        }

        public void setAutoPartition(int autoPartition) {
            this.autoPartition = autoPartition;
        }

        /**
         * Returns the stored reason object, which may be null even when the related status has
         * been set.
         */
        public Object getAutoPartitionFailReason() {
            return autoPartitionFailReason;
        }

        public void setAutoPartitionFailReason(Object autoPartitionFailReason) {
            this.autoPartitionFailReason = autoPartitionFailReason;
        }

        public int getAutoQueue() {
            return autoQueue;
        }

        public void setAutoQueue(int autoQueue) {
            this.autoQueue = autoQueue;
        }

        public Object getAutoQueueFailReason() {
            return autoQueueFailReason;
        }

        public void setAutoQueueFailReason(Object autoQueueFailReason) {
            this.autoQueueFailReason = autoQueueFailReason;
        }

        public String getShipPlace() {
            return shipPlace;
        }

        public void setShipPlace(String shipPlace) {
            this.shipPlace = shipPlace;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getDistanceKm() {
            return distanceKm;
        }

        public void setDistanceKm(double distanceKm) {
            this.distanceKm = distanceKm;
        }

        public int getSortCode() {
            return sortCode;
        }

        public void setSortCode(int sortCode) {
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

        public String getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(String lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public String getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(String lastModifyUserName) {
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

        public Object getDeleteUserName() {
            return deleteUserName;
        }

        public void setDeleteUserName(Object deleteUserName) {
            this.deleteUserName = deleteUserName;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        /**
         * Returns an Object that may be null; it is never filled from any other field.
         */
        public Object getNcHeadMemo() {
            return ncHeadMemo;
        }

        public void setNcHeadMemo(Object ncHeadMemo) {
            this.ncHeadMemo = ncHeadMemo;
        }

        public int getUnloadPoint() {
            return unloadPoint;
        }

        public void setUnloadPoint(int unloadPoint) {
            this.unloadPoint = unloadPoint;
        }

        public String getMarClassPk2() {
            return marClassPk2;
        }

        public void setMarClassPk2(String marClassPk2) {
            this.marClassPk2 = marClassPk2;
        }

        public String getMarClassCode2() {
            return marClassCode2;
        }

        public void setMarClassCode2(String marClassCode2) {
            this.marClassCode2 = marClassCode2;
        }

        public String getMarClassName2() {
            return marClassName2;
        }

        public void setMarClassName2(String marClassName2) {
            this.marClassName2 = marClassName2;
        }

        public String getFreightBearOrganize() {
            return freightBearOrganize;
        }

        public void setFreightBearOrganize(String freightBearOrganize) {
            this.freightBearOrganize = freightBearOrganize;
        }

        public String getFreightBearOrganizeName() {
            return freightBearOrganizeName;
        }

        public void setFreightBearOrganizeName(String freightBearOrganizeName) {
            this.freightBearOrganizeName = freightBearOrganizeName;
        }

        public String getFreightBearDept() {
            return freightBearDept;
        }

        public void setFreightBearDept(String freightBearDept) {
            this.freightBearDept = freightBearDept;
        }

        public String getFreightBearDeptName() {
            return freightBearDeptName;
        }

        public void setFreightBearDeptName(String freightBearDeptName) {
            this.freightBearDeptName = freightBearDeptName;
        }

        public double getRefTranPrice() {
            return refTranPrice;
        }

        public void setRefTranPrice(double refTranPrice) {
            this.refTranPrice = refTranPrice;
        }

        public int getDealStyle() {
            return dealStyle;
        }

        public void setDealStyle(int dealStyle) {
            this.dealStyle = dealStyle;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Overwrites the row's remark only; the header's remark stays as it was.
         */
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
