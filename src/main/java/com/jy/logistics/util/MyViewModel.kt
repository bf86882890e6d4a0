package com.jy.logistics.util

import androidx.lifecycle.ViewModel
import com.jy.logistics.bean.SearchData

/**
 * Filters shared by CarrierBillRunActivity and its list fragments (scoped to the activity).
 */
class MyViewModel : ViewModel() {
    var searchData = SearchData()
}
