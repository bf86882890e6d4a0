/*
 * Holds one order-detail record as a flat set of private fields with paired getters and setters,
 * plus a static nested row type whose instances fill the body list. Nothing is computed, checked
 * or converted: each setter stores its argument as given and each getter returns what was stored.
 * The object is therefore only as consistent as whoever fills it. Fields typed Object or List<?>
 * accept any value and must be type-checked by readers, while int, double and boolean fields read
 * as 0, 0.0 and false until set.
 */
package com.jy.logistics.bean.weihua_menwei;

import java.util.List;

/**
 * Mutable holder with only the implicit no-argument constructor, so a fresh instance has every
 * reference field null and every primitive at its default until setters run. equals and hashCode
 * are inherited from Object, so two instances carrying identical data compare unequal and hash
 * differently; code that puts these beans in sets or map keys groups them by identity only.
 */
public class ChangeIdCardOrderDetailBean {

    /**
     * Typed Object, so it accepts any value, including null. A reader must check the runtime type
     * before casting, and a wrong cast fails with ClassCastException in the reader, not here. The
     * same holds for every Object field below.
     */
    private Object labelCode;
    private Object sendStatus;
    private String taskNodeId;
    private String flowNodeId;
    private String flowNodeCode;
    /**
     * Unlike the neighbouring flow-node fields, which are Strings, this one is Object, so String
     * handling of the node codes cannot be applied to it without a check or conversion.
     */
    private Object preFlownodecode;
    private String flowNodeName;
    /**
     * Primitive int, so a never-set value reads as 0 and cannot be told apart from an explicit 0;
     * every int field in this class behaves this way.
     */
    private int stepState;
    /**
     * These three time fields are Object, whereas creatorTime and the other timestamps further
     * down are Strings. Their runtime form depends entirely on what was stored, and no parsing or
     * time-zone handling happens in this class.
     */
    private Object startTime;
    private Object execTime;
    private Object compTime;
    private String taskId;
    private String flowDefId;
    private Object hasPermission;
    private Object autoCompleteNextNode;
    /**
     * Plain String with no format check; an empty string and null are both accepted and stored as
     * they are.
     */
    private String id;
    private String shippingNo;
    private String baseOrganize;
    private String baseBusflow;
    /**
     * Like the other int fields, it is stored and returned unchanged; no range or allowed set of
     * codes is checked here, so any int, negative ones included, is kept.
     */
    private int establish;
    private String shippingDate;
    private int orderReceivingMethod;
    private int distributionMethod;
    private int invoiceMark;
    private Object grabRole;
    private String grabUser;
    private String grabUserName;
    private String guserPlatformCode;
    private String guserDeviceToken;
    private Object grabAccount;
    private Object grabUserMobile;
    private Object grabTime;
    private String archivesCarrier;
    /**
     * Primitive double, so it defaults to 0.0 and holds binary floating-point values. A decimal
     * such as 0.13 is stored as the nearest double, and any arithmetic a caller does on it rounds
     * accordingly.
     */
    private double taxRate;
    private String archivesCar;
    private String archivesDriver;
    private String driverMoble;
    /**
     * A String with no length or pattern check; whatever the setter receives is what the getter
     * returns.
     */
    private String takeCardIdentityNo;
    private String driverUser;
    /**
     * Date-like values in this class are kept as Strings, so comparing two of them compares text.
     * For example, "2-1" sorts after "10-1", because '2' is greater than '1'.
     */
    private String requiredPickUpDate;
    /**
     * The required pick-up date above is a String while this time is Object; the two are set
     * independently, and nothing relates or orders them.
     */
    private Object pickUpTime;
    private Object receiveRegionName;
    private Object marName;
    private Object marClassName;
    private Object sendCarMark;
    private String pickUpAddress;
    private Object pickUpContactName;
    private Object pickUpContactNumber;
    /**
     * The coordinate fields are Object, not double, so they can hold a number, text or null. Any
     * distance or map calculation must first convert them, and that conversion can fail for
     * non-numeric content.
     */
    private Object pickUpLongitude;
    private Object pickUpLatitude;
    private Object unloadLongitude;
    private Object unloadLatitude;
    private int syncMark;
    private String requiredDeliveryDate;
    private Object deliveryTime;
    private String remarks;
    private String remarkUnloadPoint;
    private Object unloadQuantity;
    /**
     * The three actual-transaction figures are stored independently; no quantity times price
     * relation is enforced. For example, setting actualTotalQuantity to 10 leaves
     * actualTransactionMoney at whatever it was before.
     */
    private double actualTotalQuantity;
    private double actualTransactionAmount;
    private double actualTransactionMoney;
    /**
     * The adjustment amount is Object while the transaction amounts above are double, so adding
     * them together needs a conversion step.
     */
    private Object actualAdjustmentAmount;
    private Object actualAdjustmentReason;
    private Object confirmationMark;
    private Object confirmationTime;
    private Object actualAccountType;
    /**
     * actualAccountMoney, accountTaxRate and actualAccountTaxMoney are each set on their own.
     * Nothing here derives the tax money from the other two, so changing one leaves the others
     * stale until their setters are also called.
     */
    private double actualAccountMoney;
    private double accountTaxRate;
    private double actualAccountTaxMoney;
    private Object applyCode;
    private Object paymentCode;
    private Object isAccount;
    private Object accountTime;
    private int paymentType;
    private Object isCarrierBilling;
    private Object logisticsBillingB;
    private String stepType;
    private String stepName;
    /**
     * The fixed and reference price and amount doubles have no computed link either; each keeps
     * the last value passed to its own setter.
     */
    private double fixedPrice;
    private double fixedAmount;
    private double referencePrice;
    private double referenceAmount;
    private int insuranceMark;
    private String contractNo;
    private String policyNo;
    private int publishedMark;
    private int receivedOrderMark;
    /**
     * Kept as a String, like registTime and registApplyTime, so these times are never parsed or
     * validated here.
     */
    private String ordertime;
    private String registTime;
    /**
     * The int enter and out flags sit beside Object enter and out times. The setters are
     * independent, so a flag may be nonzero while its matching time is still null, or the reverse.
     */
    private int isEnter;
    private Object enterTime;
    private int enterMark;
    private Object outTime;
    private int outMark;
    private Object gateMark;
    /**
     * sourceStatus is an int code with Object release and failure times beside it; no state
     * transition between them is enforced.
     */
    private int sourceStatus;
    private Object sourceReleaseTime;
    private Object sourceFailureTime;
    private Object appointTime;
    private Object appointPeriod;
    private Object appointPeriodName;
    private String registApplyTime;
    /**
     * The int marks from here down accept any int; this class never restricts them to 0 or 1.
     */
    private int publicLabelMark;
    private int goodsExpirationDay;
    private Object isSyncNc;
    private int isAutoTransport;
    private int urgentReleaseMark;
    private Object urgentReleaseTime;
    private Object urgentReleaseUserId;
    private Object urgentReleaseUserName;
    private String carrierGrabScope;
    private int isSyncWms;
    private Object sourceRemarks;
    private Object sortCode;
    private int enabledMark;
    /**
     * Audit trail fields: the creator and modifier values are Strings, but the delete time, user
     * id and user name are Object, so code copying the whole trail cannot treat all six in the
     * same way.
     */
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
     * deleteMark is only a stored int; setting it does not clear or alter any other field, such as
     * deleteTime.
     */
    private int deleteMark;
    /**
     * The Name fields here sit beside the matching id fields above, such as baseOrganize and
     * baseOrganizeName. Each pair is set separately, so a name can disagree with its id if only
     * one setter is called.
     */
    private String baseOrganizeName;
    private String baseBusflowName;
    private String archivesCarrierName;
    private String archivesCarrierphone;
    private String archivesCarName;
    /**
     * Tonnage is Object while carLength is a String, so neither can be used in numeric checks
     * without conversion.
     */
    private Object tonnage;
    private Object licensePlateNoColor;
    private String carLength;
    private String archivesDriverName;
    private String archivesDriverIdentity;
    private String driverUserName;
    private String driverPlatformCode;
    private String driverDeviceToken;
    /**
     * totalMoney is Object, whereas totalMaterialMoney, materialSumAmount and policySumAmount are
     * doubles; no sum of the latter is written into it.
     */
    private Object totalMoney;
    private Object baseOrganizeLongitude;
    private Object baseOrganizeLatitude;
    /**
     * In the header this field is a String, but the row type declares a field of the same name
     * typed Object. A value copied between header and row must be converted if code expects a
     * String on both sides.
     */
    private String archivesSupplier;
    /**
     * Every policy field is Object, even the premium and the urls, so any numeric or link handling
     * must check the type first.
     */
    private Object policyOperateDate;
    private Object policyOrderId;
    private Object policyPayPremium;
    private Object policyPayUrl;
    private Object policyDownloadUrl;
    private Object policyRdSeq;
    private Object policyProposalNos;
    private Object registMark;
    private Object rankMark;
    private Object isWMS;
    private Object isEmptyCarOut;
    /**
     * Primitive boolean, so it reads false until set. Its getter uses the is-prefix form
     * isHasExchange, which JavaBeans introspection maps back to the property name hasExchange.
     */
    private boolean hasExchange;
    private Object pickingBillH;
    /**
     * Wildcard lists: elements can be read only as Object, and nothing but null can be added
     * through this type. Callers needing typed elements must cast each one or replace the whole
     * list through the setter.
     */
    private List<?> lineup;
    private List<?> upload;
    /**
     * children and evaluateList are plain Object, not List, so a reader must check whether a
     * collection was actually stored before iterating.
     */
    private Object children;
    private Object evaluateList;
    /**
     * These three totals are doubles filled only by their setters; none is computed from the body
     * rows, so they can differ from any sum over body.
     */
    private double totalMaterialMoney;
    private double materialSumAmount;
    private double policySumAmount;
    private Object isPickBack;
    /**
     * Kept as a raw String; this class never parses it, so malformed content is stored and
     * returned unchanged.
     */
    private String orgPropertyJson;
    private Object deleteReason;
    private Object billingNo;
    /**
     * The freight-bearing organization and department groups are mostly Strings, except
     * freightBearDeptNcOrgPk, which is Object. The two NcOrgPk values therefore cannot go through
     * the same String code without a cast.
     */
    private String freightBearOrganize;
    private String freightBearOrganizeName;
    private String freightBearOrganizeNcOrgPk;
    private String freightBearOrganizeNcCode;
    private String freightBearDept;
    private String freightBearDeptName;
    private Object freightBearDeptNcOrgPk;
    private String freightBearDeptNcCode;
    private Object hasLoaded;
    private Object isAutoTransportAction;
    private Object robStartTime;
    private Object robEndTime;
    private Object auditorId;
    private Object auditorName;
    /**
     * auditStatus is a primitive int, but the auditor id, name, reason and time are Object, so a
     * nonzero status says nothing by itself about whether those are filled.
     */
    private int auditStatus;
    private Object auditReason;
    private Object auditTime;
    private Object archivesStordocName;
    private Object associatedHistoryCancelledOrder;
    /**
     * In the header, greenChannel is an int and autoPartition is Object; the row type declares the
     * same two names with the types swapped. Code moving values between header and rows must
     * convert in both directions.
     */
    private int greenChannel;
    private Object greenChannelFlag;
    private Object autoPartition;
    private Object ifTransport;
    private Object smallTonnageCarpool;
    private Object lineShipId;
    private Object ifStowage;
    /**
     * tranType and ismetering are ints here and also ints of the same name in the row type. Each
     * level holds its own copy, and nothing keeps the header and row values in step.
     */
    private int tranType;
    /**
     * The supercargo id, name and phone are three separate Strings with no link enforced between
     * them.
     */
    private String archivesSupercargo;
    private int ismetering;
    private String archivesSupercargoName;
    private String archivesSupercargoPhone;
    private Object startLoadingTime;
    private Object railingMark;
    private Object extend;
    /**
     * The net, tare and gross weights are Object, and no net equals gross minus tare relation is
     * computed or checked here.
     */
    private Object netWeight;
    private Object tareWeight;
    private Object grossWeight;
    private Object expectMaxFillCapacity;
    private Object indexMark;
    private Object settlementQuantity;
    private Object accumulatedQuantity;
    /**
     * The only typed child collection. It stays null until setBody runs, and the setter keeps the
     * caller's list object itself, so later changes made through either reference are seen by
     * both.
     */
    private List<BodyBean> body;

    /**
     * Like every accessor below, this getter returns the stored reference as is, with no copy and
     * no default substituted for null.
     */
    public Object getLabelCode() {
        return labelCode;
    }

    /**
     * Setters replace the field unconditionally, so passing null clears a previously set value.
     */
    public void setLabelCode(Object labelCode) {
        this.labelCode = labelCode;
    }

    public Object getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Object sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getTaskNodeId() {
        return taskNodeId;
    }

    public void setTaskNodeId(String taskNodeId) {
        this.taskNodeId = taskNodeId;
    }

    public String getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(String flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public String getFlowNodeCode() {
        return flowNodeCode;
    }

    public void setFlowNodeCode(String flowNodeCode) {
        this.flowNodeCode = flowNodeCode;
    }

    /**
     * Bean introspection derives the property name preFlownodecode from this getter's exact
     * casing, so name-based mapping must use that spelling.
     */
    public Object getPreFlownodecode() {
        return preFlownodecode;
    }

    public void setPreFlownodecode(Object preFlownodecode) {
        this.preFlownodecode = preFlownodecode;
    }

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    /**
     * Returns the primitive value, so callers cannot detect whether it was ever set; a default 0
     * and a stored 0 look the same.
     */
    public int getStepState() {
        return stepState;
    }

    public void setStepState(int stepState) {
        this.stepState = stepState;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getExecTime() {
        return execTime;
    }

    public void setExecTime(Object execTime) {
        this.execTime = execTime;
    }

    public Object getCompTime() {
        return compTime;
    }

    public void setCompTime(Object compTime) {
        this.compTime = compTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFlowDefId() {
        return flowDefId;
    }

    public void setFlowDefId(String flowDefId) {
        this.flowDefId = flowDefId;
    }

    public Object getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(Object hasPermission) {
        this.hasPermission = hasPermission;
    }

    public Object getAutoCompleteNextNode() {
        return autoCompleteNextNode;
    }

    public void setAutoCompleteNextNode(Object autoCompleteNextNode) {
        this.autoCompleteNextNode = autoCompleteNextNode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getBaseBusflow() {
        return baseBusflow;
    }

    public void setBaseBusflow(String baseBusflow) {
        this.baseBusflow = baseBusflow;
    }

    public int getEstablish() {
        return establish;
    }

    public void setEstablish(int establish) {
        this.establish = establish;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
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

    public int getInvoiceMark() {
        return invoiceMark;
    }

    public void setInvoiceMark(int invoiceMark) {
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

    public String getGrabUserName() {
        return grabUserName;
    }

    public void setGrabUserName(String grabUserName) {
        this.grabUserName = grabUserName;
    }

    public String getGuserPlatformCode() {
        return guserPlatformCode;
    }

    public void setGuserPlatformCode(String guserPlatformCode) {
        this.guserPlatformCode = guserPlatformCode;
    }

    public String getGuserDeviceToken() {
        return guserDeviceToken;
    }

    public void setGuserDeviceToken(String guserDeviceToken) {
        this.guserDeviceToken = guserDeviceToken;
    }

    public Object getGrabAccount() {
        return grabAccount;
    }

    public void setGrabAccount(Object grabAccount) {
        this.grabAccount = grabAccount;
    }

    public Object getGrabUserMobile() {
        return grabUserMobile;
    }

    public void setGrabUserMobile(Object grabUserMobile) {
        this.grabUserMobile = grabUserMobile;
    }

    public Object getGrabTime() {
        return grabTime;
    }

    public void setGrabTime(Object grabTime) {
        this.grabTime = grabTime;
    }

    public String getArchivesCarrier() {
        return archivesCarrier;
    }

    public void setArchivesCarrier(String archivesCarrier) {
        this.archivesCarrier = archivesCarrier;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public String getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(String archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getArchivesDriver() {
        return archivesDriver;
    }

    public void setArchivesDriver(String archivesDriver) {
        this.archivesDriver = archivesDriver;
    }

    /**
     * The getter keeps the field's exact spelling, so name-based mapping sees the property as
     * driverMoble.
     */
    public String getDriverMoble() {
        return driverMoble;
    }

    public void setDriverMoble(String driverMoble) {
        this.driverMoble = driverMoble;
    }

    public String getTakeCardIdentityNo() {
        return takeCardIdentityNo;
    }

    public void setTakeCardIdentityNo(String takeCardIdentityNo) {
        this.takeCardIdentityNo = takeCardIdentityNo;
    }

    public String getDriverUser() {
        return driverUser;
    }

    public void setDriverUser(String driverUser) {
        this.driverUser = driverUser;
    }

    public String getRequiredPickUpDate() {
        return requiredPickUpDate;
    }

    public void setRequiredPickUpDate(String requiredPickUpDate) {
        this.requiredPickUpDate = requiredPickUpDate;
    }

    public Object getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(Object pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public Object getReceiveRegionName() {
        return receiveRegionName;
    }

    public void setReceiveRegionName(Object receiveRegionName) {
        this.receiveRegionName = receiveRegionName;
    }

    public Object getMarName() {
        return marName;
    }

    public void setMarName(Object marName) {
        this.marName = marName;
    }

    public Object getMarClassName() {
        return marClassName;
    }

    public void setMarClassName(Object marClassName) {
        this.marClassName = marClassName;
    }

    public Object getSendCarMark() {
        return sendCarMark;
    }

    public void setSendCarMark(Object sendCarMark) {
        this.sendCarMark = sendCarMark;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public Object getPickUpContactName() {
        return pickUpContactName;
    }

    public void setPickUpContactName(Object pickUpContactName) {
        this.pickUpContactName = pickUpContactName;
    }

    public Object getPickUpContactNumber() {
        return pickUpContactNumber;
    }

    public void setPickUpContactNumber(Object pickUpContactNumber) {
        this.pickUpContactNumber = pickUpContactNumber;
    }

    public Object getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(Object pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public Object getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(Object pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public Object getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setUnloadLongitude(Object unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public Object getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setUnloadLatitude(Object unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public int getSyncMark() {
        return syncMark;
    }

    public void setSyncMark(int syncMark) {
        this.syncMark = syncMark;
    }

    public String getRequiredDeliveryDate() {
        return requiredDeliveryDate;
    }

    public void setRequiredDeliveryDate(String requiredDeliveryDate) {
        this.requiredDeliveryDate = requiredDeliveryDate;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarkUnloadPoint() {
        return remarkUnloadPoint;
    }

    public void setRemarkUnloadPoint(String remarkUnloadPoint) {
        this.remarkUnloadPoint = remarkUnloadPoint;
    }

    public Object getUnloadQuantity() {
        return unloadQuantity;
    }

    public void setUnloadQuantity(Object unloadQuantity) {
        this.unloadQuantity = unloadQuantity;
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

    public Object getActualAdjustmentAmount() {
        return actualAdjustmentAmount;
    }

    public void setActualAdjustmentAmount(Object actualAdjustmentAmount) {
        this.actualAdjustmentAmount = actualAdjustmentAmount;
    }

    public Object getActualAdjustmentReason() {
        return actualAdjustmentReason;
    }

    public void setActualAdjustmentReason(Object actualAdjustmentReason) {
        this.actualAdjustmentReason = actualAdjustmentReason;
    }

    public Object getConfirmationMark() {
        return confirmationMark;
    }

    public void setConfirmationMark(Object confirmationMark) {
        this.confirmationMark = confirmationMark;
    }

    public Object getConfirmationTime() {
        return confirmationTime;
    }

    public void setConfirmationTime(Object confirmationTime) {
        this.confirmationTime = confirmationTime;
    }

    public Object getActualAccountType() {
        return actualAccountType;
    }

    public void setActualAccountType(Object actualAccountType) {
        this.actualAccountType = actualAccountType;
    }

    public double getActualAccountMoney() {
        return actualAccountMoney;
    }

    public void setActualAccountMoney(double actualAccountMoney) {
        this.actualAccountMoney = actualAccountMoney;
    }

    public double getAccountTaxRate() {
        return accountTaxRate;
    }

    public void setAccountTaxRate(double accountTaxRate) {
        this.accountTaxRate = accountTaxRate;
    }

    public double getActualAccountTaxMoney() {
        return actualAccountTaxMoney;
    }

    public void setActualAccountTaxMoney(double actualAccountTaxMoney) {
        this.actualAccountTaxMoney = actualAccountTaxMoney;
    }

    public Object getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(Object applyCode) {
        this.applyCode = applyCode;
    }

    public Object getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(Object paymentCode) {
        this.paymentCode = paymentCode;
    }

    public Object getIsAccount() {
        return isAccount;
    }

    public void setIsAccount(Object isAccount) {
        this.isAccount = isAccount;
    }

    public Object getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(Object accountTime) {
        this.accountTime = accountTime;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public Object getIsCarrierBilling() {
        return isCarrierBilling;
    }

    public void setIsCarrierBilling(Object isCarrierBilling) {
        this.isCarrierBilling = isCarrierBilling;
    }

    public Object getLogisticsBillingB() {
        return logisticsBillingB;
    }

    public void setLogisticsBillingB(Object logisticsBillingB) {
        this.logisticsBillingB = logisticsBillingB;
    }

    public String getStepType() {
        return stepType;
    }

    public void setStepType(String stepType) {
        this.stepType = stepType;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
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

    public int getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(int insuranceMark) {
        this.insuranceMark = insuranceMark;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public int getPublishedMark() {
        return publishedMark;
    }

    public void setPublishedMark(int publishedMark) {
        this.publishedMark = publishedMark;
    }

    public int getReceivedOrderMark() {
        return receivedOrderMark;
    }

    public void setReceivedOrderMark(int receivedOrderMark) {
        this.receivedOrderMark = receivedOrderMark;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    /**
     * Because the getter is getIsEnter and not isEnter, introspection exposes the property as
     * isEnter. The same pattern applies to the other fields whose names start with is.
     */
    public int getIsEnter() {
        return isEnter;
    }

    public void setIsEnter(int isEnter) {
        this.isEnter = isEnter;
    }

    public Object getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(Object enterTime) {
        this.enterTime = enterTime;
    }

    public int getEnterMark() {
        return enterMark;
    }

    public void setEnterMark(int enterMark) {
        this.enterMark = enterMark;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public int getOutMark() {
        return outMark;
    }

    public void setOutMark(int outMark) {
        this.outMark = outMark;
    }

    public Object getGateMark() {
        return gateMark;
    }

    public void setGateMark(Object gateMark) {
        this.gateMark = gateMark;
    }

    public int getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(int sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public Object getSourceReleaseTime() {
        return sourceReleaseTime;
    }

    public void setSourceReleaseTime(Object sourceReleaseTime) {
        this.sourceReleaseTime = sourceReleaseTime;
    }

    public Object getSourceFailureTime() {
        return sourceFailureTime;
    }

    public void setSourceFailureTime(Object sourceFailureTime) {
        this.sourceFailureTime = sourceFailureTime;
    }

    public Object getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(Object appointTime) {
        this.appointTime = appointTime;
    }

    public Object getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(Object appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    public Object getAppointPeriodName() {
        return appointPeriodName;
    }

    public void setAppointPeriodName(Object appointPeriodName) {
        this.appointPeriodName = appointPeriodName;
    }

    public String getRegistApplyTime() {
        return registApplyTime;
    }

    public void setRegistApplyTime(String registApplyTime) {
        this.registApplyTime = registApplyTime;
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

    public Object getIsSyncNc() {
        return isSyncNc;
    }

    public void setIsSyncNc(Object isSyncNc) {
        this.isSyncNc = isSyncNc;
    }

    public int getIsAutoTransport() {
        return isAutoTransport;
    }

    public void setIsAutoTransport(int isAutoTransport) {
        this.isAutoTransport = isAutoTransport;
    }

    public int getUrgentReleaseMark() {
        return urgentReleaseMark;
    }

    public void setUrgentReleaseMark(int urgentReleaseMark) {
        this.urgentReleaseMark = urgentReleaseMark;
    }

    public Object getUrgentReleaseTime() {
        return urgentReleaseTime;
    }

    public void setUrgentReleaseTime(Object urgentReleaseTime) {
        this.urgentReleaseTime = urgentReleaseTime;
    }

    public Object getUrgentReleaseUserId() {
        return urgentReleaseUserId;
    }

    public void setUrgentReleaseUserId(Object urgentReleaseUserId) {
        this.urgentReleaseUserId = urgentReleaseUserId;
    }

    public Object getUrgentReleaseUserName() {
        return urgentReleaseUserName;
    }

    public void setUrgentReleaseUserName(Object urgentReleaseUserName) {
        this.urgentReleaseUserName = urgentReleaseUserName;
    }

    public String getCarrierGrabScope() {
        return carrierGrabScope;
    }

    public void setCarrierGrabScope(String carrierGrabScope) {
        this.carrierGrabScope = carrierGrabScope;
    }

    /**
     * Introspection names this property isSyncWms from the getter's casing, while the row type's
     * getter yields isSyncWMS. The two differ only in capitalization, so name-based matching must
     * use each exact spelling.
     */
    public int getIsSyncWms() {
        return isSyncWms;
    }

    public void setIsSyncWms(int isSyncWms) {
        this.isSyncWms = isSyncWms;
    }

    public Object getSourceRemarks() {
        return sourceRemarks;
    }

    public void setSourceRemarks(Object sourceRemarks) {
        this.sourceRemarks = sourceRemarks;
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

    public String getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(String baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
    }

    public String getBaseBusflowName() {
        return baseBusflowName;
    }

    public void setBaseBusflowName(String baseBusflowName) {
        this.baseBusflowName = baseBusflowName;
    }

    public String getArchivesCarrierName() {
        return archivesCarrierName;
    }

    public void setArchivesCarrierName(String archivesCarrierName) {
        this.archivesCarrierName = archivesCarrierName;
    }

    public String getArchivesCarrierphone() {
        return archivesCarrierphone;
    }

    public void setArchivesCarrierphone(String archivesCarrierphone) {
        this.archivesCarrierphone = archivesCarrierphone;
    }

    public String getArchivesCarName() {
        return archivesCarName;
    }

    public void setArchivesCarName(String archivesCarName) {
        this.archivesCarName = archivesCarName;
    }

    public Object getTonnage() {
        return tonnage;
    }

    public void setTonnage(Object tonnage) {
        this.tonnage = tonnage;
    }

    public Object getLicensePlateNoColor() {
        return licensePlateNoColor;
    }

    public void setLicensePlateNoColor(Object licensePlateNoColor) {
        this.licensePlateNoColor = licensePlateNoColor;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getArchivesDriverName() {
        return archivesDriverName;
    }

    public void setArchivesDriverName(String archivesDriverName) {
        this.archivesDriverName = archivesDriverName;
    }

    public String getArchivesDriverIdentity() {
        return archivesDriverIdentity;
    }

    public void setArchivesDriverIdentity(String archivesDriverIdentity) {
        this.archivesDriverIdentity = archivesDriverIdentity;
    }

    public String getDriverUserName() {
        return driverUserName;
    }

    public void setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
    }

    public String getDriverPlatformCode() {
        return driverPlatformCode;
    }

    public void setDriverPlatformCode(String driverPlatformCode) {
        this.driverPlatformCode = driverPlatformCode;
    }

    public String getDriverDeviceToken() {
        return driverDeviceToken;
    }

    public void setDriverDeviceToken(String driverDeviceToken) {
        this.driverDeviceToken = driverDeviceToken;
    }

    public Object getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Object totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Object getBaseOrganizeLongitude() {
        return baseOrganizeLongitude;
    }

    public void setBaseOrganizeLongitude(Object baseOrganizeLongitude) {
        this.baseOrganizeLongitude = baseOrganizeLongitude;
    }

    public Object getBaseOrganizeLatitude() {
        return baseOrganizeLatitude;
    }

    public void setBaseOrganizeLatitude(Object baseOrganizeLatitude) {
        this.baseOrganizeLatitude = baseOrganizeLatitude;
    }

    public String getArchivesSupplier() {
        return archivesSupplier;
    }

    public void setArchivesSupplier(String archivesSupplier) {
        this.archivesSupplier = archivesSupplier;
    }

    public Object getPolicyOperateDate() {
        return policyOperateDate;
    }

    public void setPolicyOperateDate(Object policyOperateDate) {
        this.policyOperateDate = policyOperateDate;
    }

    public Object getPolicyOrderId() {
        return policyOrderId;
    }

    public void setPolicyOrderId(Object policyOrderId) {
        this.policyOrderId = policyOrderId;
    }

    public Object getPolicyPayPremium() {
        return policyPayPremium;
    }

    public void setPolicyPayPremium(Object policyPayPremium) {
        this.policyPayPremium = policyPayPremium;
    }

    public Object getPolicyPayUrl() {
        return policyPayUrl;
    }

    public void setPolicyPayUrl(Object policyPayUrl) {
        this.policyPayUrl = policyPayUrl;
    }

    public Object getPolicyDownloadUrl() {
        return policyDownloadUrl;
    }

    public void setPolicyDownloadUrl(Object policyDownloadUrl) {
        this.policyDownloadUrl = policyDownloadUrl;
    }

    public Object getPolicyRdSeq() {
        return policyRdSeq;
    }

    public void setPolicyRdSeq(Object policyRdSeq) {
        this.policyRdSeq = policyRdSeq;
    }

    public Object getPolicyProposalNos() {
        return policyProposalNos;
    }

    public void setPolicyProposalNos(Object policyProposalNos) {
        this.policyProposalNos = policyProposalNos;
    }

    public Object getRegistMark() {
        return registMark;
    }

    public void setRegistMark(Object registMark) {
        this.registMark = registMark;
    }

    public Object getRankMark() {
        return rankMark;
    }

    public void setRankMark(Object rankMark) {
        this.rankMark = rankMark;
    }

    /**
     * JavaBeans decapitalizes only the first letter of IsWMS, giving the property name isWMS.
     */
    public Object getIsWMS() {
        return isWMS;
    }

    public void setIsWMS(Object isWMS) {
        this.isWMS = isWMS;
    }

    public Object getIsEmptyCarOut() {
        return isEmptyCarOut;
    }

    public void setIsEmptyCarOut(Object isEmptyCarOut) {
        this.isEmptyCarOut = isEmptyCarOut;
    }

    /**
     * Boolean getters may use the is prefix, and this one does, so the property seen by
     * introspection is hasExchange, not isHasExchange.
     */
    public boolean isHasExchange() {
        return hasExchange;
    }

    public void setHasExchange(boolean hasExchange) {
        this.hasExchange = hasExchange;
    }

    public Object getPickingBillH() {
        return pickingBillH;
    }

    public void setPickingBillH(Object pickingBillH) {
        this.pickingBillH = pickingBillH;
    }

    /**
     * Returns the live list, or null if never set; a caller that adds or removes rows through it
     * changes this bean's body directly.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Stores the given reference without copying or null-checking; an empty list and null are both
     * accepted and remain distinguishable through getBody.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Returns List<?>, so elements come out as Object and the list cannot take new non-null
     * elements through this reference.
     */
    public List<?> getLineup() {
        return lineup;
    }

    /**
     * Accepts a list of any element type, because of the wildcard, and keeps the caller's
     * instance.
     */
    public void setLineup(List<?> lineup) {
        this.lineup = lineup;
    }

    public List<?> getUpload() {
        return upload;
    }

    public void setUpload(List<?> upload) {
        this.upload = upload;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public Object getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(Object evaluateList) {
        this.evaluateList = evaluateList;
    }

    public double getTotalMaterialMoney() {
        return totalMaterialMoney;
    }

    public void setTotalMaterialMoney(double totalMaterialMoney) {
        this.totalMaterialMoney = totalMaterialMoney;
    }

    public double getMaterialSumAmount() {
        return materialSumAmount;
    }

    public void setMaterialSumAmount(double materialSumAmount) {
        this.materialSumAmount = materialSumAmount;
    }

    public double getPolicySumAmount() {
        return policySumAmount;
    }

    public void setPolicySumAmount(double policySumAmount) {
        this.policySumAmount = policySumAmount;
    }

    public Object getIsPickBack() {
        return isPickBack;
    }

    public void setIsPickBack(Object isPickBack) {
        this.isPickBack = isPickBack;
    }

    public String getOrgPropertyJson() {
        return orgPropertyJson;
    }

    public void setOrgPropertyJson(String orgPropertyJson) {
        this.orgPropertyJson = orgPropertyJson;
    }

    public Object getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(Object deleteReason) {
        this.deleteReason = deleteReason;
    }

    public Object getBillingNo() {
        return billingNo;
    }

    public void setBillingNo(Object billingNo) {
        this.billingNo = billingNo;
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

    public String getFreightBearOrganizeNcOrgPk() {
        return freightBearOrganizeNcOrgPk;
    }

    public void setFreightBearOrganizeNcOrgPk(String freightBearOrganizeNcOrgPk) {
        this.freightBearOrganizeNcOrgPk = freightBearOrganizeNcOrgPk;
    }

    public String getFreightBearOrganizeNcCode() {
        return freightBearOrganizeNcCode;
    }

    public void setFreightBearOrganizeNcCode(String freightBearOrganizeNcCode) {
        this.freightBearOrganizeNcCode = freightBearOrganizeNcCode;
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

    public Object getFreightBearDeptNcOrgPk() {
        return freightBearDeptNcOrgPk;
    }

    public void setFreightBearDeptNcOrgPk(Object freightBearDeptNcOrgPk) {
        this.freightBearDeptNcOrgPk = freightBearDeptNcOrgPk;
    }

    public String getFreightBearDeptNcCode() {
        return freightBearDeptNcCode;
    }

    public void setFreightBearDeptNcCode(String freightBearDeptNcCode) {
        this.freightBearDeptNcCode = freightBearDeptNcCode;
    }

    public Object getHasLoaded() {
        return hasLoaded;
    }

    public void setHasLoaded(Object hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    public Object getIsAutoTransportAction() {
        return isAutoTransportAction;
    }

    public void setIsAutoTransportAction(Object isAutoTransportAction) {
        this.isAutoTransportAction = isAutoTransportAction;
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

    public Object getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(Object auditorId) {
        this.auditorId = auditorId;
    }

    public Object getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(Object auditorName) {
        this.auditorName = auditorName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(Object auditReason) {
        this.auditReason = auditReason;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public Object getArchivesStordocName() {
        return archivesStordocName;
    }

    public void setArchivesStordocName(Object archivesStordocName) {
        this.archivesStordocName = archivesStordocName;
    }

    public Object getAssociatedHistoryCancelledOrder() {
        return associatedHistoryCancelledOrder;
    }

    public void setAssociatedHistoryCancelledOrder(Object associatedHistoryCancelledOrder) {
        this.associatedHistoryCancelledOrder = associatedHistoryCancelledOrder;
    }

    public int getGreenChannel() {
        return greenChannel;
    }

    public void setGreenChannel(int greenChannel) {
        this.greenChannel = greenChannel;
    }

    public Object getGreenChannelFlag() {
        return greenChannelFlag;
    }

    public void setGreenChannelFlag(Object greenChannelFlag) {
        this.greenChannelFlag = greenChannelFlag;
    }

    public Object getAutoPartition() {
        return autoPartition;
    }

    public void setAutoPartition(Object autoPartition) {
        this.autoPartition = autoPartition;
    }

    public Object getIfTransport() {
        return ifTransport;
    }

    public void setIfTransport(Object ifTransport) {
        this.ifTransport = ifTransport;
    }

    public Object getSmallTonnageCarpool() {
        return smallTonnageCarpool;
    }

    public void setSmallTonnageCarpool(Object smallTonnageCarpool) {
        this.smallTonnageCarpool = smallTonnageCarpool;
    }

    public Object getLineShipId() {
        return lineShipId;
    }

    public void setLineShipId(Object lineShipId) {
        this.lineShipId = lineShipId;
    }

    public Object getIfStowage() {
        return ifStowage;
    }

    public void setIfStowage(Object ifStowage) {
        this.ifStowage = ifStowage;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public String getArchivesSupercargo() {
        return archivesSupercargo;
    }

    public void setArchivesSupercargo(String archivesSupercargo) {
        this.archivesSupercargo = archivesSupercargo;
    }

    public int getIsmetering() {
        return ismetering;
    }

    public void setIsmetering(int ismetering) {
        this.ismetering = ismetering;
    }

    public String getArchivesSupercargoName() {
        return archivesSupercargoName;
    }

    public void setArchivesSupercargoName(String archivesSupercargoName) {
        this.archivesSupercargoName = archivesSupercargoName;
    }

    public String getArchivesSupercargoPhone() {
        return archivesSupercargoPhone;
    }

    public void setArchivesSupercargoPhone(String archivesSupercargoPhone) {
        this.archivesSupercargoPhone = archivesSupercargoPhone;
    }

    public Object getStartLoadingTime() {
        return startLoadingTime;
    }

    public void setStartLoadingTime(Object startLoadingTime) {
        this.startLoadingTime = startLoadingTime;
    }

    public Object getRailingMark() {
        return railingMark;
    }

    public void setRailingMark(Object railingMark) {
        this.railingMark = railingMark;
    }

    public Object getExtend() {
        return extend;
    }

    public void setExtend(Object extend) {
        this.extend = extend;
    }

    public Object getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Object netWeight) {
        this.netWeight = netWeight;
    }

    public Object getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(Object tareWeight) {
        this.tareWeight = tareWeight;
    }

    public Object getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Object grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Object getExpectMaxFillCapacity() {
        return expectMaxFillCapacity;
    }

    public void setExpectMaxFillCapacity(Object expectMaxFillCapacity) {
        this.expectMaxFillCapacity = expectMaxFillCapacity;
    }

    public Object getIndexMark() {
        return indexMark;
    }

    public void setIndexMark(Object indexMark) {
        this.indexMark = indexMark;
    }

    public Object getSettlementQuantity() {
        return settlementQuantity;
    }

    public void setSettlementQuantity(Object settlementQuantity) {
        this.settlementQuantity = settlementQuantity;
    }

    public Object getAccumulatedQuantity() {
        return accumulatedQuantity;
    }

    public void setAccumulatedQuantity(Object accumulatedQuantity) {
        this.accumulatedQuantity = accumulatedQuantity;
    }

    /**
     * Static nested class, so a row can be created without an enclosing instance. No row holds a
     * reference back to the header whose body list contains it, and like the header it inherits
     * identity equality from Object.
     */
    public static class BodyBean {

        /**
         * The row's own id, separate from the header's id; nothing here checks that rows in one
         * body list have distinct ids.
         */
        private String id;
        /**
         * A String reference to a header record, never compared with any header field by this
         * class, so a row can point anywhere.
         */
        private String logisticsDelivbillH;
        /**
         * Kept as a String, so sorting rows by it compares text. For example, "10" sorts before
         * "9" because '1' is less than '9'.
         */
        private String rowno;
        private String baseOrganize;
        private String logisticsOrder;
        private String logisticsOrderDispatch;
        private String orderNumber;
        private String ncBodyPk;
        private String cdeliveryid;
        private String ncNumber;
        /**
         * The customer reference is a String, but the customer classification beside it is Object,
         * so the two cannot be treated alike without a check.
         */
        private String archivesCustomer;
        private Object archivesCustomerClassification;
        private Object archivesSupplier;
        private String archivesMaterial;
        private String archivesStordoc;
        /**
         * A primitive double quantity, defaulting to 0.0. pickUpQuantity and scheduledQuantity
         * further down are Object, so comparing them with this value needs conversion first.
         */
        private double stowageQuantity;
        private String archivesRegion;
        /**
         * The region and customer-address ids are Strings, but their matching Name fields here are
         * Object, whereas regionName below is a String; each is set independently.
         */
        private Object archivesRegionName;
        private String archivesCustomerAddress;
        private Object archivesCustomerAddressName;
        private String contactName;
        private String contactNumber;
        private Object orderRemarks;
        private String carRemarks;
        /**
         * distributionMode is an int code and distributionModeName a separate String. Neither is
         * derived from the other, so they can disagree if only one is set.
         */
        private int distributionMode;
        private Object arriveTime;
        private Object confirmNum;
        private String archivesStoreZone;
        private String virtualPartition;
        private Object virtualPartitionName;
        /**
         * An int status with an Object failure reason beside it; setting the reason does not
         * change the status, and the reverse holds too. autoQueue and its reason behave the same
         * way.
         */
        private int autoPartition;
        private Object autoPartitionFailReason;
        private int autoQueue;
        private Object autoQueueFailReason;
        private String shipPlace;
        /**
         * The sale price, distanceKm and refTranPrice are doubles, each stored as the nearest
         * binary value to what was set; no price times distance result is computed here.
         */
        private double salePrice;
        /**
         * In the row this is Object, while the header's greenChannel is an int, so copying between
         * them needs a conversion.
         */
        private Object greenChannel;
        private String saleIssueNo;
        private Object saleIssueRowNo;
        private double distanceKm;
        private Object sortCode;
        private int enabledMark;
        /**
         * Timestamps in the row are plain Strings, so no parsing or time-zone handling happens
         * here, and comparing two of them compares text.
         */
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        /**
         * deleteMark is an int stored as given. The row has deleteTime and deleteUserId but,
         * unlike the header, no deleteUserName field.
         */
        private int deleteMark;
        private String baseOrganizeName;
        private String cusName;
        private String cusCode;
        private String cusClassName;
        private Object cusClassNamePar;
        private Object supName;
        private String marCode;
        /**
         * In the row this name is a String, but the header's marName is Object, so code reading
         * both must handle the two types separately.
         */
        private String marName;
        private Object marSpec;
        private String marType;
        private String measdocPk;
        private String measdocName;
        /**
         * The class name and code are Strings while the matching pk, marClassPk2, is Object; all
         * three are set independently.
         */
        private String marClassName2;
        private String marClassCode2;
        private Object marClassPk2;
        private String marBasClassBaseCode;
        private String marBasClassBaseName;
        private String stordocName;
        private String regionName;
        private String detailInfo;
        private String distributionModeName;
        private String archivesStoreZoneName;
        /**
         * pickUpQuantity and scheduledQuantity are Object, while availableQuantity is a double; no
         * availability figure is computed from them here.
         */
        private Object pickUpQuantity;
        /**
         * These two last-modify times are separate Strings from the row's own lastModifyTime, and
         * nothing updates them together.
         */
        private String orderLastModifyTime;
        private String dispatchLastModifyTime;
        private double availableQuantity;
        private Object scheduledQuantity;
        private Object archivesLine;
        private Object lineName;
        /**
         * The pk store, partition and unload-place fields are all Object, including their Name and
         * Code companions, so any String handling needs a type check first.
         */
        private Object pkStordoc;
        private Object pkStordocName;
        private Object pkStordocCode;
        private Object pkPartition;
        private Object pkPartitionName;
        private Object unlplace;
        private Object unlplaceName;
        private Object deliveryDate;
        /**
         * An int of the same name as the header's ismetering; each row keeps its own value,
         * unaffected by the header's.
         */
        private int ismetering;
        private Object stowageOfficer;
        private Object stowageOfficerName;
        private Object stowageMode;
        /**
         * modifyMark and reviewMark are primitive ints, reading 0 until set, with no range check.
         */
        private int modifyMark;
        private int reviewMark;
        private Object stowageModeName;
        private String billType;
        private Object dealStyle;
        /**
         * Object in the row but a String in the header; its Name and ModifyMark companions are
         * Object too.
         */
        private Object carrierGrabScope;
        private Object carrierGrabScopeName;
        private Object carrierGrabScopeModifyMark;
        private double refTranPrice;
        private Object unloadPoint;
        private String headMemo;
        private String employeeName;
        private String salesPhone;
        private String remarks;
        /**
         * The freight-bearing fields repeat names from the header with the same String types, but
         * they are independent copies that can hold different values on each row.
         */
        private String freightBearOrganize;
        private String freightBearOrganizeName;
        private String freightBearDept;
        private String freightBearDeptName;
        /**
         * Typed Object, not List, unlike the header's lineup and upload, so a reader must confirm
         * a collection is present before iterating.
         */
        private Object delivbillBLineupList;
        private Object delivbillBUnloadList;
        private String tranTypeCode;
        private String tranTypeName;
        /**
         * tranType is an int code while tranTypeCode and tranTypeName are Strings; all three are
         * set separately, with no mapping between them.
         */
        private int tranType;
        private String pkDeliverybill;
        private String pkDeliverybillCode;
        private String pkDeliverybillB;
        /**
         * Its getter and setter use the WMS capitalization, so introspection names the property
         * isSyncWMS, which differs from the header's isSyncWms.
         */
        private int isSyncWMS;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(String logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        /**
         * Returns the row number text unchanged; callers that need numeric order must parse it
         * themselves, and that parse fails on non-digit content.
         */
        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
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

        public Object getArchivesCustomerClassification() {
            return archivesCustomerClassification;
        }

        public void setArchivesCustomerClassification(Object archivesCustomerClassification) {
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

        public String getArchivesStordoc() {
            return archivesStordoc;
        }

        public void setArchivesStordoc(String archivesStordoc) {
            this.archivesStordoc = archivesStordoc;
        }

        /**
         * Returns the primitive quantity, so a row whose quantity was never set reports 0.0 rather
         * than null.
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

        public Object getArchivesRegionName() {
            return archivesRegionName;
        }

        public void setArchivesRegionName(Object archivesRegionName) {
            this.archivesRegionName = archivesRegionName;
        }

        public String getArchivesCustomerAddress() {
            return archivesCustomerAddress;
        }

        public void setArchivesCustomerAddress(String archivesCustomerAddress) {
            this.archivesCustomerAddress = archivesCustomerAddress;
        }

        public Object getArchivesCustomerAddressName() {
            return archivesCustomerAddressName;
        }

        public void setArchivesCustomerAddressName(Object archivesCustomerAddressName) {
            this.archivesCustomerAddressName = archivesCustomerAddressName;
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

        public Object getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(Object arriveTime) {
            this.arriveTime = arriveTime;
        }

        public Object getConfirmNum() {
            return confirmNum;
        }

        public void setConfirmNum(Object confirmNum) {
            this.confirmNum = confirmNum;
        }

        public String getArchivesStoreZone() {
            return archivesStoreZone;
        }

        public void setArchivesStoreZone(String archivesStoreZone) {
            this.archivesStoreZone = archivesStoreZone;
        }

        public String getVirtualPartition() {
            return virtualPartition;
        }

        public void setVirtualPartition(String virtualPartition) {
            this.virtualPartition = virtualPartition;
        }

        public Object getVirtualPartitionName() {
            return virtualPartitionName;
        }

        public void setVirtualPartitionName(Object virtualPartitionName) {
            this.virtualPartitionName = virtualPartitionName;
        }

        /**
         * Returns int here even though the header's getAutoPartition returns Object.
         */
        public int getAutoPartition() {
            return autoPartition;
        }

        public void setAutoPartition(int autoPartition) {
            this.autoPartition = autoPartition;
        }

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

        public Object getGreenChannel() {
            return greenChannel;
        }

        public void setGreenChannel(Object greenChannel) {
            this.greenChannel = greenChannel;
        }

        public String getSaleIssueNo() {
            return saleIssueNo;
        }

        public void setSaleIssueNo(String saleIssueNo) {
            this.saleIssueNo = saleIssueNo;
        }

        public Object getSaleIssueRowNo() {
            return saleIssueRowNo;
        }

        public void setSaleIssueRowNo(Object saleIssueRowNo) {
            this.saleIssueRowNo = saleIssueRowNo;
        }

        public double getDistanceKm() {
            return distanceKm;
        }

        public void setDistanceKm(double distanceKm) {
            this.distanceKm = distanceKm;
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

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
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

        public String getCusClassName() {
            return cusClassName;
        }

        public void setCusClassName(String cusClassName) {
            this.cusClassName = cusClassName;
        }

        public Object getCusClassNamePar() {
            return cusClassNamePar;
        }

        public void setCusClassNamePar(Object cusClassNamePar) {
            this.cusClassNamePar = cusClassNamePar;
        }

        public Object getSupName() {
            return supName;
        }

        public void setSupName(Object supName) {
            this.supName = supName;
        }

        public String getMarCode() {
            return marCode;
        }

        public void setMarCode(String marCode) {
            this.marCode = marCode;
        }

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public Object getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(Object marSpec) {
            this.marSpec = marSpec;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
        }

        public String getMeasdocPk() {
            return measdocPk;
        }

        public void setMeasdocPk(String measdocPk) {
            this.measdocPk = measdocPk;
        }

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public String getMarClassName2() {
            return marClassName2;
        }

        public void setMarClassName2(String marClassName2) {
            this.marClassName2 = marClassName2;
        }

        public String getMarClassCode2() {
            return marClassCode2;
        }

        public void setMarClassCode2(String marClassCode2) {
            this.marClassCode2 = marClassCode2;
        }

        public Object getMarClassPk2() {
            return marClassPk2;
        }

        public void setMarClassPk2(Object marClassPk2) {
            this.marClassPk2 = marClassPk2;
        }

        public String getMarBasClassBaseCode() {
            return marBasClassBaseCode;
        }

        public void setMarBasClassBaseCode(String marBasClassBaseCode) {
            this.marBasClassBaseCode = marBasClassBaseCode;
        }

        public String getMarBasClassBaseName() {
            return marBasClassBaseName;
        }

        public void setMarBasClassBaseName(String marBasClassBaseName) {
            this.marBasClassBaseName = marBasClassBaseName;
        }

        public String getStordocName() {
            return stordocName;
        }

        public void setStordocName(String stordocName) {
            this.stordocName = stordocName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public String getDistributionModeName() {
            return distributionModeName;
        }

        public void setDistributionModeName(String distributionModeName) {
            this.distributionModeName = distributionModeName;
        }

        public String getArchivesStoreZoneName() {
            return archivesStoreZoneName;
        }

        public void setArchivesStoreZoneName(String archivesStoreZoneName) {
            this.archivesStoreZoneName = archivesStoreZoneName;
        }

        public Object getPickUpQuantity() {
            return pickUpQuantity;
        }

        public void setPickUpQuantity(Object pickUpQuantity) {
            this.pickUpQuantity = pickUpQuantity;
        }

        public String getOrderLastModifyTime() {
            return orderLastModifyTime;
        }

        public void setOrderLastModifyTime(String orderLastModifyTime) {
            this.orderLastModifyTime = orderLastModifyTime;
        }

        public String getDispatchLastModifyTime() {
            return dispatchLastModifyTime;
        }

        public void setDispatchLastModifyTime(String dispatchLastModifyTime) {
            this.dispatchLastModifyTime = dispatchLastModifyTime;
        }

        public double getAvailableQuantity() {
            return availableQuantity;
        }

        public void setAvailableQuantity(double availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        public Object getScheduledQuantity() {
            return scheduledQuantity;
        }

        public void setScheduledQuantity(Object scheduledQuantity) {
            this.scheduledQuantity = scheduledQuantity;
        }

        public Object getArchivesLine() {
            return archivesLine;
        }

        public void setArchivesLine(Object archivesLine) {
            this.archivesLine = archivesLine;
        }

        public Object getLineName() {
            return lineName;
        }

        public void setLineName(Object lineName) {
            this.lineName = lineName;
        }

        public Object getPkStordoc() {
            return pkStordoc;
        }

        public void setPkStordoc(Object pkStordoc) {
            this.pkStordoc = pkStordoc;
        }

        public Object getPkStordocName() {
            return pkStordocName;
        }

        public void setPkStordocName(Object pkStordocName) {
            this.pkStordocName = pkStordocName;
        }

        public Object getPkStordocCode() {
            return pkStordocCode;
        }

        public void setPkStordocCode(Object pkStordocCode) {
            this.pkStordocCode = pkStordocCode;
        }

        public Object getPkPartition() {
            return pkPartition;
        }

        public void setPkPartition(Object pkPartition) {
            this.pkPartition = pkPartition;
        }

        public Object getPkPartitionName() {
            return pkPartitionName;
        }

        public void setPkPartitionName(Object pkPartitionName) {
            this.pkPartitionName = pkPartitionName;
        }

        public Object getUnlplace() {
            return unlplace;
        }

        public void setUnlplace(Object unlplace) {
            this.unlplace = unlplace;
        }

        public Object getUnlplaceName() {
            return unlplaceName;
        }

        public void setUnlplaceName(Object unlplaceName) {
            this.unlplaceName = unlplaceName;
        }

        public Object getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(Object deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public int getIsmetering() {
            return ismetering;
        }

        public void setIsmetering(int ismetering) {
            this.ismetering = ismetering;
        }

        public Object getStowageOfficer() {
            return stowageOfficer;
        }

        public void setStowageOfficer(Object stowageOfficer) {
            this.stowageOfficer = stowageOfficer;
        }

        public Object getStowageOfficerName() {
            return stowageOfficerName;
        }

        public void setStowageOfficerName(Object stowageOfficerName) {
            this.stowageOfficerName = stowageOfficerName;
        }

        public Object getStowageMode() {
            return stowageMode;
        }

        public void setStowageMode(Object stowageMode) {
            this.stowageMode = stowageMode;
        }

        public int getModifyMark() {
            return modifyMark;
        }

        public void setModifyMark(int modifyMark) {
            this.modifyMark = modifyMark;
        }

        public int getReviewMark() {
            return reviewMark;
        }

        public void setReviewMark(int reviewMark) {
            this.reviewMark = reviewMark;
        }

        public Object getStowageModeName() {
            return stowageModeName;
        }

        public void setStowageModeName(Object stowageModeName) {
            this.stowageModeName = stowageModeName;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public Object getDealStyle() {
            return dealStyle;
        }

        public void setDealStyle(Object dealStyle) {
            this.dealStyle = dealStyle;
        }

        public Object getCarrierGrabScope() {
            return carrierGrabScope;
        }

        public void setCarrierGrabScope(Object carrierGrabScope) {
            this.carrierGrabScope = carrierGrabScope;
        }

        public Object getCarrierGrabScopeName() {
            return carrierGrabScopeName;
        }

        public void setCarrierGrabScopeName(Object carrierGrabScopeName) {
            this.carrierGrabScopeName = carrierGrabScopeName;
        }

        public Object getCarrierGrabScopeModifyMark() {
            return carrierGrabScopeModifyMark;
        }

        public void setCarrierGrabScopeModifyMark(Object carrierGrabScopeModifyMark) {
            this.carrierGrabScopeModifyMark = carrierGrabScopeModifyMark;
        }

        public double getRefTranPrice() {
            return refTranPrice;
        }

        public void setRefTranPrice(double refTranPrice) {
            this.refTranPrice = refTranPrice;
        }

        public Object getUnloadPoint() {
            return unloadPoint;
        }

        public void setUnloadPoint(Object unloadPoint) {
            this.unloadPoint = unloadPoint;
        }

        public String getHeadMemo() {
            return headMemo;
        }

        public void setHeadMemo(String headMemo) {
            this.headMemo = headMemo;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        /**
         * Returns whatever was stored, possibly null or a non-list value, because the field is
         * typed Object.
         */
        public Object getDelivbillBLineupList() {
            return delivbillBLineupList;
        }

        public void setDelivbillBLineupList(Object delivbillBLineupList) {
            this.delivbillBLineupList = delivbillBLineupList;
        }

        public Object getDelivbillBUnloadList() {
            return delivbillBUnloadList;
        }

        public void setDelivbillBUnloadList(Object delivbillBUnloadList) {
            this.delivbillBUnloadList = delivbillBUnloadList;
        }

        public String getTranTypeCode() {
            return tranTypeCode;
        }

        public void setTranTypeCode(String tranTypeCode) {
            this.tranTypeCode = tranTypeCode;
        }

        public String getTranTypeName() {
            return tranTypeName;
        }

        public void setTranTypeName(String tranTypeName) {
            this.tranTypeName = tranTypeName;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public String getPkDeliverybill() {
            return pkDeliverybill;
        }

        public void setPkDeliverybill(String pkDeliverybill) {
            this.pkDeliverybill = pkDeliverybill;
        }

        public String getPkDeliverybillCode() {
            return pkDeliverybillCode;
        }

        public void setPkDeliverybillCode(String pkDeliverybillCode) {
            this.pkDeliverybillCode = pkDeliverybillCode;
        }

        public String getPkDeliverybillB() {
            return pkDeliverybillB;
        }

        public void setPkDeliverybillB(String pkDeliverybillB) {
            this.pkDeliverybillB = pkDeliverybillB;
        }

        /**
         * The int value for this row only; reading it says nothing about the header's isSyncWms.
         */
        public int getIsSyncWMS() {
            return isSyncWMS;
        }

        public void setIsSyncWMS(int isSyncWMS) {
            this.isSyncWMS = isSyncWMS;
        }
    }
}
