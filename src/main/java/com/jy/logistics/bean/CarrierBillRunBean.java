/*
 * Models one page of carrier bill results as a mutable data holder. The outer type pairs a
 * PaginationBean with a List of ListBean rows, and the nested types are plain private fields with
 * public getters and setters. No method computes, validates or copies anything: getters hand back
 * the field and setters overwrite it, so callers can fill an instance field by field and read it
 * back in any order. No type declares a constructor, so each has the implicit no-argument one. The
 * nested types are static, so rows and pagination objects can be built without an outer instance.
 */
package com.jy.logistics.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level wrapper whose two properties are set independently of each other. A fresh instance has
 * both set to null, so code that reads getList() or getPagination() before a setter has run must
 * handle null.
 */
public class CarrierBillRunBean {

    /**
     * Page metadata for the rows in list. Nothing in the class checks that list.size() agrees with
     * pageSize or total, so the two can drift apart if only one side is updated.
     */
    private PaginationBean pagination;
    /**
     * Rows of the current page, held as the caller's own List object rather than a copy taken on
     * entry.
     */
    private List<ListBean> list;

    /**
     * Returns null until setPagination has been called with a non-null value.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Replaces the whole pagination object. The previous object is left untouched, so anyone still
     * holding it keeps the old numbers.
     */
    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored reference itself, so adding or removing rows through the result changes
     * this bean. An empty list and a null list both come back exactly as they were set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the argument without copying, so later changes the caller makes to that list show up
     * here. Passing null clears the rows.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds three int counters with no invariant linking them. All start at 0, so a fresh instance
     * reports page 0, size 0 and total 0 until the setters run.
     */
    public static class PaginationBean {
        /**
         * No base is fixed in this class. Whether the first page is numbered 0 or 1 depends
         * entirely on whoever calls setCurrentPage.
         */
        private int currentPage;
        /**
         * A caller that derives a page count as (total + pageSize - 1) / pageSize must guard the
         * default of 0, because int division by zero throws ArithmeticException. With total 45 and
         * pageSize 20 the formula gives 64 / 20 = 3.
         */
        private int pageSize;
        /**
         * An int, so any count above Integer.MAX_VALUE cannot be represented. The setter neither
         * clamps the value nor checks its sign.
         */
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Accepts any int, including negatives or a page past the last one. No range check happens
         * here.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Overwrites the total without looking at the outer list, so the stored total can differ
         * from the number of rows actually present.
         */
        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One bill row: a flat record of identifiers, names, status codes, times and amounts with
     * getter/setter pairs and no derived values. A field's type decides its unset value: int and
     * double read 0, while String, Object, Boolean and BigDecimal read null. As a result, a 0
     * status cannot be told apart from a status that was never set.
     */
    public static class ListBean {
        private String cusName; // 业务客户

        /**
         * 是否开通绿色通道0未开通，
         * 1开通
         */
        private int greenChannel; //  是否已缴费

        /**
         * 审批状态-进厂申请（如果为驳回，显示被驳回字样在申请进厂按钮上，并可重新进行申请）
         * 0未进厂，
         * 1 进厂申请中，
         * 2申请驳回
         * 3允许进厂
         */
        private int greenChannelFlag; // 绿色通道标识

        /**
         * A Boolean wrapper rather than boolean, so it has three states: true, false and null when
         * never set. Unboxing a null into a boolean throws NullPointerException.
         */
        private Boolean isAllowModifySourceSubsidyPrice;//  是否允许修改企业补贴单价
        /**
         * Also a Boolean wrapper. Its accessors are named getEnableCompanySubsidies and
         * setEnableCompanySubsidies, so under JavaBeans naming the property is
         * enableCompanySubsidies, not the field name.
         */
        private Boolean isEnableCompanySubsidies;//  是否开启企业补贴金额
        /**
         * Held separately from grabAccount and grabUserName. Nothing in the class keeps the three
         * consistent when one of them changes.
         */
        private String grabUser;
        /**
         * A double, so quantities carry binary rounding; for example, 0.1 + 0.2 evaluates to
         * 0.30000000000000004. Sum through BigDecimal.valueOf or compare with a tolerance when
         * exact totals matter.
         */
        private double unloadQuantity;
        private String grabAccount; // 抢单人账号
        private String grabUserName; // 抢单人姓名
        private String sendCarMark;
        private String remarkUnloadPoint; // 卸货点备注
        /**
         * Declared Object, so its runtime type is whatever the setter received. Readers must test
         * it with instanceof before casting, and may also get null.
         */
        private Object labelCode;
        /**
         * The class defines no codes for this int. A row whose setter never ran reads 0.
         */
        private int sendStatus;
        /**
         * taskNodeId, flowNodeId, flowNodeCode, flowNodeName, taskId and flowDefId are independent
         * Strings. No method links a node id to its code or name, so updating one leaves the
         * others as they were.
         */
        private String taskNodeId;
        private String flowNodeId;
        private String flowNodeCode;
        /**
         * Unlike flowNodeCode this is Object, so String.valueOf on it turns a null into the
         * four-letter text null rather than a null reference.
         */
        private Object preFlownodecode;
        private String flowNodeName;
        private int stepState;
        private String taskId;
        private String flowDefId;
        /**
         * Object, not Boolean, so a caller must check its runtime type before treating it as a
         * flag.
         */
        private Object hasPermission;
        private Object autoCompleteNextNode;
        /**
         * equals and hashCode are not overridden anywhere in the class. Two rows carrying the same
         * id are therefore still distinct objects to sets, maps and contains checks.
         */
        private String id; // 托运单 id
        private String shippingNo; // 托运单号
        private String baseOrganize; // 客户公司 id
        private String baseBusflow; //货物名称Id
        private int establish; // 是否冻结
        /**
         * Kept as unparsed text, like requiredPickUpDate, sourceReleaseTime and creatorTime.
         * Sorting rows by these compares characters, which matches time order only when every
         * value uses the same fixed-width format.
         */
        private String shippingDate; // 托运时间
        private int orderReceivingMethod; // 受理方式
        private int distributionMethod; // 配发单方式
        private int invoiceMark; // 开票标识
        private int grabRole; // 抢单方角色标识
        private String archivesCarrier; //承运商id
        /**
         * Object, so a rate must be converted before any arithmetic. The class never combines it
         * with an amount.
         */
        private Object taxRate; // 税率
        private String archivesCar; // 车辆id
        private String archivesDriver; // 司机id
        private String driverMoble;
        private String driverUser;
        private String requiredPickUpDate; // 要求提货时间
        /**
         * Several time fields are Object while others are String, so formatting code has to handle
         * both kinds as well as null.
         */
        private Object pickUpTime; // 提货时间
        private String receiveRegionName; // 提货途径点名称
        private String pickUpAddress;
        private Object pickUpContactName;
        private Object pickUpContactNumber;
        private String requiredDeliveryDate;
        private Object deliveryTime; // 卸货时间
        private String remarks; //  备注
        /**
         * Stored independently of actualTransactionAmount and unloadQuantity. No getter derives
         * one quantity from another.
         */
        private double actualTotalQuantity; // 实际总计数量
        private double actualTransactionAmount; // 实际交易数量
        /**
         * No getter recomputes this from quantity times price. With actualTransactionAmount 12.5
         * and fixedPrice 80.0 the product would be 1000.0, but this field keeps whatever value was
         * last set.
         */
        private double actualTransactionMoney; // 实际交易金额
        /**
         * Object even though the related actualTransactionAmount is a double, so combining them
         * needs a type check and conversion first.
         */
        private Object actualAdjustmentAmount; // 实际调整数量
        private Object actualAdjustmentReason; // 实际调整原因
        private Object confirmationMark; // 是否确认
        private Object confirmationTime; // 确认时间
        private Object actualAccountType; // 实际加减项类型
        private double actualAccountMoney; // 实际加减项金额
        private Object applyCode; // 申请编号
        /**
         * Its runtime type is not fixed, so checking it against 0 or 1 needs a type test first.
         * Integer 1 and the String "1" are not equal under equals.
         */
        private Object isAccount; // 是否入账 0 否 1 是
        private int paymentType;//付款方式
        private Object stepType; // 步骤类型
        private Object stepName; // 步骤名称 货盘：货源信息审核/货盘分发（装货节点）
        /**
         * A double, while companySubsidyPrice is a BigDecimal. Adding them needs
         * BigDecimal.valueOf(fixedPrice).add(companySubsidyPrice), and that call throws if
         * companySubsidyPrice is still null.
         */
        private double fixedPrice; // 承运业务单价
        private double fixedAmount; // 承运业务金额
        /**
         * Object, while the neighbouring referenceAmount is a double. A missing reference price
         * reads null here, but a missing reference amount reads 0.0.
         */
        private Object referencePrice; // 参考价格
        private double referenceAmount; // 参考总额
        private int insuranceMark; // 保险标志
        private String contractNo; // 合同号码
        private String policyNo; // 保单号
        private int publishedMark; // 发布标志
        private int receivedOrderMark; // 接单标识
        private Object ordertime; // 接单时间
        private Object registTime; // 登记时间
        /**
         * Because the accessor is getIsEnter, JavaBeans naming gives the property isEnter, the
         * same as the field name.
         */
        private int isEnter; // 进厂标识
        private Object enterTime; // 进厂时间
        private Object outTime; // 出厂时间
        private int sourceStatus; // 货源状态
        private String sourceReleaseTime; // 货源发布时间
        private String sourceFailureTime; // 货源失效时间
        private Object appointTime; // 预约时间
        private Object appointPeriod; // 预约时段
        private Object appointPeriodName; // 预约时段名称
        private Object registApplyTime; // 登记时间
        private Object publicLabelMark; // 公共标签标识
        private Object isSyncNc; // 是否同步NC
        private Object sortCode; // 排序
        /**
         * enabledMark and deleteMark are plain ints. A row whose setters never ran reads 0 for
         * both.
         */
        private int enabledMark; // 有效标识
        private String creatorTime; // 创建时间
        private String creatorUserId; // 创建用户
        private String creatorUserName;
        private String lastModifyTime; // 最后修改时间
        private String lastModifyUserId; // 最后修改用户ID
        private String lastModifyUserName;
        private Object deleteTime; // 删除时间
        private Object deleteUserId; // 删除用户ID
        private int deleteMark; // 删除标识
        private String baseOrganizeName;
        private String baseBusflowName;
        private String archivesCarrierName;
        private String archivesCarName;
        private Object carLength;
        private String archivesDriverName;
        private Object archivesDriverIdentity;
        private String driverUserName;
        /**
         * Held apart from fixedAmount, actualTransactionMoney and referenceAmount. Nothing in the
         * class sums or reconciles these money fields.
         */
        private double totalMoney;
        /**
         * Coordinates are typed Object, so numeric use requires a cast or parse, and either value
         * can be null.
         */
        private Object baseOrganizeLongitude;
        private Object baseOrganizeLatitude;
        /**
         * body, lineup and upload are untyped holders whose content this class does not define.
         */
        private Object body;
        private Object lineup;
        private Object upload;
        /**
         * An unset row reads 0, the first mode listed in this field's comment, so a missing value
         * cannot be told apart from that mode.
         */
        private int tranType; // 交易模式（0：竞价；1：普通）
        private String indexMark;
        /**
         * A String flag, unlike the Boolean isEnableCompanySubsidies. Test it with
         * "1".equals(value), which also returns false for null, rather than ==, which compares
         * references.
         */
        private String isCompanySubsidies; // 企业补贴0：否；1：是
        /**
         * The only BigDecimal amount in the row, and null here is distinct from zero.
         * BigDecimal.equals treats 1.0 and 1.00 as different, so use compareTo for value checks.
         */
        private BigDecimal companySubsidyPrice; // 企业补贴单价
        /**
         * Text, not a number. Parsing it with new BigDecimal throws NumberFormatException for
         * blank or non-numeric input and NullPointerException for null.
         */
        private String sucRobAmount;
        /**
         * Both description fields are free text for display. Nothing here builds them from the
         * numeric fields.
         */
        private String totalAmountDescription;
        private String accepTypeDescription;

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * Returns the raw int. The 0/1 meaning given in the field's Javadoc is not enforced, so
         * any int set earlier comes back unchanged.
         */
        public int getGreenChannel() {
            return greenChannel;
        }

        public void setGreenChannel(int greenChannel) {
            this.greenChannel = greenChannel;
        }

        /**
         * A row never given a flag reads 0, the first state listed in the field's Javadoc.
         */
        public int getGreenChannelFlag() {
            return greenChannelFlag;
        }

        /**
         * Accepts values outside the four states the Javadoc lists, and stores them unchanged.
         */
        public void setGreenChannelFlag(int greenChannelFlag) {
            this.greenChannelFlag = greenChannelFlag;
        }

        public double getUnloadQuantity() {
            return unloadQuantity;
        }

        public void setUnloadQuantity(double unloadQuantity) {
            this.unloadQuantity = unloadQuantity;
        }

        public String getGrabAccount() {
            return grabAccount;
        }

        public void setGrabAccount(String grabAccount) {
            this.grabAccount = grabAccount;
        }

        public String getGrabUserName() {
            return grabUserName;
        }

        public void setGrabUserName(String grabUserName) {
            this.grabUserName = grabUserName;
        }

        public String getSendCarMark() {
            return sendCarMark;
        }

        public void setSendCarMark(String sendCarMark) {
            this.sendCarMark = sendCarMark;
        }

        public String getRemarkUnloadPoint() {
            return remarkUnloadPoint;
        }

        public void setRemarkUnloadPoint(String remarkUnloadPoint) {
            this.remarkUnloadPoint = remarkUnloadPoint;
        }

        public Object getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(Object labelCode) {
            this.labelCode = labelCode;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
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

        public int getGrabRole() {
            return grabRole;
        }

        public void setGrabRole(int grabRole) {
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
         * Returns the stored object itself. If that object is mutable, changes made through the
         * returned reference affect this row.
         */
        public Object getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(Object taxRate) {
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

        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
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

        /**
         * Getter and setter pass the double through unchanged, including NaN and negative values.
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

        public Object getApplyCode() {
            return applyCode;
        }

        public void setApplyCode(Object applyCode) {
            this.applyCode = applyCode;
        }

        public Object getIsAccount() {
            return isAccount;
        }

        public void setIsAccount(Object isAccount) {
            this.isAccount = isAccount;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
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

        public Object getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(Object referencePrice) {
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

        public Object getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(Object ordertime) {
            this.ordertime = ordertime;
        }

        public Object getRegistTime() {
            return registTime;
        }

        public void setRegistTime(Object registTime) {
            this.registTime = registTime;
        }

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

        public Object getOutTime() {
            return outTime;
        }

        public void setOutTime(Object outTime) {
            this.outTime = outTime;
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

        public String getSourceFailureTime() {
            return sourceFailureTime;
        }

        public void setSourceFailureTime(String sourceFailureTime) {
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

        public Object getRegistApplyTime() {
            return registApplyTime;
        }

        public void setRegistApplyTime(Object registApplyTime) {
            this.registApplyTime = registApplyTime;
        }

        public Object getPublicLabelMark() {
            return publicLabelMark;
        }

        public void setPublicLabelMark(Object publicLabelMark) {
            this.publicLabelMark = publicLabelMark;
        }

        public Object getIsSyncNc() {
            return isSyncNc;
        }

        public void setIsSyncNc(Object isSyncNc) {
            this.isSyncNc = isSyncNc;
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

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        public Object getCarLength() {
            return carLength;
        }

        public void setCarLength(Object carLength) {
            this.carLength = carLength;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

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

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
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

        /**
         * Returns whatever object was stored, without a copy. An unset row gives null.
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

        public int getTranType() {
            return tranType;
        }

        /**
         * Accepts any int, not only the two modes named on the field.
         */
        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public String getIndexMark() {
            return indexMark;
        }

        public void setIndexMark(String indexMark) {
            this.indexMark = indexMark;
        }


        /**
         * This accessor keeps the is prefix, so JavaBeans naming gives the property
         * isCompanySubsidies, matching the field name.
         */
        public String getIsCompanySubsidies() {
            return isCompanySubsidies;
        }

        public void setIsCompanySubsidies(String isCompanySubsidies) {
            this.isCompanySubsidies = isCompanySubsidies;
        }

        /**
         * BigDecimal is immutable, so handing out the stored reference cannot let callers change
         * this row's price.
         */
        public BigDecimal getCompanySubsidyPrice() {
            return companySubsidyPrice;
        }

        public void setCompanySubsidyPrice(BigDecimal companySubsidyPrice) {
            this.companySubsidyPrice = companySubsidyPrice;
        }

        public String getSucRobAmount() {
            return sucRobAmount;
        }

        public void setSucRobAmount(String sucRobAmount) {
            this.sucRobAmount = sucRobAmount;
        }

        public String getTotalAmountDescription() {
            return totalAmountDescription;
        }

        public void setTotalAmountDescription(String totalAmountDescription) {
            this.totalAmountDescription = totalAmountDescription;
        }

        public String getAccepTypeDescription() {
            return accepTypeDescription;
        }

        public void setAccepTypeDescription(String accepTypeDescription) {
            this.accepTypeDescription = accepTypeDescription;
        }

        /**
         * This accessor drops the field's is prefix, so JavaBeans naming gives the property
         * allowModifySourceSubsidyPrice. It returns null when unset, so Boolean.TRUE.equals(...)
         * is the null-tolerant test.
         */
        public Boolean getAllowModifySourceSubsidyPrice() {
            return isAllowModifySourceSubsidyPrice;
        }

        /**
         * Assigns the field without this. because the parameter name differs from the field name.
         * If the parameter were renamed to match the field, the assignment would write to the
         * parameter instead.
         */
        public void setAllowModifySourceSubsidyPrice(Boolean allowModifySourceSubsidyPrice) {
            isAllowModifySourceSubsidyPrice = allowModifySourceSubsidyPrice;
        }

        public Boolean getEnableCompanySubsidies() {
            return isEnableCompanySubsidies;
        }

        /**
         * Same pattern as setAllowModifySourceSubsidyPrice: the parameter name lacks the is
         * prefix, so the bare assignment reaches the field. A null argument stores null, not
         * false.
         */
        public void setEnableCompanySubsidies(Boolean enableCompanySubsidies) {
            isEnableCompanySubsidies = enableCompanySubsidies;
        }
    }
}
