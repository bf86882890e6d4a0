/*
 * Opens the role setting screen for an existing sub-account whose stored role is cr-592. It checks
 * that the roles come up with that one preselected and that a role's explanation can be opened. It
 * then changes the selection through select-all and a row tap, saves, and reads the account's
 * saved roleIds back from the stub server.
 */
package com.jy.logistics.carrier

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.RoleSettingActivity
import com.jy.logistics.click
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoleSettingTest {
    @Test fun permissionsAreExplainedPreselectedAndSaved() {
        CarrierSession.login("13900050009", "c-5009")
        Stub.server.seed("roles", """[{"id":"cr-591","fullName":"运单管理","enCode":"ydgl","category":"CarrierRole"},
            {"id":"cr-592","fullName":"结算管理","enCode":"jsgl","category":"CarrierRole"}]""")
        Stub.server.seed("users", """{"userAccount":"13900059001","userName":"甲","identityTyp":2,"identity":"c-5009","carrierSub":"c-5009","roleIds":["cr-592"]}""")
        // The extras name the edited account and its current role cr-592, which is expected to
        // appear preselected.
        val a = Robolectric.buildActivity(RoleSettingActivity::class.java,
            Intent().putExtra("phone", "13900059001").putExtra("roleId", "cr-592").putExtra("userName", "甲")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_permission)
        until { rv.adapter!!.itemCount >= 2 && rv.findViewHolderForAdapterPosition(0) != null }
        val names = (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // Rows are located by their displayed name, so the checks hold in whatever order the roles
        // are listed.
        val ydgl = names.indexOf("运单管理")
        val jsgl = names.indexOf("结算管理")
        assertEquals(listOf(false, true), listOf(ydgl, jsgl).map { row(rv, it).findViewById<View>(R.id.ll_all).isSelected })
        row(rv, jsgl).findViewById<View>(R.id.iv_explan).performClick()
        assertEquals("查看、操作结算未结算的运单及查看已完成的结算单。", lastWindow().findViewById<TextView>(R.id.tv_zhiding).text.toString())
        // The screen-level ll_all selects every row. Tapping the 结算管理 row afterwards deselects it
        // and turns the select-all state off again.
        a.click(R.id.ll_all)
        assertEquals(true, row(rv, ydgl).findViewById<View>(R.id.ll_all).isSelected)
        row(rv, jsgl).performClick()
        assertEquals(false, a.findViewById<View>(R.id.ll_all).isSelected)
        a.click(R.id.tv_save)
        until { a.isFinishing }
        val u = Stub.server.records("users").map { it.asJsonObject }.first { it["userAccount"].asString == "13900059001" }
        // single fails on zero or several matches, so exactly cr-591 must remain among the seeded
        // cr-59 roles. Roles with other ids are not looked at.
        assertEquals("cr-591", u["roleIds"].asJsonArray.map { it.asString }.single { it.startsWith("cr-59") })
    }
}
