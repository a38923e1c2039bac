package com.vivo.mobilead.cache;

import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Utilities and constants for operating with IO objects.
 */
public final class IoUtils {

    /**
     * The only charset accepted by {@link LineReader}.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{57391, 122, 124, 2, 110, 124, 108, 102, 102}));

    static {
        // The result is discarded. If the charset is unsupported, Charset.forName throws and class
        // initialization fails.
        Charset.forName(decrypt_string.decrypt(new int[]{63652, 241, 240, 226, 137, 156}));
    }

    /**
     * Deletes the contents of {@code dir}. Throws an IOException if any file
     * could not be deleted, or if {@code dir} is not a readable directory.
     */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{38773, 27, 26, 1, 85, 20, 85, 7, 16, 20, 17, 20, 23, 25, 16, 85, 17, 28, 7, 16, 22, 1, 26, 7, 12, 79, 85}) + dir);
        }
        // Deletion is depth-first and stops at the first failure, leaving the remaining files. dir
        // itself is kept.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException(decrypt_string.decrypt(new int[]{39212, 74, 77, 69, 64, 73, 72, 12, 88, 67, 12, 72, 73, 64, 73, 88, 73, 12, 74, 69, 64, 73, 22, 12}) + file);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {

        }
    }
}
