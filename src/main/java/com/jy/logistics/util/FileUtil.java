/*
 * Reads a whole file into memory by copying it in 1024-byte chunks into a ByteArrayOutputStream,
 * which is presized to the file's length.
 */
package com.jy.logistics.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {
    public static byte[] readFileByBytes(String filename) throws IOException {
        File file = new File(filename);

        // A missing file fails fast with FileNotFoundException, using the path as its message.
        if (!file.exists()) {
            throw new FileNotFoundException(filename);
        }

        // The file length is cast to int. For a file over Integer.MAX_VALUE bytes it can wrap
        // negative, and the constructor then throws IllegalArgumentException.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((
                int) file.length());
        BufferedInputStream in = null;

        try {
            in = new BufferedInputStream(new FileInputStream(file));
            short bufSize = 1024;
            byte[] buffer = new byte[bufSize];
            int len1;

            while (-1 != (len1 = in.read(buffer, 0, bufSize))) {
                bos.write(buffer, 0, len1);
            }

            return bos.toByteArray();
        } catch (IOException e) {
            // A read failure is rethrown unchanged, after the finally block has closed both
            // streams.
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }
}
