package com.jy.logistics.shared

import com.jy.logistics.Stub
import com.jy.logistics.base.AppConstant
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment

/** Logs a phone in at the stand-in by SMS code and leaves the keys a login leaves (token, organizeId). */
fun loginAs(phone: String, organizeId: String) {
    Stub.pointApp()
    Stub.server.captchaOnOff(false)
    Stub.server.seed("users", """{"userAccount":"$phone","identityTyp":1,"identity":"sh-d-$phone"}""")
    val token = Stub.smsLogin(phone).get("token").asString
    val app = RuntimeEnvironment.getApplication()
    RxSPTool.putString(app, "token", token)
    RxSPTool.putString(app, "organizeId", organizeId)
    AppConstant.Token = token
}

/** The item view at [pos] once the list has laid it out. */
fun androidx.recyclerview.widget.RecyclerView.row(pos: Int): android.view.View {
    com.jy.logistics.until { measure(1080, 1920); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(pos) != null }
    return findViewHolderForAdapterPosition(pos)!!.itemView
}
