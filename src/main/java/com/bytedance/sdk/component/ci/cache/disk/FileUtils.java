/*
 * Helpers for the disk cache: depth-first removal of a directory's contents, and the charsets used
 * for store text. LineReader accepts only REQUIRED_CHARSET.
 */
package com.bytedance.sdk.component.ci.cache.disk;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {

    /**
     * Deletes everything inside the directory but keeps the directory passed in, descending into
     * each subdirectory first so it is empty before its own delete. Throws if a path cannot be
     * listed or any delete fails; anything already deleted stays gone.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{41308, 50, 51, 40, 124, 61, 124, 46, 57, 61, 56, 61, 62, 48, 57, 124, 56, 53, 46, 57, 63, 40, 51, 46, 37, 102, 124}) + file);
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteRecursively(f);
            }

            if (!f.delete()) {
                throw new IOException(decrypt_string.decrypt(new int[]{9722, 156, 155, 147, 150, 159, 158, 218, 142, 149, 218, 158, 159, 150, 159, 142, 159, 218, 156, 147, 150, 159, 192, 218}) + f);
            }
        }
    }

    public static final Charset REQUIRED_CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{9777, 100, 98, 28, 112, 98, 114, 120, 120}));

    public static final Charset FALLBACK_CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{31830, 3, 2, 16, 123, 110}));
}
