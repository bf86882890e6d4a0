// Stand-in for AppUpdate (com.azhon.appupdate, not served by any registry here): only the members this app calls.
// download() fetches the file at the APK address into the app's external cache dir (else its cache dir) under the
// APK name, on a worker thread, and answers through the listener on the main thread: start(), downloading(max,
// progress) as bytes arrive, then done(file); error() only when the download fails. No notification is shown and
// nothing is installed: installing stays the app's own call.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {
    private static DownloadManager instance;
    private Context context;
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext();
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
        Handler main = new Handler(Looper.getMainLooper());
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String url = apkUrl;
        main.post(listener::start);
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + c.getResponseCode() + " for " + url);
                }
                int max = c.getContentLength();
                int done = 0;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int progress = done;
                        main.post(() -> listener.downloading(max, progress));
                    }
                } finally {
                    c.disconnect();
                }
                main.post(() -> listener.done(apk));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.error(e));
            }
        }, "appupdate-download").start();
    }
}
