/*
 * Resolves a cache file or its temporary sibling in a directory, making sure the directory exists
 * first, and writes bytes at a file position. Both lookups return File objects without creating
 * the files themselves.
 */
package com.bykv.vk.openvk.component.video.media.util;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * If a plain file occupies the directory path it is deleted so the directory can be created;
     * the returned name is the key plus a fixed suffix.
     */
    public static File createTempFile(String dir, String key) {
        File tempDir = new File(dir);
        if (tempDir.isFile()) {
            tempDir.delete();
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return new File(tempDir, key +
                decrypt_string.decrypt(new int[]{30938, 244, 174, 191, 183, 170}));
    }

    /**
     * Prefers the finished file, falls back to the temporary one, and returns 0 when neither
     * exists; as a side effect the directory is created if missing.
     */
    public static long fileLength(String dir, String key) {
        File file = getFile(dir, key);
        if (file.exists()) {
            return file.length();
        }
        File tempFile = createTempFile(dir, key);
        if (tempFile.exists()) {
            return tempFile.length();
        }
        return 0;
    }

    public static File getFile(String dir, String key) {
        File tempDir = new File(dir);
        if (tempDir.isFile()) {
            tempDir.delete();
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return new File(tempDir, key);
    }

    /**
     * Errors are caught and printed; I/O errors are then rethrown. Bytes are taken from buffer index 0.
     */
    public static void writeAt(RandomAccessFile file, byte[] buffer, int offset, int length, String key) throws
            IOException {
        try {
            // offset is the position in the file, not in the buffer; throwables other than
            // IOException are printed and the call returns normally.
            file.seek(offset);
            file.write(buffer, 0, length);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (throwable instanceof IOException) {
                throw (IOException) throwable;
            }
        }
    }
}
