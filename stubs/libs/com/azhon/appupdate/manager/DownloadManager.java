// Stand-in for AppUpdate (com.azhon.appupdate, not served by any registry here): only the members this app calls.
// The library's download service (notification, APK download, install) is not part of this build: download()
// answers through the listener with start() and then error(), on the main thread, so the app shows its retry state.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.IOException;

public final class DownloadManager {
    private static DownloadManager instance;
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Accepted for the call chain (the notification icon); no notification is shown. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        OnDownloadListener listener = configuration == null ? null : configuration.getOnDownloadListener();
        if (listener == null) return;
        String what = apkName + " from " + apkUrl;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.start();
            listener.error(new IOException("app update download is not available in this build: " + what));
        });
    }
}
