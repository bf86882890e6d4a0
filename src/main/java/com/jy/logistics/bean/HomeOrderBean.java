/*
 * Holds a list of order records, each a ListBean made of a flat set of fields that plain accessors
 * only store and return. No method computes, validates or links one field to another. So every
 * value a reader sees is exactly what was last passed to the matching setter, or the field's
 * default if no setter ran. The outer bean and its entries share nothing beyond the list
 * reference, and no call order is enforced. However, getList returns null until setList is called
 * with a non-null list.
 */
package com.jy.logistics.bean;

import java.util.List;

public class HomeOrderBean {


    /**
     * Stays null until setList runs, and nothing here creates an empty list. Code that iterates
     * the result of getList should check for null first.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy. Adding or removing entries through the
     * result changes this bean's list directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference as is and accepts null. Later edits the caller makes to that same
     * list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested type, so entries can be created without an enclosing HomeOrderBean instance.
     * None of its accessors check, trim or convert what they store.
     */
    public static class ListBean {


        /**
         * Fields typed Object, like this one, accept any value and hand it back untyped. A reader
         * must test the runtime type and cast, and a wrong cast fails only at run time with a
         * ClassCastException.
         */
        private Object actualAccountMoney;
        private Object actualAccountType;
        /**
         * The double fields default to 0.0 when never set, so an unset quantity or amount reads
         * the same as a real zero. No rounding is applied, so a value such as 0.1 keeps ordinary
         * binary floating-point error.
         */
        private double actualTotalQuantity;
        private double actualTransactionAmount;
        private double actualTransactionMoney;
        private Object applyCode;
        private Object appointPeriod;
        private Object appointPeriodName;
        /**
         * Date and time values in this class are plain Strings with no parsing or format check.
         * They come back exactly as stored, and comparing two of them compares text, not points in
         * time.
         */
        private String appointTime;
        private String archivesCar;
        private String archivesCarName;
        private String archivesCarrier;
        private Object archivesCarrierName;
        private String archivesDriver;
        private Object archivesDriverIdentity;
        private String archivesDriverName;
        private Object autoCompleteNextNode;
        private String baseBusflow;
        private String baseBusflowName;
        private String baseOrganize;
        private String baseOrganizeName;
        private Object body;
        private String contractNo;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        /**
         * The int fields, like this mark, default to 0 when never set. Nothing limits them to a
         * set of codes, so any int, negative or large, is stored unchanged.
         */
        private int deleteMark;
        private Object deleteTime;
        private Object deleteUserId;
        private Object deliveryTime;
        private int distributionMethod;
        private String driverMoble;
        private String driverUser;
        private String driverUserName;
        private int enabledMark;
        private String enterTime;
        private int establish;
        private double fixedAmount;
        private double fixedPrice;
        private String flowDefId;
        private String flowNodeCode;
        private String flowNodeId;
        private String flowNodeName;
        private Object hasPermission;
        /**
         * The id has no uniqueness or null check. Two entries in the outer list may carry the same
         * id, and nothing here ties it to taskId, taskNodeId or flowNodeId.
         */
        private String id;
        private int insuranceMark;
        private int invoiceMark;
        private Object isAccount;
        private int isEnter;
        private Object labelCode;
        private String lastModifyTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private Object lineup;
        private int orderReceivingMethod;
        private Object ordertime;
        private String outTime;
        private Object paymentType;
        private String pickUpAddress;
        private Object pickUpContactName;
        private Object pickUpContactNumber;
        private Object pickUpTime;
        private String policyNo;
        private Object publicLabelMark;
        private int publishedMark;
        private String receiveRegionName;
        private int receivedOrderMark;
        private double referenceAmount;
        private double referencePrice;
        private String registApplyTime;
        private String registTime;
        private String remarkUnloadPoint;
        private String remarks;
        private String requiredDeliveryDate;
        private String requiredPickUpDate;
        private int sendStatus;
        private String shippingDate;
        private String shippingNo;
        private Object sortCode;
        private String sourceFailureTime;
        private String sourceReleaseTime;
        private int sourceStatus;
        private Object stepName;
        private int stepState;
        private Object stepType;
        private String taskId;
        private String taskNodeId;
        private Object upload;

        /**
         * Returns whatever Object was set, possibly null. A caller comparing labelCode with a
         * number or a string has to check its runtime type first.
         */
        public Object getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(Object labelCode) {
            this.labelCode = labelCode;
        }
        /**
         * Returns the int as stored. A result of 0 means either that 0 was set or that
         * setSendStatus was never called.
         */
        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        /**
         * taskNodeId, flowNodeId, flowNodeCode and flowNodeName are independent Strings. Setting
         * one does not update any other, so keeping them in agreement is left to the caller.
         */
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

        public String getFlowNodeName() {
            return flowNodeName;
        }

        public void setFlowNodeName(String flowNodeName) {
            this.flowNodeName = flowNodeName;
        }

        /**
         * stepState is an int, while stepType and stepName are Object. So this step getter never
         * returns null, but the other two may.
         */
        public int getStepState() {
            return stepState;
        }

        public void setStepState(int stepState) {
            this.stepState = stepState;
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

        /**
         * hasPermission is an Object, not a boolean. A caller needing a yes or no must first
         * handle null and then cast, because nothing here converts it.
         */
        public Object getHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(Object hasPermission) {
            this.hasPermission = hasPermission;
        }

        /**
         * autoCompleteNextNode is likewise untyped Object. The flow-node fields above do not read
         * it, and it does not change them.
         */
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

        /**
         * establish is an int with no allowed range. Its setter stores any value, including
         * negatives.
         */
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

        /**
         * orderReceivingMethod and distributionMethod are ints with no range or allowed values
         * enforced. This class gives no meaning to any particular number.
         */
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
         * invoiceMark, like the other int marks here, stays 0 unless set. It is not linked to
         * contractNo or to any amount field.
         */
        public int getInvoiceMark() {
            return invoiceMark;
        }

        public void setInvoiceMark(int invoiceMark) {
            this.invoiceMark = invoiceMark;
        }

        public String getArchivesCarrier() {
            return archivesCarrier;
        }

        public void setArchivesCarrier(String archivesCarrier) {
            this.archivesCarrier = archivesCarrier;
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
         * The getter and setter keep the field's spelling driverMoble. Other code calls them by
         * that exact name.
         */
        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
        }

        /**
         * driverUser and driverUserName are stored separately from archivesDriver and
         * archivesDriverName. Setting one pair never fills the other.
         */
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

        /**
         * pickUpTime is an Object while requiredPickUpDate is a String. The two pick-up values are
         * held in different types and cannot be compared without converting pickUpTime first.
         */
        public Object getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(Object pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getReceiveRegionName() {
            return receiveRegionName;
        }

        public void setReceiveRegionName(String receiveRegionName) {
            this.receiveRegionName = receiveRegionName;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        /**
         * The pick-up contact name and number are both Object, so a phone value may arrive as a
         * number or as text. Callers should not assume either type.
         */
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

        public String getRequiredDeliveryDate() {
            return requiredDeliveryDate;
        }

        public void setRequiredDeliveryDate(String requiredDeliveryDate) {
            this.requiredDeliveryDate = requiredDeliveryDate;
        }

        /**
         * deliveryTime is an Object while requiredDeliveryDate is a String. Like the pick-up pair,
         * the two are stored and returned independently.
         */
        public Object getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(Object deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        /**
         * remarks and remarkUnloadPoint are separate free-text Strings with no length limit or
         * trimming.
         */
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

        /**
         * The three actual-transaction doubles are each set on their own, and none is computed
         * from another. Setting actualTotalQuantity to 2.0 leaves actualTransactionMoney at
         * whatever was last set, or 0.0.
         */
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

        /**
         * actualAccountType and actualAccountMoney are Object, even though the other money values
         * in this class are double. Reading them as numbers needs a type check and a cast.
         */
        public Object getActualAccountType() {
            return actualAccountType;
        }

        public void setActualAccountType(Object actualAccountType) {
            this.actualAccountType = actualAccountType;
        }

        public Object getActualAccountMoney() {
            return actualAccountMoney;
        }

        public void setActualAccountMoney(Object actualAccountMoney) {
            this.actualAccountMoney = actualAccountMoney;
        }

        public Object getApplyCode() {
            return applyCode;
        }

        public void setApplyCode(Object applyCode) {
            this.applyCode = applyCode;
        }

        /**
         * isAccount and paymentType are untyped Objects. Despite its name, isAccount is not a
         * boolean and may be null.
         */
        public Object getIsAccount() {
            return isAccount;
        }

        public void setIsAccount(Object isAccount) {
            this.isAccount = isAccount;
        }

        public Object getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(Object paymentType) {
            this.paymentType = paymentType;
        }

        public Object getStepType() {
            return stepType;
        }

        public void setStepType(Object stepType) {
            this.stepType = stepType;
        }

        public Object getStepName() {
            return stepName;
        }

        public void setStepName(Object stepName) {
            this.stepName = stepName;
        }

        /**
         * fixedPrice, fixedAmount, referencePrice and referenceAmount are stored independently.
         * With fixedPrice 5.0 and actualTotalQuantity 3.0, fixedAmount keeps whatever was set, not
         * 15.0, because no accessor derives it.
         */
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
         * insuranceMark and policyNo are not linked. An entry can carry a policyNo while
         * insuranceMark stays 0, or the reverse.
         */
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

        /**
         * publishedMark and receivedOrderMark are independent ints. Setting one to a nonzero value
         * does not change the other or any status field.
         */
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

        /**
         * ordertime is an Object, unlike the String time fields around it, so its stored type
         * depends entirely on what was passed to the setter.
         */
        public Object getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(Object ordertime) {
            this.ordertime = ordertime;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        /**
         * isEnter is an int, not a boolean. enterTime and outTime are Strings that are not checked
         * against it or against each other, so outTime may be set while isEnter is 0.
         */
        public int getIsEnter() {
            return isEnter;
        }

        public void setIsEnter(int isEnter) {
            this.isEnter = isEnter;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        /**
         * sourceStatus is an int that defaults to 0. sourceReleaseTime and sourceFailureTime are
         * separate Strings that no status value fills or clears.
         */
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

        public String getSourceFailureTime() {
            return sourceFailureTime;
        }

        public void setSourceFailureTime(String sourceFailureTime) {
            this.sourceFailureTime = sourceFailureTime;
        }

        /**
         * appointTime is a String while appointPeriod and appointPeriodName are Object. The period
         * pair may therefore be null even when appointTime holds text.
         */
        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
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

        /**
         * publicLabelMark and sortCode are Object, so unlike the int marks they can be null.
         * Ordering by sortCode requires a type check first.
         */
        public Object getPublicLabelMark() {
            return publicLabelMark;
        }

        public void setPublicLabelMark(Object publicLabelMark) {
            this.publicLabelMark = publicLabelMark;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        /**
         * enabledMark defaults to 0 like the other int marks. No getter here filters entries by
         * it.
         */
        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        /**
         * The creator and last-modify fields are plain Strings that nothing fills automatically.
         * Each holds only what its setter was given.
         */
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

        /**
         * deleteTime and deleteUserId are Object while deleteMark is an int. A nonzero deleteMark
         * does not require these to be set, and setting them does not change deleteMark.
         */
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

        /**
         * Name fields such as baseOrganizeName and baseBusflowName are stored apart from their
         * counterparts baseOrganize and baseBusflow. Changing one does not refresh the other.
         */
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

        /**
         * archivesCarrierName is an Object while archivesCarName and archivesDriverName are
         * Strings. Readers must treat this one name differently and expect a possible null.
         */
        public Object getArchivesCarrierName() {
            return archivesCarrierName;
        }

        public void setArchivesCarrierName(Object archivesCarrierName) {
            this.archivesCarrierName = archivesCarrierName;
        }

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

        /**
         * archivesDriverIdentity is an untyped Object with no format check. It is not tied to
         * archivesDriver.
         */
        public Object getArchivesDriverIdentity() {
            return archivesDriverIdentity;
        }

        public void setArchivesDriverIdentity(Object archivesDriverIdentity) {
            this.archivesDriverIdentity = archivesDriverIdentity;
        }

        public String getDriverUserName() {
            return driverUserName;
        }

        public void setDriverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
        }

        /**
         * body, lineup and upload are the remaining Object fields. Like the others, they are
         * returned exactly as set, with no copy or conversion.
         */
        public Object getBody() {
            return body;
        }

        public void setBody(Object body) {
            this.body = body;
        }

        public Object getLineup() {
            return lineup;
        }

        public void setLineup(Object lineup) {
            this.lineup = lineup;
        }

        public Object getUpload() {
            return upload;
        }

        public void setUpload(Object upload) {
            this.upload = upload;
        }


    }


}
