/*
 * Sets up a logged-in driver for Robolectric tests. login seeds the account and driver records and
 * performs an SMS login against the stub server. It writes the returned token and identity into
 * the app's shared preferences and AppConstant, grants location permissions and turns GPS on. gps
 * flips the shadow GPS provider, which is how tests switch the app's GPS check on and off. fix
 * builds a location at given coordinates.
 */
package com.jy.logistics.driver

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocation
import com.jy.logistics.Stub
import com.jy.logistics.base.AppConstant
import com.jy.logistics.util.ALCTTool
import com.vondear.rxtool.RxSPTool
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A driver session as an SMS login through the stand-in leaves it, and the device state the driver screens read. */
object Driver {
    fun login(phone: String, driverId: String): String {
        Stub.pointApp()
        Stub.server.captchaOnOff(false)
        // Both records are seeded before smsLogin runs. The driver's identityNo is the code that
        // the unload calls in the bridge tests send.
        Stub.server.seed("users", """{"id":"u-$phone","userAccount":"$phone","userName":"司机$phone","identityTyp":1,"identity":"$driverId"}""")
        Stub.server.seed("drivers", """{"id":"$driverId","mobile":"$phone","driverName":"司机$phone","identityNo":"410000199001010011","examineCode":2,"taxRegistrationNeed":1}""")
        val token = Stub.smsLogin(phone).get("token").asString
        val app = RuntimeEnvironment.getApplication()
        // The session goes into preferences and AppConstant.Token. encode "driver" and
        // identityType 1 match the identityTyp 1 on the seeded user.
        RxSPTool.putString(app, "token", token)
        RxSPTool.putString(app, "phone", phone)
        RxSPTool.putString(app, "identity", driverId)
        RxSPTool.putString(app, "encode", "driver")
        RxSPTool.putInt(app, "identityType", 1)
        AppConstant.Token = token
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps(true)
        return token
    }

    fun gps(on: Boolean) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is switched; other providers are left as they are.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
    }

    /** An AMap fix as the home's location listener receives it (also cached for the ALCT calls). */
    fun fix(lat: Double, lng: Double): AMapLocation {
        val l = AMapLocation("gps")
        l.latitude = lat
        l.longitude = lng
        l.address = "河南省新乡市"
        ALCTTool.getLocation(RuntimeEnvironment.getApplication(), l)
        return l
    }
}
