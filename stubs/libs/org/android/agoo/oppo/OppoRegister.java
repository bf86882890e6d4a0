// Stand-in for Umeng's oppo push channel (org.android.agoo.oppo, not served by any registry here): only the members
// this app calls. The vendor push service is not part of this build: registering logs that and does nothing else.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "vendor push channel not available in this build; not registered");
    }
}
