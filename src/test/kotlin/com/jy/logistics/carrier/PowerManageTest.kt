/*
 * Tests the carrier's sub-account screens against the stub server. Each test seeds users or roles
 * and works the screens by taps and text entry. It then reads the users collection back through
 * user to see what was saved. Deleting a sub-account is checked to unlink it from the carrier.
 * Adding one is checked to require a phone and to store exactly the tapped permission.
 */
package com.jy.logistics.carrier

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.activity.AddPeopleActivity
import com.jy.logistics.activity.PowerManageActivity
import com.jy.logistics.adapter.PowerManagePermissionAdapter
import com.jy.logistics.click
import com.jy.logistics.start
import com.jy.logistics.text
import com.jy.logistics.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PowerManageTest {
    /**
     * Returns the first users record with a matching userAccount, or null when none matches.
     */
    private fun user(phone: String): JsonObject? =
        Stub.server.records("users").map { it.asJsonObject }.firstOrNull { it["userAccount"]?.asString == phone }

    @Test fun subAccountsAreListedAndOneIsDeleted() {
        CarrierSession.login("13900050007", "c-5007")
        // Two accounts have carrierSub equal to the logged-in carrier c-5007 and one has c-57x, so
        // two rows are expected.
        Stub.server.seed("users", """[{"userAccount":"13900057001","userName":"甲","identityTyp":2,"identity":"c-5007","carrierSub":"c-5007"},
            {"userAccount":"13900057002","userName":"乙","identityTyp":2,"identity":"c-5007","carrierSub":"c-5007"},
            {"userAccount":"13900057003","userName":"丙","identityTyp":2,"identity":"c-57x","carrierSub":"c-57x"}]""")
        val a = start<PowerManageActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_role)
        until { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.jy.hypt.R.id.tv_sure).performClick()
        until { rv.adapter?.itemCount == 1 }
        // Deleting unlinks rather than removes: the record is still found, its carrierSub is now
        // an empty string, and the other sub-account keeps c-5007.
        assertEquals("", user("13900057001")!!["carrierSub"].asString)
        assertEquals("c-5007", user("13900057002")!!["carrierSub"].asString)
    }

    @Test fun newSubAccountNeedsAPhoneAndGetsTheChosenPermissions() {
        CarrierSession.login("13900050008", "c-5008")
        Stub.server.seed("roles", """[{"id":"cr-581","fullName":"运单管理","enCode":"ydgl","category":"CarrierRole"},
            {"id":"cr-582","fullName":"结算管理","enCode":"jsgl","category":"CarrierRole"}]""")
        val a = start<AddPeopleActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv_permission)
        // The elvis binds tighter than >=, so a null adapter counts as 0. At least two rows are
        // accepted rather than exactly two.
        until { rv.adapter?.itemCount ?: 0 >= 2 && rv.findViewHolderForAdapterPosition(0) != null }
        // The id of row 0 is read before the tap, so the final check does not depend on the order
        // the roles are listed in.
        val picked = (rv.adapter as PowerManagePermissionAdapter).data[0].id
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.click(R.id.tv_save)
        // Saving with an empty phone field shows this toast and leaves the screen open.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast())
        a.text(R.id.et_phone, "13900058001")
        a.text(R.id.et_name, "丁")
        // Moves the main-looper clock forward two seconds, so the second tap on save is not within
        // two seconds of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        a.click(R.id.tv_save)
        until { a.isFinishing }
        val u = user("13900058001")!!
        // The new account is linked to the logged-in carrier and holds exactly the one permission
        // that was tapped.
        assertEquals("c-5008", u["carrierSub"].asString)
        assertEquals(listOf(picked), u["roleIds"].asJsonArray.map { it.asString })
    }
}
