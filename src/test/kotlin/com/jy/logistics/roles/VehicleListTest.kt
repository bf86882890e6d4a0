/*
 * Runs the vehicle list with one gate, two waybills for the organisation and the default gate
 * written into preferences after login. The list first shows the default gate's page. An empty
 * search is refused, and a plate search narrows the list to the two trucks. Tapping tv_ruchang on
 * 豫CL0001 ends in a dialog titled 抬杆成功, and the access record then saved for ro-cs1 must name gate
 * ro-c1 and the truck's plate.
 */
package com.jy.logistics.roles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.puhuo_menwei.CheLiangLieBiaoListActivity
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.text
import com.jy.logistics.until
import com.vondear.rxtool.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 车辆列表: the plant's trucks by plate, a manual lift at the default gate confirmed in LiftCheckDialog. */
@RunWith(RobolectricTestRunner::class)
class VehicleListTest {

    @Test fun aTruckIsLetInAtTheDefaultGate() {
        Stub.server.seed("users", """{"id":"ro-u11","userAccount":"13870000011"}""")
        Stub.server.seed("railings", """{"id":"ro-c1","railing":"ro-c1","railingName":"货门","userIds":["ro-u11"]}""")
        Stub.server.seed("shippings", """[{"id":"ro-cs1","shippingNo":"RO-CL-1","archivesCarName":"豫CL0001","railingMark":0,"baseOrganize":"ro-cl"},
            {"id":"ro-cs2","shippingNo":"RO-CL-2","archivesCarName":"豫CL0002","railingMark":1,"baseOrganize":"ro-cl"}]""")
        Session.login("13870000011", "askari_ph", "ro-cl")
        // Session.login writes no default gate, so both keys are put here, after it and before the
        // screen starts.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "defaultAccessControl", "ro-c1")
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "defaultAccessControlName", "货门")
        val a = start<CheLiangLieBiaoListActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_cheliang_liebiao_list)
        until { rv.adapter!!.itemCount >= 2 }  // the default gate's first page
        a.click(R.id.tv_search)
        assertEquals("请输入搜索的车牌号", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_search, "豫CL")
        a.click(R.id.tv_search)
        until { rv.adapter!!.itemCount == 2 && rv.row(0).findViewById<TextView>(R.id.tv_chepaihao).text.startsWith("豫CL") }
        // Chosen by plate because the row order is not fixed; 豫CL0001 is the waybill seeded with
        // railingMark 0.
        val p = (0..1).first { rv.row(it).findViewById<TextView>(R.id.tv_chepaihao).text == "豫CL0001" }
        assertEquals(View.VISIBLE, rv.row(p).findViewById<View>(R.id.tv_ruchang).visibility)
        rv.row(p).findViewById<View>(R.id.tv_ruchang).performClick()
        // The success dialog's title marks that the lift has been written, so the record is read
        // only after it.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text == "抬杆成功" }
        val rec = Stub.server.records("accessRecords").map { it.asJsonObject }.last { it.get("logisticsDelivbillH")?.asString == "ro-cs1" }
        assertEquals("ro-c1", rec.get("accessId").asString)
        assertEquals("豫CL0001", rec.get("accessCp").asString)
    }
}
