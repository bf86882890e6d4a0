/*
 * Runs the app from its launch intent through an SMS login and into whatever screen login opens.
 * The run seeds one driver account and reads the code that the stub server stored for its phone.
 * It then builds the next activity from the intent LoginActivity started, so it follows the app's
 * own routing instead of naming the target. snap checks that each screen drew something before it
 * saves the screen as a PNG.
 */
package com.jy.logistics

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.jy.logistics.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app from its launcher, on the server stand-in, with a PNG of each screen it shows
 * in target/screens/. `mvn -ntp test -Dtest=ProgramStart`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgramStart {
    @Test fun start() {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        val phone = "13800000099"
        Stub.server.seed("users", """{"userAccount":"$phone","identityTyp":1,"identity":"d-99"}""")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails early if the manifest's launcher entry is not LoginActivity.
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        snap(login, "1-login")
        login.text(R.id.et_phone, phone)
        login.click(R.id.tv_get_code)
        var code: String? = null
        until { Stub.server.sms(phone).also { code = it } != null }
        login.text(R.id.et_checkcode, code!!)
        login.click(R.id.tv_login)
        var next: Intent? = null
        until { shadowOf(login).nextStartedActivity.also { next = it } != null }
        // Unchecked cast of the class named by the started intent; passing that same intent keeps
        // its extras.
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        snap(main, "2-main")
    }

    private fun snap(a: Activity, name: String) {
        // Flushes pending main-looper work so that layout and posted updates are done before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val v = a.window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // At least one pixel in 200 must differ from the top-left pixel: on a 720×1280 bitmap
        // (360dp×640dp at xhdpi) that means more than 4608 pixels.
        assertTrue("$name is blank", px.count { it != px[0] } > px.size / 200)
        // mkdirs creates target/screens when it is missing; an existing PNG with the same name is
        // overwritten.
        File("target/screens/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
