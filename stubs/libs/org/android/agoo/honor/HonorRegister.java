// Stand-in for Umeng's honor push channel (org.android.agoo.honor, not served by any registry here): only the members
// this app calls. The vendor push service is not part of this build: registering logs that and does nothing else.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public class HonorRegister {
    public static void register(Context context) {
        Log.i("HonorRegister", "vendor push channel not available in this build; not registered");
    }
}
