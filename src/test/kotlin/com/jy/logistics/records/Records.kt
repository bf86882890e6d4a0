package com.jy.logistics.records

import com.google.gson.JsonParser
import com.jy.logistics.Stub
import com.jy.logistics.base.AppConstant
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** A session as an SMS login through the stand-in leaves it: identityTyp 1 driver, 2 carrier (phones 1380008..., ids r-...). */
object Records {
    fun login(phone: String, type: Int, identity: String) {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        Stub.server.seed("users", """{"id":"u-$phone","userAccount":"$phone","identityTyp":$type,"identity":"$identity"}""")
        call("GET", "api/permission/Users/captcha/2/$phone", null)
        val token = JsonParser.parseString(call("POST", "api/oauth/Login", """{"account":"$phone","captcha":"${Stub.server.sms(phone)}"}"""))
            .asJsonObject.getAsJsonObject("data").get("token").asString
        val app = RuntimeEnvironment.getApplication()
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "phone", phone)
        RxSPTool.putString(app, "identity", identity)
        RxSPTool.putInt(app, "identityType", type)
        AppConstant.Token = token
    }

    private fun call(method: String, path: String, body: String?): String {
        val c = URL(Stub.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }
}
