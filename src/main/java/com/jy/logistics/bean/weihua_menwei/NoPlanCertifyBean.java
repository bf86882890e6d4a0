/*
 * Carries the values of one certification record as a flat set of private fields, each reached
 * through a getter and setter pair. The values cover the order and shipping identifiers, vehicle,
 * driver and escort, material, document fields, two review marks with their reasons, and audit
 * values. No accessor checks or converts anything, so the object only holds whatever a caller last
 * set. Fields left unset read as null, except the two int fields, planEnterFactor and enabledMark,
 * which read as 0.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Every field starts at
 * its default and receives a value only through its setter.
 */
public class NoPlanCertifyBean {

    /**
     * id : 主表主键
     * baseOrganize : 客户名称字典pk
     * logisticsDelivbillH : 出库单主表主键自关联表
     * shippingNo : 装车单号
     * planEnterFactor : 预计进厂时间
     * enterFactorNumber : 第几次进厂
     * archivesCar : 车辆
     * licensePlateNo : 车牌号
     * archivesDriver : 司机名称
     * archivesSupercargo : 随车员姓名
     * archivesMaterial : 物料名称字典pk
     * archivesMaterialClassification : 物料类别名称字典pk
     * archivesMaterialClassificationName : 物料类别名称
     * dangerousChemicalsTradingCardImg : 危化品经营许可证
     * tankReportConclusionImg : 槽车检测报告
     * vehicleLicenseMain : 机动车辆营运证
     * licensePhoto : 机动车辆挂靠协议
     * dangerDriverPermitPic : 道路危险货物运输证( 照片)
     * supercargoCard : 培训证
     * certifyVerifyMark : 认证状态(0-待审核；1-审核通过；2-审核未通过)
     * certifyVerifyReason : 认证审核不通过原因
     * secureCheckMark : 安检报告核验
     * secureCheckReason : 安检报告核验原因
     * creatorTime : 创建时间
     * creatorUserId : 创建用户id
     * creatorUserName :  创建用户姓名
     * lastModifyTime : 最后修改时间
     * lastModifyUserId : 最后修改用户id
     * lastModifyUserName : 最后修改用户名称
     * sortCode : 排序码
     * enabledMark : 启用标记(0-禁用；1-启用)
     * reminderMessage : 未认证提醒消息
     * deleteMark : 删除标记
     * msg : 消息
     * supercargoName : 押运员名称
     * trailerVehicleLicenseMain : 挂车行驶证正本
     */

    private String id;
    private String baseOrganize;
    private String logisticsDelivbillH;
    private String shippingNo;
    /**
     * Held as an int, unlike creatorTime and lastModifyTime, which are Strings. Its value must
     * reach the setter already as a whole number. An unset value reads as 0, which cannot be told
     * apart from a stored 0.
     */
    private int planEnterFactor;
    /**
     * Kept as a String although it counts entries, so arithmetic needs a parse first. For example,
     * Integer.parseInt("2") + 1 gives 3, while a null or non-numeric value makes that parse throw
     * NumberFormatException.
     */
    private String enterFactorNumber;
    private String archivesCar;
    private String licensePlateNo;
    private String archivesDriver;
    /**
     * driverName has no entry in the field list above. It sits beside archivesDriver as a separate
     * value, and nothing here keeps the two in step.
     */
    private String driverName;
    private String archivesSupercargo;
    private String archivesMaterial;
    /**
     * The classification key here and the name on the next line are set independently. Changing
     * one leaves the other as it was.
     */
    private String archivesMaterialClassification;
    private String archivesMaterialClassificationName;
    /**
     * The document fields from here through supercargoCard, and trailerVehicleLicenseMain at the
     * end, are each one String. So each holds a single value per document, and none is checked for
     * presence.
     */
    private String dangerousChemicalsTradingCardImg;
    private String tankReportConclusionImg;
    private String vehicleLicenseMain;
    private String licensePhoto;
    private String dangerDriverPermitPic;
    private String supercargoCard;
    /**
     * Stored as a String, so state checks compare text rather than numbers. For example,
     * "1".equals(bean.getCertifyVerifyMark()) also returns false without throwing when the mark is
     * null.
     */
    private String certifyVerifyMark;
    /**
     * Nothing ties this reason to certifyVerifyMark, so a reason may be set whatever the mark
     * holds.
     */
    private String certifyVerifyReason;
    /**
     * Also a String, with no codes listed for it in the code. It pairs with secureCheckReason only
     * by name.
     */
    private String secureCheckMark;
    private String secureCheckReason;
    /**
     * All timestamps in this class apart from planEnterFactor are plain Strings. No parsing or
     * format check happens here.
     */
    private String creatorTime;
    private String creatorUserId;
    private String creatorUserName;
    private String lastModifyTime;
    private String lastModifyUserId;
    private String lastModifyUserName;
    /**
     * A String, so any sort on it is textual. For example, "10".compareTo("9") is negative, which
     * puts "10" before "9".
     */
    private String sortCode;
    /**
     * enabledMark is an int while deleteMark below is a String. A check on each must use the
     * matching type.
     */
    private int enabledMark;
    private String reminderMessage;
    private String deleteMark;
    private String msg;
    /**
     * supercargoName sits beside archivesSupercargo as its own value. Setting one does not update
     * the other.
     */
    private String supercargoName;
    private String trailerVehicleLicenseMain;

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

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getPlanEnterFactor() {
        return planEnterFactor;
    }

    public void setPlanEnterFactor(int planEnterFactor) {
        this.planEnterFactor = planEnterFactor;
    }

    public String getEnterFactorNumber() {
        return enterFactorNumber;
    }

    public void setEnterFactorNumber(String enterFactorNumber) {
        this.enterFactorNumber = enterFactorNumber;
    }

    public String getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(String archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getArchivesDriver() {
        return archivesDriver;
    }

    public void setArchivesDriver(String archivesDriver) {
        this.archivesDriver = archivesDriver;
    }

    /**
     * Returns whatever setDriverName last stored, or null. It does not fall back to
     * archivesDriver.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getArchivesSupercargo() {
        return archivesSupercargo;
    }

    public void setArchivesSupercargo(String archivesSupercargo) {
        this.archivesSupercargo = archivesSupercargo;
    }

    public String getArchivesMaterial() {
        return archivesMaterial;
    }

    public void setArchivesMaterial(String archivesMaterial) {
        this.archivesMaterial = archivesMaterial;
    }

    public String getArchivesMaterialClassification() {
        return archivesMaterialClassification;
    }

    public void setArchivesMaterialClassification(String archivesMaterialClassification) {
        this.archivesMaterialClassification = archivesMaterialClassification;
    }

    public String getArchivesMaterialClassificationName() {
        return archivesMaterialClassificationName;
    }

    public void setArchivesMaterialClassificationName(String archivesMaterialClassificationName) {
        this.archivesMaterialClassificationName = archivesMaterialClassificationName;
    }

    public String getDangerousChemicalsTradingCardImg() {
        return dangerousChemicalsTradingCardImg;
    }

    public void setDangerousChemicalsTradingCardImg(String dangerousChemicalsTradingCardImg) {
        this.dangerousChemicalsTradingCardImg = dangerousChemicalsTradingCardImg;
    }

    public String getTankReportConclusionImg() {
        return tankReportConclusionImg;
    }

    public void setTankReportConclusionImg(String tankReportConclusionImg) {
        this.tankReportConclusionImg = tankReportConclusionImg;
    }

    public String getVehicleLicenseMain() {
        return vehicleLicenseMain;
    }

    public void setVehicleLicenseMain(String vehicleLicenseMain) {
        this.vehicleLicenseMain = vehicleLicenseMain;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public String getDangerDriverPermitPic() {
        return dangerDriverPermitPic;
    }

    public void setDangerDriverPermitPic(String dangerDriverPermitPic) {
        this.dangerDriverPermitPic = dangerDriverPermitPic;
    }

    public String getSupercargoCard() {
        return supercargoCard;
    }

    public void setSupercargoCard(String supercargoCard) {
        this.supercargoCard = supercargoCard;
    }

    public String getCertifyVerifyMark() {
        return certifyVerifyMark;
    }

    public void setCertifyVerifyMark(String certifyVerifyMark) {
        this.certifyVerifyMark = certifyVerifyMark;
    }

    public String getCertifyVerifyReason() {
        return certifyVerifyReason;
    }

    public void setCertifyVerifyReason(String certifyVerifyReason) {
        this.certifyVerifyReason = certifyVerifyReason;
    }

    public String getSecureCheckMark() {
        return secureCheckMark;
    }

    public void setSecureCheckMark(String secureCheckMark) {
        this.secureCheckMark = secureCheckMark;
    }

    public String getSecureCheckReason() {
        return secureCheckReason;
    }

    public void setSecureCheckReason(String secureCheckReason) {
        this.secureCheckReason = secureCheckReason;
    }


    /**
     * From here the accessors leave field declaration order. The pairs for creatorTime,
     * creatorUserId, lastModifyTime and lastModifyUserId follow enabledMark.
     */
    public String getCreatorUserName() {
        return creatorUserName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public String getLastModifyUserName() {
        return lastModifyUserName;
    }

    public void setLastModifyUserName(String lastModifyUserName) {
        this.lastModifyUserName = lastModifyUserName;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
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

    public String getDeleteMark() {
        return deleteMark;
    }

    /**
     * Takes a String to match the field type, so callers holding a numeric mark must convert it
     * first.
     */
    public void setDeleteMark(String deleteMark) {
        this.deleteMark = deleteMark;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSupercargoName() {
        return supercargoName;
    }

    public void setSupercargoName(String supercargoName) {
        this.supercargoName = supercargoName;
    }

    public String getTrailerVehicleLicenseMain() {
        return trailerVehicleLicenseMain;
    }

    public void setTrailerVehicleLicenseMain(String trailerVehicleLicenseMain) {
        this.trailerVehicleLicenseMain = trailerVehicleLicenseMain;
    }

    /**
     * This pair comes last, though its field is declared before deleteMark. Declaration order has
     * no effect on behaviour.
     */
    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

}
