/*
 * Bundles two nested parts: a railing record with its marks and audit fields, and a delivery bill
 * header with shipping, vehicle, driver, date, money, quantity, insurance and supercargo fields.
 * Three top-level text values hold the lifting type, vehicle state and a person message.
 * getRailingVO and getDelivbillHVO return the stored nested objects themselves, so setting fields
 * on them changes this bean. All three classes implement Serializable, so the whole graph can be
 * serialized provided the runtime values in the Object and List fields are serializable too.
 */
package com.jy.logistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes the railing and bill objects it references, which
 * requires both nested types to be Serializable. With no declared serialVersionUID, any field
 * change alters the computed id and stops previously stored instances from being read.
 */
public class SaferBillBean implements Serializable {

    /**
     * Both nested references start null. Calling getRailingVO().getRailingName() on a bean whose
     * railing part was never set throws NullPointerException.
     */
    private RailingVOBean railingVO;
    private DelivbillHVOBean delivbillHVO;
    /**
     * These three values are plain text with no checks, and no allowed set of values is enforced
     * here.
     */
    private String liftingType;
    private String vehicleState;
    private String personMessage;

    public String getPersonMessage() {
        return personMessage;
    }

    public void setPersonMessage(String personMessage) {
        this.personMessage = personMessage;
    }

    public String getLiftingType() {
        return liftingType;
    }

    public void setLiftingType(String liftingType) {
        this.liftingType = liftingType;
    }

    public String getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(String vehicleState) {
        this.vehicleState = vehicleState;
    }

    public RailingVOBean getRailingVO() {
        return railingVO;
    }

    public void setRailingVO(RailingVOBean railingVO) {
        this.railingVO = railingVO;
    }

    /**
     * Returns the nested bill object itself rather than a copy, or null if it was never set.
     */
    public DelivbillHVOBean getDelivbillHVO() {
        return delivbillHVO;
    }

    public void setDelivbillHVO(DelivbillHVOBean delivbillHVO) {
        this.delivbillHVO = delivbillHVO;
    }

    /**
     * Static nested, so it can be built on its own, for example new SaferBillBean.RailingVOBean(),
     * and then attached through setRailingVO. Its int fields default to 0 and its object fields to
     * null.
     */
    public static class RailingVOBean implements Serializable {

        /**
         * This id is separate from the bill's own id, and nothing in these classes ties the two
         * parts together.
         */
        private String id;          //  :      围蔽id
        private String railing;     //  :      围蔽编号
        /**
         * railingMark, environmentMark, enabledMark and deleteMark are primitive ints, so an
         * absent value reads 0 and cannot be told apart from an explicit 0.
         */
        private int railingMark;
        private String railingName;     //  :      围蔽名称
        /**
         * Typed Object, so it holds whatever was assigned. When the bean is serialized, a
         * non-serializable runtime value here, or in remarks, sortCode, deleteTime, deleteUserId
         * or railingMarkName, causes NotSerializableException.
         */
        private Object facilityAddress; //  ,:      设施地址
        private Object remarks;         //  :      备注
        private int environmentMark;
        private Object sortCode;        //  ,:      排序码
        private int enabledMark;
        /**
         * The audit times are text. Comparing them as strings matches time order only when every
         * value uses the same fixed-width format.
         */
        private String creatorTime;     //  :      创建时间
        private String creatorUserId;   //  :      创建用户
        private String creatorUserName; //  :      创建用户
        private String lastModifyTime;  //  :      修改时间
        private String lastModifyUserId;    // :      修改用户
        private String lastModifyUserName;  //  :      修改用户
        private Object deleteTime;      //  :      删除时间
        private Object deleteUserId;    //  :      删除用户
        private int deleteMark;             // :        删除标记
        private Object railingMarkName;
        /**
         * The element type is unknown (List<?>), so elements can be read only as Object, and only
         * null can be added through this reference. Serialization needs both the list
         * implementation and its elements to be serializable.
         */
        private List<?> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRailing() {
            return railing;
        }

        public void setRailing(String railing) {
            this.railing = railing;
        }

        public int getRailingMark() {
            return railingMark;
        }

        public void setRailingMark(int railingMark) {
            this.railingMark = railingMark;
        }

        public String getRailingName() {
            return railingName;
        }

        public void setRailingName(String railingName) {
            this.railingName = railingName;
        }

        public Object getFacilityAddress() {
            return facilityAddress;
        }

        public void setFacilityAddress(Object facilityAddress) {
            this.facilityAddress = facilityAddress;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public int getEnvironmentMark() {
            return environmentMark;
        }

        public void setEnvironmentMark(int environmentMark) {
            this.environmentMark = environmentMark;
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

        public Object getRailingMarkName() {
            return railingMarkName;
        }

        public void setRailingMarkName(Object railingMarkName) {
            this.railingMarkName = railingMarkName;
        }

        /**
         * Returns the stored list reference itself, so changes the caller makes show up in this
         * bean.
         */
        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Static nested and Serializable. Its money and quantity fields are primitive doubles that
     * default to 0.0, while stepState, distributionMethod and paymentType are boxed Integers that
     * stay null when unset.
     */
    public static class DelivbillHVOBean implements Serializable {

        private String id;
        private String shippingNo;
        private String baseOrganize;
        private String baseOrganizeName;
        /**
         * shippingDate, requiredPickUpDate and requiredDeliveryDate are unparsed strings, so
         * nothing checks that pickup comes before delivery, and comparing them needs parsing.
         */
        private String shippingDate;
        private String archivesCar;
        private String archivesCarName;
        private String archivesDriver;
        private String archivesDriverName;
        /**
         * driverMoble is stored on the bill itself, separately from archivesDriver and
         * archivesDriverName, so the three values are set independently.
         */
        private String driverMoble;
        private String requiredPickUpDate;
        private String requiredDeliveryDate;
        private String pickUpAddress;
        private String remarks;
        /**
         * A binary double, so money values are approximate: adding 0.1 and 0.2 gives
         * 0.30000000000000004. The same applies to totalMaterialMoney, materialSumAmount and
         * policySumAmount.
         */
        private double actualAccountMoney;
        private String actualAccountType;
        /**
         * Boxed, so null means not set, and unboxing a null value, for example int s =
         * bill.getStepState(), throws NullPointerException. Comparing two Integers with ==
         * compares references for values outside the cached range -128 to 127.
         */
        private Integer stepState;
        private String lastModifyTime;
        private String taskId;
        /**
         * Numeric here, while the history record keeps a quantity of the same name as text, so
         * moving values between the two needs parsing or formatting.
         */
        private double actualTotalQuantity;
        private Integer distributionMethod;
        private Integer paymentType;
        private String policyNo;                //保单号
        private double totalMaterialMoney;
        private double materialSumAmount;       //物料保额
        /**
         * Primitive int, so a bill with no mark set reads 0.
         */
        private int insuranceMark;              //保单标记是否启用
        private double policySumAmount;
        private String archivesSupercargoName;  //押运员名称
        private String archivesSupercargoPhone; //押运员电话

        /**
         * Returns the boxed value, so callers must check for null before unboxing, as with
         * getStepState and getDistributionMethod.
         */
        public Integer getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public Integer getStepState() {
            return stepState;
        }

        public void setStepState(Integer stepState) {
            this.stepState = stepState;
        }

        public double getActualAccountMoney() {
            return actualAccountMoney;
        }

        public void setActualAccountMoney(double actualAccountMoney) {
            this.actualAccountMoney = actualAccountMoney;
        }

        public double getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(double actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public Integer getDistributionMethod() {
            return distributionMethod;
        }

        public void setDistributionMethod(Integer distributionMethod) {
            this.distributionMethod = distributionMethod;
        }

        public String getActualAccountType() {
            return actualAccountType;
        }

        public void setActualAccountType(String actualAccountType) {
            this.actualAccountType = actualAccountType;
        }

        public String getShippingDate() {
            return shippingDate;
        }

        public void setShippingDate(String shippingDate) {
            this.shippingDate = shippingDate;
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

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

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

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        /**
         * The policy fields are independent values: nothing here links policyNo, insuranceMark and
         * the sum amounts or checks them against each other.
         */
        public String getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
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

        public int getInsuranceMark() {
            return insuranceMark;
        }

        public void setInsuranceMark(int insuranceMark) {
            this.insuranceMark = insuranceMark;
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

        /**
         * Stores the text as given, with no phone format checked.
         */
        public void setArchivesSupercargoPhone(String archivesSupercargoPhone) {
            this.archivesSupercargoPhone = archivesSupercargoPhone;
        }
    }
}
