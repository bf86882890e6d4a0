/*
 * Holds one driver's full profile: identity and licence details, bank data, region, qualification
 * and permit data, employment dates, role flags, review status and a list of supercargo entries.
 * It is a flat bean whose getters and setters store and return values unchanged with no
 * validation, so any consistency between related fields is up to the code that fills it. Both this
 * class and its nested SupercargoEntitiesBean implement Serializable, so the entries held in
 * supercargoEntities do not stop Java serialization of the whole object.
 */
package com.jy.logistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Driver profile (api/basearchives/appDriver/info); also kept as JSON under "driverjson".
 */
public class DriverInfoBean implements Serializable {
    /**
     * Identifier as a string; null until set, with no format assumed here.
     */
    private String id;
    /**
     * Modification time is kept as raw text; nothing in this class parses or compares it.
     */
    private String lastModifyTime;
    /**
     * capacity, driverType and taxRegistrationNeed are primitive ints, so absent values read as 0
     * and look the same as an explicit 0.
     */
    private int capacity;
    private int driverType;
    private int taxRegistrationNeed;
    private String mobile;
    private String driverName;
    private String identityNo;
    /**
     * Gender is an int code defaulting to 0; no mapping of numbers to meanings is defined in this
     * class.
     */
    private int gender;
    /**
     * Validity text for the identity number sits beside the endless int below; the two are stored
     * independently and nothing here keeps them consistent.
     */
    private String identityNoValidity;
    private int endless;
    /**
     * Front and back identity images are held as strings; what the strings point to is not
     * resolved here.
     */
    private String identityFront;
    private String identityBack;
    private String address;
    /**
     * Licence number, date, endless flag and type follow the same pattern as the identity fields:
     * text values plus an int flag that defaults to 0.
     */
    private String licenseNo;
    private String licenseNoDate;
    private int licenseNoEndless;
    private String licenseType;
    private String licensePhoto;
    /**
     * effectiveDate, approveOrganization and approveDriverModel are plain strings with no check
     * against the licence fields above.
     */
    private String effectiveDate;
    private String approveOrganization;
    private String approveDriverModel;
    /**
     * Bank, bank name, account number and photo are four independent strings; setting one does not
     * touch the others.
     */
    private String bank;
    private String bankName;
    private String bankAccount;
    private String bankPhoto;
    /**
     * Region code and name are stored separately, so changing one leaves the other as it was.
     */
    private String regionCode;
    private String regionName;
    /**
     * dateStr and advantageArea are free text with no parsing in this class.
     */
    private String dateStr;
    private String advantageArea;
    /**
     * Qualification category, certificate, number and start and end dates are all strings; no
     * ordering between start and end is enforced.
     */
    private String qualificationCategory;
    private String qualificationCertificate;
    private String qualificationCertificateNo;
    private String qualificationCertificateStartDate;
    private String qualificationCertificateEndDate;
    /**
     * dangerDriverPermitNo and dangerDriverPermitPic are plain strings, set independently of the
     * validity list below.
     */
    private String dangerDriverPermitNo;
    private String dangerDriverPermitPic;
    /**
     * Validity values for that permit come as a list of strings rather than one field; the getter
     * returns the stored list itself, so edits to it change this bean, and it is null when unset.
     */
    private List<String> dangerDriverPermitValiditys;
    /**
     * Employee code, employ and confirm dates and meal card number are plain strings with no
     * format check.
     */
    private String employeeCode;
    private String employDate;
    private String confirmDate;
    private String mealCardNumber;
    /**
     * isCarManager, isSupercargo and examineCode are boxed Integers, unlike the int flags above,
     * so each is null when absent; unboxing a null one into an int throws NullPointerException.
     */
    private Integer isCarManager;
    private Integer isSupercargo;
    private Integer examineCode;
    /**
     * Message text paired with examineCode; the two are set independently and either can be null
     * alone.
     */
    private String examineMessage;
    /**
     * Supercargo entries; null until set, and possibly empty.
     */
    private List<SupercargoEntitiesBean> supercargoEntities;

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

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getTaxRegistrationNeed() {
        return taxRegistrationNeed;
    }

    public void setTaxRegistrationNeed(int taxRegistrationNeed) {
        this.taxRegistrationNeed = taxRegistrationNeed;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdentityNoValidity() {
        return identityNoValidity;
    }

    public void setIdentityNoValidity(String identityNoValidity) {
        this.identityNoValidity = identityNoValidity;
    }

    public int getEndless() {
        return endless;
    }

    public void setEndless(int endless) {
        this.endless = endless;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseNoDate() {
        return licenseNoDate;
    }

    public void setLicenseNoDate(String licenseNoDate) {
        this.licenseNoDate = licenseNoDate;
    }

    public int getLicenseNoEndless() {
        return licenseNoEndless;
    }

    public void setLicenseNoEndless(int licenseNoEndless) {
        this.licenseNoEndless = licenseNoEndless;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getApproveOrganization() {
        return approveOrganization;
    }

    public void setApproveOrganization(String approveOrganization) {
        this.approveOrganization = approveOrganization;
    }

    public String getApproveDriverModel() {
        return approveDriverModel;
    }

    public void setApproveDriverModel(String approveDriverModel) {
        this.approveDriverModel = approveDriverModel;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankPhoto() {
        return bankPhoto;
    }

    public void setBankPhoto(String bankPhoto) {
        this.bankPhoto = bankPhoto;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getAdvantageArea() {
        return advantageArea;
    }

    public void setAdvantageArea(String advantageArea) {
        this.advantageArea = advantageArea;
    }

    public String getQualificationCategory() {
        return qualificationCategory;
    }

    public void setQualificationCategory(String qualificationCategory) {
        this.qualificationCategory = qualificationCategory;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getQualificationCertificateNo() {
        return qualificationCertificateNo;
    }

    public void setQualificationCertificateNo(String qualificationCertificateNo) {
        this.qualificationCertificateNo = qualificationCertificateNo;
    }

    public String getQualificationCertificateStartDate() {
        return qualificationCertificateStartDate;
    }

    public void setQualificationCertificateStartDate(String qualificationCertificateStartDate) {
        this.qualificationCertificateStartDate = qualificationCertificateStartDate;
    }

    public String getQualificationCertificateEndDate() {
        return qualificationCertificateEndDate;
    }

    public void setQualificationCertificateEndDate(String qualificationCertificateEndDate) {
        this.qualificationCertificateEndDate = qualificationCertificateEndDate;
    }

    public String getDangerDriverPermitNo() {
        return dangerDriverPermitNo;
    }

    public void setDangerDriverPermitNo(String dangerDriverPermitNo) {
        this.dangerDriverPermitNo = dangerDriverPermitNo;
    }

    public String getDangerDriverPermitPic() {
        return dangerDriverPermitPic;
    }

    public void setDangerDriverPermitPic(String dangerDriverPermitPic) {
        this.dangerDriverPermitPic = dangerDriverPermitPic;
    }

    public List<String> getDangerDriverPermitValiditys() {
        return dangerDriverPermitValiditys;
    }

    public void setDangerDriverPermitValiditys(List<String> dangerDriverPermitValiditys) {
        this.dangerDriverPermitValiditys = dangerDriverPermitValiditys;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployDate() {
        return employDate;
    }

    public void setEmployDate(String employDate) {
        this.employDate = employDate;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getMealCardNumber() {
        return mealCardNumber;
    }

    public void setMealCardNumber(String mealCardNumber) {
        this.mealCardNumber = mealCardNumber;
    }

    public Integer getIsCarManager() {
        return isCarManager;
    }

    public void setIsCarManager(Integer isCarManager) {
        this.isCarManager = isCarManager;
    }

    public Integer getIsSupercargo() {
        return isSupercargo;
    }

    public void setIsSupercargo(Integer isSupercargo) {
        this.isSupercargo = isSupercargo;
    }

    /**
     * Returns null when no code was set; keep the result as Integer or check for null before using
     * it as an int.
     */
    public Integer getExamineCode() {
        return examineCode;
    }

    public void setExamineCode(Integer examineCode) {
        this.examineCode = examineCode;
    }

    public String getExamineMessage() {
        return examineMessage;
    }

    public void setExamineMessage(String examineMessage) {
        this.examineMessage = examineMessage;
    }

    /**
     * Returns the stored list reference, not a copy; adding or removing entries through it changes
     * this bean.
     */
    public List<SupercargoEntitiesBean> getSupercargoEntities() {
        return supercargoEntities;
    }

    public void setSupercargoEntities(List<SupercargoEntitiesBean> supercargoEntities) {
        this.supercargoEntities = supercargoEntities;
    }

    /**
     * One supercargo entry: number, requirements, validity and card as strings plus its own
     * examine code.
     */
    public static class SupercargoEntitiesBean implements Serializable {
        private String supercargoNumber;
        private String requirements;
        private String supercargoValidity;
        private String supercargoCard;
        /**
         * This examineCode is a primitive int, unlike the outer class's boxed Integer of the same
         * name, so here an unset code reads as 0 instead of null.
         */
        private int examineCode;

        public String getSupercargoNumber() {
            return supercargoNumber;
        }

        public void setSupercargoNumber(String supercargoNumber) {
            this.supercargoNumber = supercargoNumber;
        }

        public String getRequirements() {
            return requirements;
        }

        public void setRequirements(String requirements) {
            this.requirements = requirements;
        }

        public String getSupercargoValidity() {
            return supercargoValidity;
        }

        public void setSupercargoValidity(String supercargoValidity) {
            this.supercargoValidity = supercargoValidity;
        }

        public String getSupercargoCard() {
            return supercargoCard;
        }

        public void setSupercargoCard(String supercargoCard) {
            this.supercargoCard = supercargoCard;
        }

        public int getExamineCode() {
            return examineCode;
        }

        public void setExamineCode(int examineCode) {
            this.examineCode = examineCode;
        }
    }
}
