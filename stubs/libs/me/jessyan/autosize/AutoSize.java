// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry here): only the members this app calls.
// No density adaptation is done (the design width would come from the manifest's design_width_in_dp): screens keep
// Android's own dp scaling.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context.getApplicationContext());
    }
}
