/*
 * Pairs a base organization with a capacity, both as mutable strings.
 */
package com.jy.logistics.bean

data class UploadOrgBeanNew(
    var baseOrganize: String,
    var capacity: String
)
