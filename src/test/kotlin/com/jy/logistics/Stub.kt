package com.jy.logistics

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vondear.rxtool.RxSPTool
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The server stand-in, started once per test JVM on a free loopback port. */
object Stub {
    val server: StubServer by lazy { StubServer.start(0) }
    val url: String get() = "http://127.0.0.1:${server.port()}/"

    /** Points the app at the stand-in through its own "baseurl" setting, and skips the first-run privacy dialog. */
    fun pointApp() {
        val app = RuntimeEnvironment.getApplication()
        RxSPTool.putString(app, "baseurl", url)
        RxSPTool.putBoolean(app, "isFirst", true)
        RxSPTool.putBoolean(app, "checkPrivate", true)
    }

    /** An SMS login through the stand-in's API: asks for the code, logs in with it, and answers the login's data (token, enCode, userInfo). */
    fun smsLogin(phone: String): JsonObject {
        call("GET", "api/permission/Users/captcha/2/$phone", null)
        val body = """{"account":"$phone","captcha":"${server.sms(phone)}"}"""
        return JsonParser.parseString(call("POST", "api/oauth/Login", body)).asJsonObject.getAsJsonObject("data")
    }

    /** One HTTP request to the stand-in's API; answers the body as text. */
    private fun call(method: String, path: String, json: String?): String {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}

/** Runs the main looper until [cond] holds (network answers arrive from other threads). */
fun until(timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out; last toast: ${ShadowToast.getTextOfLatestToast()}" }
        Thread.sleep(20)
    }
}

inline fun <reified T : Activity> start(): T = Robolectric.buildActivity(T::class.java).setup().get()

fun Activity.text(id: Int, value: String) { findViewById<TextView>(id).text = value }
fun Activity.click(id: Int) { findViewById<View>(id).performClick() }
fun Activity.startedClass(): String? = shadowOf(this).peekNextStartedActivity()?.component?.className
