/*
 * Keeps the page query parameters and the car record as replaceable state, so screens sharing this
 * ViewModel read the same instances.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

import androidx.lifecycle.ViewModel

class ShenLengCarShareViewModel : ViewModel() {
    var getPageParamsBean = GetShenLengCarPageParamsBean()
    var carBean = ShenLengCarInfoBean()

    // 更新参数的方法
    fun updateGetParams(newGetPageParamsBean: GetShenLengCarPageParamsBean) {
        getPageParamsBean = newGetPageParamsBean
    }

    fun updateCarBean(newCarBean: ShenLengCarInfoBean) {
        carBean = newCarBean
    }
}
