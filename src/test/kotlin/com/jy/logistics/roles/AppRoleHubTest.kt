/*
 * Seeds a menu tree under an appRole root, a role granting that root, and a user holding the role.
 * It then logs in and checks the tiles in MainActivity's rv_app_role. Only children whose enCode
 * the hub maps get a tile, in sortCode order, and tapping a tile starts its host activity. The
 * filling host shows a three-item grid, opens CheLiangChongZhuangMainActivity from row 1, and
 * finishes on left_ll.
 */
package com.jy.logistics.roles

import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity
import com.jy.logistics.activity.approle.PuHuoMenWeiActivity
import com.jy.logistics.activity.approle.XiaoWeiMainActivity
import com.jy.logistics.activity.approle.XinXiangWeiHuaChongZhuangActivity
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRoleHubTest {

    @Test fun multiRoleHomeShowsTheGrantedRolesAndOpensTheirHosts() {
        // With nothing_here dropped, row 0 is askari_ph (sortCode 1) and row 1 is Loading
        // (sortCode 3).
        Stub.server.seed("menus", """[{"id":"ro-m0","enCode":"appRole","fullName":"应用角色"},
            {"id":"ro-m1","parentId":"ro-m0","enCode":"askari_ph","fullName":"铺货门卫","sortCode":1},
            {"id":"ro-m2","parentId":"ro-m0","enCode":"nothing_here","fullName":"未知","sortCode":2},
            {"id":"ro-m3","parentId":"ro-m0","enCode":"Loading","fullName":"新乡小微","sortCode":3}]""")
        Stub.server.seed("roles", """{"id":"ro-r1","enCode":"appRole","module":["ro-m0"]}""")
        Stub.server.seed("users", """{"userAccount":"13870000001","roleIds":["ro-r1"]}""")
        Session.login("13870000001", "multi")
        val main = start<MainActivity>()
        val rv = main.findViewById<RecyclerView>(R.id.rv_app_role)
        until { rv.adapter?.itemCount == 2 }  // the unknown code gets no tile
        rv.row(1).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(XiaoWeiMainActivity::class.java.name, next.component!!.className)
        // The tile passes its menu fullName as the title extra.
        assertEquals("新乡小微", next.getStringExtra("title"))
        rv.row(0).performClick()
        assertEquals(PuHuoMenWeiActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test fun theFillingTileOpensItsHostWithTheFillingGrid() {
        Stub.server.seed("menus", """[{"id":"ro-m10","enCode":"appRole","fullName":"应用角色"},
            {"id":"ro-m11","parentId":"ro-m10","enCode":"SLDock","fullName":"卫华充装","sortCode":1},
            {"id":"ro-m12","parentId":"ro-m10","enCode":"policyBuyer","fullName":"保险购买","sortCode":2}]""")
        Stub.server.seed("roles", """{"id":"ro-r10","enCode":"appRole","module":["ro-m10"]}""")
        Stub.server.seed("users", """{"userAccount":"13870000014","roleIds":["ro-r10"]}""")
        Session.login("13870000014", "multi")
        val main = start<MainActivity>()
        val rv = main.findViewById<RecyclerView>(R.id.rv_app_role)
        until { rv.adapter?.itemCount == 2 }
        rv.row(0).performClick()
        val toHost = shadowOf(main).nextStartedActivity
        assertEquals(XinXiangWeiHuaChongZhuangActivity::class.java.name, toHost.component!!.className)
        // The host is built from the tile's own intent, so it receives the same extras.
        val host = Robolectric.buildActivity(XinXiangWeiHuaChongZhuangActivity::class.java, toHost).setup().get()
        val grid = host.findViewById<RecyclerView>(R.id.rv_list)
        // Checked right after setup without waiting, so the grid's three items must be present at
        // once.
        assertEquals(3, grid.adapter!!.itemCount)
        grid.row(1).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CheLiangChongZhuangMainActivity::class.java.name, next.component!!.className)
        assertEquals("车辆充装", next.getStringExtra("pageTitle"))
        // left_ll finishes the host.
        host.click(R.id.left_ll)
        assertTrue(host.isFinishing)
    }
}
