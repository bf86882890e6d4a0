/*
 * Holds one record of carrier, supplier, organization, document, validity, review and rating
 * fields as a Kotlin data class, which derives equality, hashing, copy and toString from all
 * constructor properties.
 */
package com.jy.logistics.bean

/**
 * Every property is mutable and non-null; the three typed Any accept any value except null.
 */
data class ListBean(
    var allocateTime: String,
    var archivesCarrier: String,
    var archivesCarrierCode: String,
    var archivesCarrierContact: String,
    var archivesCarrierContactPhone: String,
    var archivesCarrierName: String,
    var archivesSupplier: Any,
    var archivesSupplierName: Any,
    var baseOrganize: String,
    var capacity: Int,
    var baseOrganizeName: String,
    var businessLicense: String,
    var businessLicenseValidity: String,
    var examineMsg: String,
    var examineStatus: Int,
    var id: String,
    var identityBack: String,
    var identityFront: String,
    var identityValidity: String,
    var receipt: String,
    var roadPermit: String,
    var roadPermitValidity: String,
    var stars: Int,
    var taxRate: Any,
    var transportContract: String,
    var vip: Int
)
