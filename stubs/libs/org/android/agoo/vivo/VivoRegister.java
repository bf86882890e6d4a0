// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo, not served by any registry here): only the members
// this app calls. The vendor push service is not part of this build: registering logs that and does nothing else.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "vendor push channel not available in this build; not registered");
    }
}
