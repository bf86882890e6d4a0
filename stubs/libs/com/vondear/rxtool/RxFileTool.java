// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFileTool {
    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    public static boolean cleanExternalCache(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return false;
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) ok &= deleteContents(f);
                ok &= f.delete();
            }
        }
        return ok;
    }

    /** The part of the path after the last separator. */
    public static String getFileName(String filePath) {
        if (filePath == null) return null;
        int i = filePath.lastIndexOf(File.separator);
        return i == -1 ? filePath : filePath.substring(i + 1);
    }

    /** Writes the stream to the file (parent folders are made) and closes it; false on an I/O error. */
    public static boolean saveFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
