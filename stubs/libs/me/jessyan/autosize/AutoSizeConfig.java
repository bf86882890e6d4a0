// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry here): only the members this app calls.
package me.jessyan.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Context context;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
        this.context = context;
    }

    /** Accepted for the call chain; no adaptation is done (see AutoSize). */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        return this;
    }

    /** Accepted for the call chain; no adaptation is done (see AutoSize). */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        return this;
    }

    private DisplayMetrics metrics() {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** Screen height in pixels. */
    public int getScreenHeight() {
        return metrics().heightPixels;
    }
}
