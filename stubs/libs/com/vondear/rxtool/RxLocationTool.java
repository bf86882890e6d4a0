// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.location.LocationManager;

public class RxLocationTool {
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
