package com.jy.logistics.carrier

import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.click
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity
import com.jy.logistics.adapter.OfficeAdapter
import com.jy.logistics.start
import com.jy.logistics.startedClass
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarrierHomeTest {
    @Test fun workbenchGridIsBuiltFromTheMenusAndRoutesByName() {
        CarrierSession.login("13900050002", "c-5002", "ydgl=运单管理", "pcjh=派车计划")
        val a = start<MainActivity>()
        until { com.jy.logistics.base.AppConstant.organizeBean != null }
        a.click(R.id.tv_main_tab2)
        until { a.findViewById<RecyclerView>(R.id.rv_office) != null }
        val rv = a.findViewById<RecyclerView>(R.id.rv_office)
        until { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("运单管理", "派车计划"), (rv.adapter as OfficeAdapter).data.map { it.fullName })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PaiCheJiHuaHomeActivity::class.java.name, a.startedClass())
    }
}
