package com.jy.logistics.records

import android.content.Intent
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModifyDriverTest {
    /** The extras DriverDetailActivity / MeFragmentForDriver pass. */
    private fun open(operateType: String, shenFen: String, driverId: String): ModifyDriverActivity {
        val i = Intent(RuntimeEnvironment.getApplication(), ModifyDriverActivity::class.java)
            .putExtra("role", "siji").putExtra("selectedShenFen", shenFen).putExtra("operateType", operateType)
            .putExtra("driverId", driverId).putExtra("title", "司机认证")
        return Robolectric.buildActivity(ModifyDriverActivity::class.java, i).setup().get()
    }

    @Test fun addRefusesASubmitWithoutTheIdPhoto() {
        Records.login("13800080003", 1, "r-d-0003")
        val a = open("add", "化肥", "")
        a.click(R.id.tv_driver_submit)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请上传身份证人像页照片", ShadowToast.getTextOfLatestToast())
    }
}
