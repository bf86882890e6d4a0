/*
 * Holds one carrier record as mutable fields with getter and setter pairs, plus nested lists of
 * related entries and a static nested CarrierOrganizeEntitiesBean type for the rows of one of
 * those lists. No method does more than store or return its field, so no value is validated,
 * copied or converted. The list getters return the very list the setter received, so a caller that
 * edits it changes this object's contents. Several fields are typed Object, which lets them hold
 * any value but makes every reader check the runtime type.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Reference fields start as null and the two int fields start as 0, so a freshly built instance
 * carries no carrier data until its setters run.
 */
public class CarrierModifyBean {

    private String advantageArea;//优势区域
    private String id;
    /**
     * carryingProducts and carryingProductsName are two independent strings; nothing here keeps
     * one in step with the other, and setting one leaves the other as it was.
     */
    private String carryingProducts;
    private String carryingProductsName;
    private String orgName;
    private String carrierCode;
    private String carrierName;
    /**
     * Object rather than String, as are fax, concatAddress and sortCode below; any value is
     * accepted, so code that reads these must check or convert the type before using them as text
     * or numbers.
     */
    private Object businessScope;
    private String contact;
    private String contactPhone;
    private String fixedPhone;
    private Object fax;
    /**
     * The same name is a String in CarrierInfoBean but an Object here, so moving this value into
     * CarrierInfoBean's setter needs a cast or conversion.
     */
    private Object concatAddress;
    private Object sortCode;
    /**
     * Primitive int flag that is 0 until set; it cannot be null, so a value that was never set and
     * an explicit 0 look the same to a reader.
     */
    private int enabledMark;
    /**
     * Creation and last-change details are kept as unparsed strings in id and name pairs; nothing
     * here keeps an id consistent with its name.
     */
    private String creatorTime;
    private String creatorUserId;
    private String creatorUserName;
    private String lastModifyTime;
    private String lastModifyUserId;
    private String lastModifyUserName;
    /**
     * Also a primitive int that reads 0 when never set, as with enabledMark.
     */
    private int deleteMark;
    /**
     * The identity, licence, contract, permit and attorney fields each hold a plain string, with a
     * matching validity string where one exists. The nested CarrierOrganizeEntitiesBean has its
     * own copies of several of these fields, and setting one here does not change those.
     */
    private String identityFront;
    private String identityBack;
    /**
     * Validity values are strings with no date parsing, so deciding whether one has passed is left
     * to the caller.
     */
    private String identityValidity;
    private String businessLicense;
    private String businessLicenseValidity;
    private String transportContract;
    private String roadPermit;
    private String roadPermitValidity;
    private String attorneyPower;
    private String attorneyPowerValidity;//授权委托书有效期
    private String standConstructLevelCertificate;//标资等级证书
    private String baseUser;
    private String baseUserName;
    /**
     * A typed list of strings, while each nested row carries a single receipt string; nothing
     * converts between the two.
     */
    private List<String> receiptArray;
    /**
     * Declared with the wildcard List<?>, so elements come back as Object and nothing but null can
     * be added through this type; carrierDriverEntities below works the same way.
     */
    private List<?> carrierCarEntities;
    /**
     * The only one of the three entity lists with a concrete element type; its elements are the
     * CarrierOrganizeEntitiesBean rows defined at the bottom of this class.
     */
    private List<CarrierOrganizeEntitiesBean> carrierOrganizeEntities;
    private List<?> carrierDriverEntities;
    private String transportContractSignDate;//运输合同签订时间

    public String getStandConstructLevelCertificate() {
        return standConstructLevelCertificate;
    }

    public void setStandConstructLevelCertificate(String standConstructLevelCertificate) {
        this.standConstructLevelCertificate = standConstructLevelCertificate;
    }

    public String getTransportContractSignDate() {
        return transportContractSignDate;
    }

    public void setTransportContractSignDate(String transportContractSignDate) {
        this.transportContractSignDate = transportContractSignDate;
    }

    public String getAttorneyPowerValidity() {
        return attorneyPowerValidity;
    }

    public void setAttorneyPowerValidity(String attorneyPowerValidity) {
        this.attorneyPowerValidity = attorneyPowerValidity;
    }

    public String getAdvantageArea() {
        return advantageArea;
    }

    public void setAdvantageArea(String advantageArea) {
        this.advantageArea = advantageArea;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarryingProducts() {
        return carryingProducts;
    }

    public void setCarryingProducts(String carryingProducts) {
        this.carryingProducts = carryingProducts;
    }

    public String getCarryingProductsName() {
        return carryingProductsName;
    }

    public void setCarryingProductsName(String carryingProductsName) {
        this.carryingProductsName = carryingProductsName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public Object getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(Object businessScope) {
        this.businessScope = businessScope;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public Object getFax() {
        return fax;
    }

    public void setFax(Object fax) {
        this.fax = fax;
    }

    public Object getConcatAddress() {
        return concatAddress;
    }

    public void setConcatAddress(Object concatAddress) {
        this.concatAddress = concatAddress;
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

    public int getDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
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

    public String getIdentityValidity() {
        return identityValidity;
    }

    public void setIdentityValidity(String identityValidity) {
        this.identityValidity = identityValidity;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicenseValidity() {
        return businessLicenseValidity;
    }

    public void setBusinessLicenseValidity(String businessLicenseValidity) {
        this.businessLicenseValidity = businessLicenseValidity;
    }

    public String getTransportContract() {
        return transportContract;
    }

    public void setTransportContract(String transportContract) {
        this.transportContract = transportContract;
    }

    public String getRoadPermit() {
        return roadPermit;
    }

    public void setRoadPermit(String roadPermit) {
        this.roadPermit = roadPermit;
    }

    public String getRoadPermitValidity() {
        return roadPermitValidity;
    }

    public void setRoadPermitValidity(String roadPermitValidity) {
        this.roadPermitValidity = roadPermitValidity;
    }

    public String getAttorneyPower() {
        return attorneyPower;
    }

    public void setAttorneyPower(String attorneyPower) {
        this.attorneyPower = attorneyPower;
    }

    public String getBaseUser() {
        return baseUser;
    }

    public void setBaseUser(String baseUser) {
        this.baseUser = baseUser;
    }

    public String getBaseUserName() {
        return baseUserName;
    }

    public void setBaseUserName(String baseUserName) {
        this.baseUserName = baseUserName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean; the result is null if setReceiptArray was never called.
     */
    public List<String> getReceiptArray() {
        return receiptArray;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getReceiptArray.
     */
    public void setReceiptArray(List<String> receiptArray) {
        this.receiptArray = receiptArray;
    }

    /**
     * The result is typed List<?>, so callers read elements as Object and must cast to use them.
     */
    public List<?> getCarrierCarEntities() {
        return carrierCarEntities;
    }

    /**
     * Accepts a list of any element type, since the parameter is List<?>.
     */
    public void setCarrierCarEntities(List<?> carrierCarEntities) {
        this.carrierCarEntities = carrierCarEntities;
    }

    public List<CarrierOrganizeEntitiesBean> getCarrierOrganizeEntities() {
        return carrierOrganizeEntities;
    }

    /**
     * Stores the reference as given, null included, with no copy.
     */
    public void setCarrierOrganizeEntities(List<CarrierOrganizeEntitiesBean> carrierOrganizeEntities) {
        this.carrierOrganizeEntities = carrierOrganizeEntities;
    }

    public List<?> getCarrierDriverEntities() {
        return carrierDriverEntities;
    }

    public void setCarrierDriverEntities(List<?> carrierDriverEntities) {
        this.carrierDriverEntities = carrierDriverEntities;
    }

    /**
     * Declared static, so rows can be created without an outer CarrierModifyBean instance. Each
     * row carries archivesCarrier and baseOrganize ids with their names, plus its own audit and
     * document fields.
     */
    public static class CarrierOrganizeEntitiesBean {

        private String id;
        private String archivesCarrier;
        private String archivesCarrierCode;
        private String archivesCarrierName;
        private String archivesCarrierContact;
        private String archivesCarrierContactPhone;
        private String baseOrganize;
        private String baseOrganizeName;
        /**
         * An Object, like archivesSupplier and archivesSupplierName below, so the stored value may
         * be of any type; unlike creatorTime it is not a String.
         */
        private Object allocateTime;
        /**
         * Primitive int status that is 0 until set; this class gives no meaning to any particular
         * value.
         */
        private int examineStatus;
        private String examineMsg;
        /**
         * stars and vip are primitive ints as well, so both read 0 until set and cannot be null.
         */
        private int stars;
        private int vip;
        /**
         * Stored as a binary double, so decimal rates are held only approximately: 0.1 + 0.2
         * evaluates to 0.30000000000000004, and arithmetic on rates can show such tails unless
         * rounded.
         */
        private double taxRate;
        private Object archivesSupplier;
        private Object archivesSupplierName;
        private String identityFront;
        private String identityBack;
        private String identityValidity;
        private String businessLicense;
        private String businessLicenseValidity;
        private String transportContract;
        private String roadPermit;
        private String roadPermitValidity;
        /**
         * One receipt string per row, unlike the outer class's receiptArray list.
         */
        private String receipt;
        private Object sortCode;
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        /**
         * Like enabledMark above, 0 until set and never null.
         */
        private int deleteMark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArchivesCarrier() {
            return archivesCarrier;
        }

        public void setArchivesCarrier(String archivesCarrier) {
            this.archivesCarrier = archivesCarrier;
        }

        public String getArchivesCarrierCode() {
            return archivesCarrierCode;
        }

        public void setArchivesCarrierCode(String archivesCarrierCode) {
            this.archivesCarrierCode = archivesCarrierCode;
        }

        public String getArchivesCarrierName() {
            return archivesCarrierName;
        }

        public void setArchivesCarrierName(String archivesCarrierName) {
            this.archivesCarrierName = archivesCarrierName;
        }

        public String getArchivesCarrierContact() {
            return archivesCarrierContact;
        }

        public void setArchivesCarrierContact(String archivesCarrierContact) {
            this.archivesCarrierContact = archivesCarrierContact;
        }

        public String getArchivesCarrierContactPhone() {
            return archivesCarrierContactPhone;
        }

        public void setArchivesCarrierContactPhone(String archivesCarrierContactPhone) {
            this.archivesCarrierContactPhone = archivesCarrierContactPhone;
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

        /**
         * Returns Object, so a caller expecting text must check its type first.
         */
        public Object getAllocateTime() {
            return allocateTime;
        }

        public void setAllocateTime(Object allocateTime) {
            this.allocateTime = allocateTime;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }

        public String getExamineMsg() {
            return examineMsg;
        }

        public void setExamineMsg(String examineMsg) {
            this.examineMsg = examineMsg;
        }

        public int getStars() {
            return stars;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        /**
         * Returns the double exactly as stored, with no rounding applied.
         */
        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public Object getArchivesSupplier() {
            return archivesSupplier;
        }

        public void setArchivesSupplier(Object archivesSupplier) {
            this.archivesSupplier = archivesSupplier;
        }

        public Object getArchivesSupplierName() {
            return archivesSupplierName;
        }

        public void setArchivesSupplierName(Object archivesSupplierName) {
            this.archivesSupplierName = archivesSupplierName;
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

        public String getIdentityValidity() {
            return identityValidity;
        }

        public void setIdentityValidity(String identityValidity) {
            this.identityValidity = identityValidity;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBusinessLicenseValidity() {
            return businessLicenseValidity;
        }

        public void setBusinessLicenseValidity(String businessLicenseValidity) {
            this.businessLicenseValidity = businessLicenseValidity;
        }

        public String getTransportContract() {
            return transportContract;
        }

        public void setTransportContract(String transportContract) {
            this.transportContract = transportContract;
        }

        public String getRoadPermit() {
            return roadPermit;
        }

        public void setRoadPermit(String roadPermit) {
            this.roadPermit = roadPermit;
        }

        public String getRoadPermitValidity() {
            return roadPermitValidity;
        }

        public void setRoadPermitValidity(String roadPermitValidity) {
            this.roadPermitValidity = roadPermitValidity;
        }

        public String getReceipt() {
            return receipt;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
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

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }
    }
}
