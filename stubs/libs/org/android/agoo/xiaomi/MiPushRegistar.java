// Stand-in for Umeng's xiaomi push channel (org.android.agoo.xiaomi, not served by any registry here): only the members
// this app calls. The vendor push service is not part of this build: registering logs that and does nothing else.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String xiaomiId, String xiaomiKey, boolean checkManifest) {
        Log.i("MiPushRegistar", "vendor push channel not available in this build; not registered");
    }
}
