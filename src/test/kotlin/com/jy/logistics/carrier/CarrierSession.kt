/*
 * Holds the shared setup and view helpers for the carrier tests. login creates a carrier account
 * in Stub.server, signs it in and stores the session in preferences. lastWindow, find, row and
 * pick reach views that sit in popups or in RecyclerView rows not yet bound. Tests call login
 * first, since it also resets AppConstant.organizeBean, and use the helpers afterwards.
 */
package com.jy.logistics.carrier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.until
import com.jy.logistics.base.AppConstant
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment

/** Seeds a carrier account holding the given menus ("enCode=fullName"), logs it in at the stand-in and leaves the session as LoginActivity does. */
object CarrierSession {
    /**
     * Every id is derived from phone, so calling login again with the same phone seeds the same
     * ids. Worked: with menus "jsgl=结算管理", login adds a child menu m-<phone>-jsgl named 结算管理 with
     * sortCode 0. The role's module list then holds m-<phone> followed by m-<phone>-jsgl.
     */
    fun login(phone: String, carrierId: String, vararg menus: String): String {
        val s = Stub.server
        s.captchaOnOff(false)
        s.seed("carriers", """{"id":"$carrierId","carrierName":"承运$phone","contactPhone":"$phone","examineCode":2}""")
        s.seed("menus", """{"id":"m-$phone","enCode":"gzt","fullName":"工作台","sortCode":0,"category":"App"}""")
        val codes = menus.map { it.substringBefore('=') }
        // sortCode is the index in the vararg, so menus keep the order they were passed in.
        menus.forEachIndexed { i, m -> s.seed("menus", """{"id":"m-$phone-${codes[i]}","parentId":"m-$phone","enCode":"${codes[i]}","fullName":"${m.substringAfter('=')}","sortCode":$i,"category":"App"}""") }
        s.seed("roles", """{"id":"r-$phone","fullName":"承运商","enCode":"carrier","module":["m-$phone"${codes.joinToString("") { ",\"m-$phone-$it\"" }}]}""")
        s.seed("users", """{"id":"u-$phone","userAccount":"$phone","userName":"承运$phone","identityTyp":2,"identity":"$carrierId","roleIds":["r-$phone"]}""")
        // The token and the enCode saved below both come from this reply, so the preferences match
        // what the server issued.
        val data = Stub.smsLogin(phone)
        val token = data["token"].asString
        val app = RuntimeEnvironment.getApplication()
        Stub.pointApp()
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "phone", phone)
        RxSPTool.putString(app, "userId", "u-$phone")
        RxSPTool.putString(app, "identity", carrierId)
        RxSPTool.putString(app, "encode", data["enCode"].asString)
        RxSPTool.putInt(app, "identityType", 2)
        RxSPTool.putString(app, "appRole", "")
        // organizeBean is static, so clearing it keeps a previous test's organisations from
        // carrying over. CarrierSupplyTest waits for MainActivity to fill it again.
        AppConstant.organizeBean = null
        return token
    }
}

/** The content of the last window shown (dialogs and popups). */
fun lastWindow(): View {
    // Reads the platform's hidden list of window root views by reflection, which works because
    // Robolectric runs the real WindowManagerGlobal; last() throws when no window is attached.
    val g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<*>).last() as View
}

/**
 * Depth-first search that checks the view itself before its children and returns the first match,
 * or null when nothing in the tree has the id.
 */
fun find(v: View, id: Int): View? = if (v.id == id) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

fun row(rv: RecyclerView, pos: Int): View {
    // Scrolling repeats inside the wait because a RecyclerView has a view holder only for
    // positions that have been laid out.
    until { rv.scrollToPosition(pos); rv.findViewHolderForAdapterPosition(pos) != null }
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Opens a chooser with [trigger], picks its row [n] and confirms; answers how many rows it offered. */
fun pick(trigger: () -> View, n: Int): Int {
    trigger().performClick()
    var rv: RecyclerView? = null
    // Looks in the newest window on every attempt, since the chooser can appear after the click
    // returns. Row n must be bound before it can be clicked.
    until { rv = lastWindow().findViewById(R.id.rv_choice); rv != null && rv!!.findViewHolderForAdapterPosition(n) != null }
    rv!!.findViewHolderForAdapterPosition(n)!!.itemView.performClick()
    // tv_sure is looked up in the newest window again.
    lastWindow().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
    return rv!!.adapter!!.itemCount
}
