package com.jy.logistics.shared

import android.content.Intent
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.maps.LocationSource
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.AmapLocationDialogActivity
import com.jy.logistics.msg.AmapLocationCheckMsg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Is my position inside the circle "lng,lat,radius" the H5 page asks about (JS isInner)? The position comes from the test. */
@RunWith(RobolectricTestRunner::class)
class AmapLocationCheckTest {
    private fun answer(lat: Double, lng: Double, button: Int): AmapLocationCheckMsg {
        val a = Robolectric.buildActivity(AmapLocationDialogActivity::class.java,
            Intent().putExtra("address", "113.62,34.75,500")).setup().get()
        a.activate(LocationSource.OnLocationChangedListener { })   // what the map does once the location source is set
        a.onLocationChanged(AMapLocation("gps").apply { latitude = lat; longitude = lng })
        var got: AmapLocationCheckMsg? = null
        val me = Any()
        RxBus.getDefault().subscribe(me, object : RxBus.Callback<AmapLocationCheckMsg>() {
            override fun onEvent(t: AmapLocationCheckMsg) { got = t }
        })
        a.findViewById<View>(button).performClick()
        RxBus.getDefault().unregister(me)
        assertEquals(true, a.isFinishing)
        return got!!
    }

    @Test fun insideOutsideAndCancel() {
        assertEquals(true, answer(34.752, 113.62, R.id.tv_sure).isContains)     // about 220 m from the centre
        assertEquals(false, answer(34.76, 113.62, R.id.tv_sure).isContains)     // about 1.1 km
        assertEquals("cancel", answer(34.752, 113.62, R.id.tv_cancel).cancelOrSure)
    }
}
