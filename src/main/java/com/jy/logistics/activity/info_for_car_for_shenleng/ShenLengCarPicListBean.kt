/*
 * Holds one picture slot: its label, upload key and current picture value.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

data class ShenLengCarPicListBean(
    var picName: String = "",
    var postPicKey: String = "",
    var postPicValue: String? = null,
)
