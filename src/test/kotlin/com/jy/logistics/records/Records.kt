package com.jy.logistics.records

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.jy.logistics.R
import com.jy.logistics.Stub
import com.jy.logistics.base.AppConstant
import com.jy.logistics.until
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** A session as an SMS login through the stand-in leaves it: identityTyp 1 driver, 2 carrier (phones 1380008..., ids r-...). */
object Records {
    fun login(phone: String, type: Int, identity: String) {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        Stub.server.seed("users", """{"id":"u-$phone","userAccount":"$phone","identityTyp":$type,"identity":"$identity"}""")
        val token = Stub.smsLogin(phone).get("token").asString
        val app = RuntimeEnvironment.getApplication()
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "phone", phone)
        RxSPTool.putString(app, "identity", identity)
        RxSPTool.putInt(app, "identityType", type)
        AppConstant.Token = token
        // MyDebounceUtils keeps the last tap across tests of a class while the fake clock restarts.
        MyDebounceUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** A tap on a button guarded by MyDebounceUtils: the fake clock first moves past its one-second window. */
    fun tap(v: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        v.performClick()
    }

    /** Confirms the option/date picker now open, at row [row] of its first column if given. */
    fun pick(row: Int = -1) {
        val d = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        fun first(v: View): NumberPicker? = v as? NumberPicker
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        if (row >= 0) first(d.window!!.decorView)!!.value = row
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // AlertDialog hands the button on through a message
    }

    /** Chooses 相册 in the open photo dialog of [a] and answers the album with a small PNG named [name]. */
    fun albumPhoto(a: Activity, name: String) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_photo).performClick()
        var album: Intent? = null
        until { shadowOf(a).nextStartedActivityForResult?.intent.also { album = it } != null }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, name)
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }
}
