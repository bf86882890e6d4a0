package com.jy.logistics.records

import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.info_for_driver.DriverManageForCarrierActivity
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverManageForCarrierTest {
    @Test fun theCarrierSeesOnlyItsBoundDrivers() {
        Stub.server.seed("carriers", """{"id":"r-c-0001","carrierName":"记录承运","examineCode":2}""")
        for ((id, carrier) in listOf("r-d-0011" to "r-c-0001", "r-d-0012" to "r-c-0001", "r-d-0013" to "r-c-0002"))
            Stub.server.seed("drivers", """{"id":"$id","driverName":"司机$id","identityNo":"4100001990010$id","carrierIds":["$carrier"],"examineCode":2}""")
        Records.login("13800080011", 2, "r-c-0001")
        val a = start<DriverManageForCarrierActivity>()
        val list = a.findViewById<RecyclerView>(R.id.rclView)
        until { list.adapter?.itemCount == 2 }
    }
}
