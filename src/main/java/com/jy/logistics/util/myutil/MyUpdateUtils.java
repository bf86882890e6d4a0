/*
 * Downloads an APK from a caller-given URL through the appupdate DownloadManager, saving it under
 * a fixed file name and sending download events to the caller's listener.
 */
package com.jy.logistics.util.myutil;

import android.app.Activity;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.jy.logistics.R;

public class MyUpdateUtils {

    /**
     * The private constructor leaves only the static helper usable.
     */
    private MyUpdateUtils() {
    }

    public static void downloadAndInstall(Activity activity, String downloadUrl,OnDownloadListener onDownloadListener) {
        UpdateConfiguration configuration = new UpdateConfiguration();
        // Turns off the library's background-download toast, so download feedback comes only
        // through the supplied listener.
        configuration.setShowBgdToast(false);
        configuration.setOnDownloadListener(onDownloadListener);
        DownloadManager.getInstance(activity)
                .setApkName("xlx-wl.apk")
                .setApkUrl(downloadUrl)
                .setConfiguration(configuration)
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }
}
