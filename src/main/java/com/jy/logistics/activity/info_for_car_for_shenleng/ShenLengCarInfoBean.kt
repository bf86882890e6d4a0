/*
 * Holds one vehicle record as a flat, mutable set of properties, most nullable, with three nested
 * bean types for its related organization, tractor and trailer lists. All fields are plain var
 * properties with no logic, so any consistency between related fields is left to whoever fills
 * them. The class and its nested beans implement Serializable, so a whole record can be passed or
 * stored as one serialized object.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

import java.io.Serializable

/**
 * Every property has an initializer, so a no-argument constructor exists and every field starts as
 * null, 0, or the one fixed label below.
 */
class ShenLengCarInfoBean : Serializable {

    var xingShiZhengStartTime: String? = null
    var contactMobile: String? = null
    var engineNumber: String? = null
    var sinoiovExamineMessage: String? = null
    var deactivationTime: String? = null
    var operationCertificateCerificationDate: String? = null
    var archivesCarType: String? = null
    var transportableMediaName: String? = null
    var reviewUserId: String? = null
    var tankReportCoverImg: String? = null
    var carLength: String? = null
    var dangerousChemicalsTradingCardIssuanceDate: String? = null
    var unapproveTime: String? = null
    /**
     * Its element type is declared Serializable, so this list does not stop the record from being
     * serialized.
     */
    var carOrganizeList: List<CarOrganizeListBean>? = null
    var reviewTime: String? = null
    var licensePlateNo: String? = null
    var vehicleLicenseFront: String? = null
    var qiangXianEndTime: String? = null
    var vehicleLicenseBack: String? = null
    var sinoiovCode: String? = null
    var reviewUserName: String? = null
    var transportableMedia: String? = null
    var owner: String? = null
    var carCostList: List<String>? = null
    var xingShiZhengEndTime: String? = null
    var transportLicenseNo: String? = null
    var carIdentityCode: String? = null
    var lastModifyUserId: String? = null
    var trailerPk: String? = null
    var thirdPartyInsuranceAmount: String? = null
    var remark: String? = null
    /**
     * Unlike most text fields, this one is a non-null String with a fixed default label, so Kotlin
     * code cannot assign null to it.
     */
    var ownershipName = "自有"
    var tonnage: String? = null
    var ownershipStr: String? = null
    var tareweightStr: String? = null
    var loadweightStr: String? = null
    /**
     * Int fields like this one are non-null and start at 0, so an unset value reads the same as an
     * explicit 0.
     */
    var isBlacklist = 0
    var defaultSupercargoName: String? = null
    var defaultSupercargo: String? = null
    var natureType: String? = null
    var monitoringInstallationImg: String? = null
    var commercialInsuranceDate: String? = null
    var isBlacklistPointer: String? = null
    var carTractorList: List<CarTractorListBean>? = null
    var vehicleStatus = 0
    /**
     * The type refers back to this class, so a record can hold another full record. Serializing
     * the outer record also serializes this nested one.
     */
    var trailerVO: ShenLengCarInfoBean? = null
    var dangerousChemicalsTradingCard: String? = null
    var initialRegistrationDate: String? = null
    /**
     * The setter is private, so code outside this class can read the value but cannot assign it.
     */
    var isTaxRegistered: String? = null
        private set
    var lastModifyUserName: String? = null
    var contactName: String? = null
    var tankReportCode: String? = null
    var transportLicenseExpireDate: String? = null
    var allocateTime: String? = null
    var defaultDriverName: String? = null
    var shangYeXianEndTime: String? = null
    var carModel: String? = null
    var tankReportCheckDate: String? = null
    var tareWeight: String? = null
    var examineMessage: String? = null
    var id: String? = null

    /**
     * This list and commercialInsuranceDate above are separate properties. Nothing in this class
     * keeps one in step with the other, so code that changes one must update the other itself.
     */
    var commercialInsuranceDates: List<String>? = null
    var brand: String? = null
    /**
     * This list is independent of mandatoryInsuranceDate in the same way. Each has to be set on
     * its own.
     */
    var mandatoryInsuranceDates: List<String>? = null
    var creatorTime: String? = null
    var vehicleRegistrationCertificateNo: String? = null
    var examineCode: Int = 0
    var defaultVehicleCommander: String? = null
    var archivesOrgCode: String? = null
    var alctCode: Int = 0
    var tankReportConclusionImg: String? = null
    var vehicleLicenseValidity: String? = null
    var creatorUserName: String? = null
    var archivesCarEmission: String? = null
    var affiliateAuditTime: String? = null
    var qiangXianStartTime: String? = null
    var commercialInsuranceImg: String? = null
    var ownership: String? = null
    var operationCertificateNumber: String? = null
    var loadWeight: String? = null
    var mandatoryScrappingDate: String? = null
    var affiliateAuditUserId: String? = null
    var blacklistId: String? = null
    var registerDate: String? = null
    var driverBind = 0
    var blacklistOrganize: String? = null
    var mandatoryInsuranceDate: String? = null
    var blacklistName: String? = null
    var nfcid: String? = null
    var deactivationReason: String? = null

    var carDefault = 0
    var blacklistReason: String? = null
    var dangerousChemicalsTradingCardImg: String? = null
    var creatorUserId: String? = null
    var contactIdentityNo: String? = null
    var defaultDriver: String? = null
    var useNature: String? = null
    var shangYeXianStartTime: String? = null
    var tankReportNum: String? = null

    var blacklistNum = 0
    var vehicleRegistration: String? = null

    var orgName: String? = null
    var vehicleRegistrationBack: String? = null
    var carrierLiabilityInsurance: String? = null
    var licensePlateNoColor: String? = null
    var passengerInsuranceAmount: String? = null

    /**
     * This list is independent of vehicleLicenseValidity, just like the two other singular and
     * plural date pairs.
     */
    var vehicleLicenseValiditys: List<String>? = null

    var affiliateAuditStatus = 0
    var affiliateAuditUserName: String? = null
    var affiliationAgreementUrl: String? = null
    var archivesCarEmissionName: String? = null
    var archivesCarTypeName: String? = null
    var blacklistBeginDate: String? = null
    var blacklistEndDate: String? = null
    var blacklistTime: String? = null
    var carBlacklistHistoryList: List<String>? = null
    var carTrailerList: List<CarTrailerListBean>? = null
    var carViolationList: List<String>? = null
    var defaultVehicleCommanderName: String? = null
    var enabledMark = 0
    var fuelType: String? = null
    var fuelTypeName: String? = null
    var isViolation = 0
    var lastModifyTime: String? = null
    var mandatoryInsuranceImg: String? = null
    var monitoringInstallationDate: String? = null
    var registrationCertificateIssuanceDate: String? = null
    var seatingCapacity: String? = null
    var transportLicenseImg: String? = null
    var unapproveUserId: String? = null
    var unapproveUserName: String? = null
    var vehicleLicenseMain: String? = null


    /**
     * This is a nested class, not an inner one, so it holds no reference to an outer record. It
     * serializes on its own.
     */
    class CarTractorListBean : Serializable {
        /**
         * Fields typed Any? accept any value. For the record to serialize, the object stored in
         * them must itself be serializable.
         */
        var loadWeight: Any? = null
        var reminderMessageType: Int? = null
        var isDefault: Any? = null
        var transportableMedia: Any? = null
        var transportableMediaName: Any? = null
        var archivesCarType: String? = null
        var trailerDangerousChemicalsTradingCardImg: Any? = null
        var trailerName: String? = null
        var allocateTime: String? = null
        var id: String? = null
        var trailer: String? = null
        var licensePlateNo: String? = null
        var archivesCar: String? = null
        var owner: String? = null
        var tareWeight: Any? = null
        var trailerVehicleLicenseMain: Any? = null
        var reminderMessage: Any? = null
        var vehicleLicenseValidity: Any? = null
        var tankReportConclusionImg: Any? = null
        var archivesCarTypeName: String? = null
    }

    /**
     * It has the same field names as CarTractorListBean, but isDefault is typed Int? here instead
     * of Any?. Code that copies values between the two types must take this into account.
     */
    class CarTrailerListBean : Serializable {
        var owner: String? = null
        var tankReportConclusionImg: Any? = null
        var licensePlateNo: String? = null
        var archivesCarType: String? = null
        var archivesCar: String? = null
        var reminderMessage: Any? = null
        var trailer: String? = null
        var trailerDangerousChemicalsTradingCardImg: Any? = null
        var transportableMediaName: Any? = null
        var tareWeight: Any? = null
        var allocateTime: String? = null
        var trailerVehicleLicenseMain: Any? = null
        var transportableMedia: Any? = null
        var loadWeight: Any? = null
        var archivesCarTypeName: String? = null
        var vehicleLicenseValidity: Any? = null
        var trailerName: String? = null
        var id: String? = null
        var reminderMessageType: Int? = null
        var isDefault: Int? = null
    }

    /**
     * Each entry holds an organization code and its name, and repeats the plate number and car
     * reference from the record.
     */
    class CarOrganizeListBean : Serializable {
        var baseOrganize: String? = null
        var id: String? = null
        var allocateTime: String? = null
        var licensePlateNo: String? = null
        var baseOrganizeName: String? = null
        var archivesCar: String? = null
    }
}
