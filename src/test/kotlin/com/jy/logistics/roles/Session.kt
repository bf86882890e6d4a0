package com.jy.logistics.roles

import com.jy.logistics.Stub
import com.jy.logistics.base.AppConstant
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment

/** Logs a seeded phone in at the stand-in (SMS code) and leaves the session keys a login leaves, plus appRole. */
object Session {
    fun login(phone: String, appRole: String, organizeId: String = "ro-org") {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        val data = Stub.smsLogin(phone)
        val app = RuntimeEnvironment.getApplication()
        val token = data.get("token").asString
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "userId", data.getAsJsonObject("userInfo").get("userId")?.asString ?: "")
        RxSPTool.putString(app, "organizeId", organizeId)
        RxSPTool.putString(app, "appRole", appRole)
        AppConstant.Token = token
    }
}

/** The item view at [pos] once the list has laid it out. */
fun androidx.recyclerview.widget.RecyclerView.row(pos: Int): android.view.View {
    com.jy.logistics.until { measure(1080, 1920); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(pos) != null }
    return findViewHolderForAdapterPosition(pos)!!.itemView
}
