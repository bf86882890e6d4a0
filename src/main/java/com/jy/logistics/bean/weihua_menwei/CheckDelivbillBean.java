/*
 * Holds one record as plain mutable properties. Each private field has a getter and setter that
 * read or store the value unchanged, with no validation, conversion or link to any other field.
 * Callers fill an instance through the setters or a reflection-based mapper, then read it back
 * through the getters; nothing inside changes a value on its own. It implements Serializable and
 * every field is a String, int or boolean, so a whole instance can pass through Java
 * serialization. Unset String fields read as null, int fields as 0 and boolean fields as false.
 */
package com.jy.logistics.bean.weihua_menwei;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a field changes that value, and bytes written with the earlier shape then
 * fail to deserialize with an InvalidClassException.
 */
public class CheckDelivbillBean implements Serializable {
    private String logisticsDelivbillH;

    /**
     * Identifiers here are Strings with no format check, so comparisons must use equals rather
     * than ==, and null means the value was never set.
     */
    private String id;

    /**
     * Kept as a String rather than a boolean or int, so any test on it is a text comparison. A
     * null value means it was never set, not that it is off.
     */
    private String enabledMark;

    /**
     * Times are kept as plain text: nothing here parses, checks or orders them. Their format is
     * whatever the setter received, and comparing two of them as strings only orders them
     * correctly when both use the same fixed-width layout.
     */
    private String lastModifyTime;

    private String lastModifyUserId;

    private String lastModifyUserName;

    private String creatorTime;

    private String creatorUserId;

    private String creatorUserName;

    /**
     * Like enabledMark, this is a String flag. The two are independent, so a record can carry any
     * combination of them, and neither setter alters the other.
     */
    private String deleteMark;

    private String msg;

    private String transportableMediaName;


    /**
     * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0. It is
     * separate from the String enterFactorNumber further down, and neither setter touches the
     * other.
     */
    private int planEnterFactor;

    private String licensePlateNo;

    private String driverName;

    private String driverMobile;

    private String archivesDriverIdentity;

    /**
     * The classification and its name are stored as two unrelated fields. Setting one leaves the
     * other as it was, so a caller that changes one must also set the other to keep them matching.
     */
    private String archivesMaterialClassification;

    private String archivesMaterialClassificationName;

    /**
     * This and the other image-related fields are held only as Strings; the class stores no image
     * bytes and never loads anything from them.
     */
    private String dangerousChemicalsTradingCardImg;

    private String qualificationCertificate;

    private String guardDisplayStyle;

    private String ziYongChePaiHao;

    /**
     * A primitive boolean, so it reads false until set. Its getter uses the is-prefix convention,
     * so bean-style tools expose it as the property manualRegistrationPage.
     */
    private boolean manualRegistrationPage;

    private String shippingNo;

    /**
     * Capacity is a whole-number int. An unset value reads as 0, and nothing here rejects negative
     * numbers or converts units.
     */
    private int archivesCarCapacity;

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public int getArchivesCarCapacity() {
        return archivesCarCapacity;
    }

    public void setArchivesCarCapacity(int archivesCarCapacity) {
        this.archivesCarCapacity = archivesCarCapacity;
    }

    public String getZiYongChePaiHao() {
        return ziYongChePaiHao;
    }

    public void setZiYongChePaiHao(String ziYongChePaiHao) {
        this.ziYongChePaiHao = ziYongChePaiHao;
    }

    public boolean isManualRegistrationPage() {
        return manualRegistrationPage;
    }

    public void setManualRegistrationPage(boolean manualRegistrationPage) {
        this.manualRegistrationPage = manualRegistrationPage;
    }

    public String getGuardDisplayStyle() {
        return guardDisplayStyle;
    }

    public void setGuardDisplayStyle(String guardDisplayStyle) {
        this.guardDisplayStyle = guardDisplayStyle;
    }

    public String getSupercargoName() {
        return supercargoName;
    }

    public void setSupercargoName(String supercargoName) {
        this.supercargoName = supercargoName;
    }

    /**
     * Declared after its getter and setter. Where a field sits in the class body has no effect on
     * the methods, because they read the field when called; the same holds for the other fields
     * placed below their accessors.
     */
    private String supercargoName;

    /**
     * A single free-text message. It has no type code beside it, unlike the list bean, which pairs
     * reminderMessage with an int reminderMessageType.
     */
    private String reminderMessage;

    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    public String getArchivesMaterialName() {
        return archivesMaterialName;
    }

    public void setArchivesMaterialName(String archivesMaterialName) {
        this.archivesMaterialName = archivesMaterialName;
    }

    private String archivesMaterialName;

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnabledMark() {
        return enabledMark;
    }

    public void setEnabledMark(String enabledMark) {
        this.enabledMark = enabledMark;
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

    public String getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(String deleteMark) {
        this.deleteMark = deleteMark;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTransportableMediaName() {
        return transportableMediaName;
    }

    public void setTransportableMediaName(String transportableMediaName) {
        this.transportableMediaName = transportableMediaName;
    }

    public int getPlanEnterFactor() {
        return planEnterFactor;
    }

    public void setPlanEnterFactor(int planEnterFactor) {
        this.planEnterFactor = planEnterFactor;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getArchivesDriverIdentity() {
        return archivesDriverIdentity;
    }

    public void setArchivesDriverIdentity(String archivesDriverIdentity) {
        this.archivesDriverIdentity = archivesDriverIdentity;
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

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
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

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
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

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    private String sortCode;

    private String baseOrganize;

    private String archivesCar;

    private String archivesDriver;

    /**
     * businessType, like fuelType below, is an int that reads as 0 until set. Nothing here
     * restricts it to a range or checks it against known values.
     */
    private int businessType;


    public String getArchivesCarEmission() {
        return archivesCarEmission;
    }

    public void setArchivesCarEmission(String archivesCarEmission) {
        this.archivesCarEmission = archivesCarEmission;
    }

    /**
     * The emission value and its name are held as two independent Strings. Neither is derived from
     * the other, so both must be set to keep them consistent.
     */
    private String archivesCarEmission;

    private String archivesCarEmissionName;

    public String getArchivesCarEmissionName() {
        return archivesCarEmissionName;
    }

    public void setArchivesCarEmissionName(String archivesCarEmissionName) {
        this.archivesCarEmissionName = archivesCarEmissionName;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    private int fuelType;

    private String archivesSupercargo;

    private String tankReportConclusionImg;

    private String vehicleLicenseMain;

    private String licensePhoto;

    private String dangerDriverPermitPic;

    private String supercargoCard;

    /**
     * Each mark here is followed by a matching reason string, but the class keeps them unrelated.
     * Setting a mark never clears or requires its reason, and a reason can be present with a null
     * mark.
     */
    private String certifyVerifyMark;

    private String certifyVerifyReason;

    private String secureCheckMark;

    private String secureCheckReason;

    public String getArchivesSupercargo() {
        return archivesSupercargo;
    }

    public void setArchivesSupercargo(String archivesSupercargo) {
        this.archivesSupercargo = archivesSupercargo;
    }

    /**
     * archivesMaterial, archivesMaterialCode and archivesMaterialName are three separate fields.
     * None is computed from another, so a caller that changes the material must set all three.
     */
    private String archivesMaterial;

    public String getArchivesMaterial() {
        return archivesMaterial;
    }

    public void setArchivesMaterial(String archivesMaterial) {
        this.archivesMaterial = archivesMaterial;
    }

    private String archivesMaterialCode;

    public String getArchivesMaterialCode() {
        return archivesMaterialCode;
    }

    public void setArchivesMaterialCode(String archivesMaterialCode) {
        this.archivesMaterialCode = archivesMaterialCode;
    }

    /**
     * Unlike planEnterFactor, this is a String, so it can be null and holds whatever text it was
     * given without any numeric check.
     */
    private String enterFactorNumber;

    public String getEnterFactorNumber() {
        return enterFactorNumber;
    }

    public void setEnterFactorNumber(String enterFactorNumber) {
        this.enterFactorNumber = enterFactorNumber;
    }
}
