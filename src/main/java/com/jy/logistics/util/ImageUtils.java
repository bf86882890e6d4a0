package com.jy.logistics.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.jy.logistics.util.image.FilePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files taken with the camera or picked from the gallery.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1600;

    /**
     * Rewrites the photo at path in place as an upright JPEG of at most MAX_SIDE pixels a side, so
     * that OCR and upload, which both read this file afterwards, get a small upright image. A
     * missing file or one that is not an image is left as it is.
     */
    public static void afterOpenCamera(String path, Context context) {
        if (path == null || !new File(path).isFile()) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            if (side <= 0) {
                return;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return;
            }
            int degrees = 0;
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            try (OutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File path of a picked image: the path itself for a file Uri; for a content Uri the media
     * store's file when it is readable, otherwise a copy in the cache. Null when nothing can be read.
     */
    public static String getPath(Uri uri, Context context) {
        if (uri == null || context == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String copy = FilePath.getCacheImageFilePath();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Uri a chooser returned, or null.
     */
    public static Uri getUri(Intent intent, Context context) {
        return intent == null ? null : intent.getData();
    }
}
