/*
 * Shared helpers for the site tests. Site.login seeds an organisation and a user on Stub.server,
 * logs in by SMS and writes the token and account fields into RxSPTool prefs. Site.intent builds
 * activity intents, and Site.rec reads back one stored record by id. The RecyclerView extensions
 * lay a list out in a fixed frame so that a row's view holder exists before it is read or clicked.
 */
package com.jy.logistics.sites

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jy.logistics.Stub
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment

/** A plant-side account (gate guard, dock caller, filling operator) logged in at the stand-in as LoginActivity leaves it. */
object Site {
    /**
     * The single organisation id, written into the seeded organisation, the user's organizeIds,
     * the organizeId pref and the seeds of the tests.
     */
    const val ORG = "org-site"

    fun login(phone: String, appRole: String): String {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        Stub.server.seed("organizes", """{"id":"$ORG","fullName":"新乡站","relation":true}""")
        // The user id is u-<phone>, the same value stored as userId below, which is also the value
        // the seeded railing userIds list.
        Stub.server.seed("users", """{"id":"u-$phone","userAccount":"$phone","userName":"员工$phone","identityTyp":4,"organizeIds":["$ORG"]}""")
        // The smsLogin JSON answer has to carry a token; without one, the asString read fails.
        val token = Stub.smsLogin(phone).get("token").asString
        val app = RuntimeEnvironment.getApplication()
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "phone", phone)
        RxSPTool.putString(app, "userId", "u-$phone")
        RxSPTool.putString(app, "organizeId", ORG)
        RxSPTool.putInt(app, "identityType", 4)
        RxSPTool.putString(app, "appRole", appRole)
        return token
    }

    fun intent(cls: Class<*>, vararg extras: Pair<String, Any>): Intent {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        // Int is matched before Serializable so it goes through the int overload. Strings take the
        // Serializable branch, and values of any other type are dropped without error.
        for ((k, v) in extras) when (v) {
            is Int -> i.putExtra(k, v)
            is java.io.Serializable -> i.putExtra(k, v)
        }
        return i
    }

    /**
     * Scans the whole collection. Records without an id are skipped by the null-safe read, and
     * first() throws if no record has that id.
     */
    fun rec(c: String, id: String): JsonObject = Stub.server.records(c).map { it.asJsonObject }.first { it["id"]?.asString == id }
}

fun RecyclerView.rowText(pos: Int, id: Int): String {
    // Zero measure specs are UNSPECIFIED. The first layout creates holders, and the second pass
    // after scrollToPosition brings row pos into the frame, so the lookup below does not come back
    // null.
    measure(0, 0); layout(0, 0, 1080, 5000)
    scrollToPosition(pos); measure(0, 0); layout(0, 0, 1080, 5000)
    return findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.TextView>(id).text.toString()
}

/** Lays out [rv] and clicks the child view [id] of row [pos] (or the row itself). */
fun RecyclerView.clickRow(pos: Int, id: Int = 0) {
    // Uses the same two-pass layout as rowText. An id of 0 means the row view itself is clicked,
    // since generated resource ids are never 0.
    measure(0, 0); layout(0, 0, 1080, 5000); scrollToPosition(pos); measure(0, 0); layout(0, 0, 1080, 5000)
    val row = findViewHolderForAdapterPosition(pos)!!.itemView
    (if (id == 0) row else row.findViewById(id)).performClick()
}

