// Stand-in for Umeng's huawei push channel (org.android.agoo.huawei, not served by any registry here): only the members
// this app calls. The vendor push service is not part of this build: registering logs that and does nothing else.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        Log.i("HuaWeiRegister", "vendor push channel not available in this build; not registered");
    }
}
