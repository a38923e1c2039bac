/*
 * Builds file paths under an app-private cache directory, creates a marker file there, reads a
 * query parameter or a last-path-segment prefix from URLs, and extracts zip archives. getCacheDir
 * is the shared root: it takes the base directory from getBaseDir, appends a fixed decoded folder
 * name and creates it if missing, and every path helper concatenates onto its result. unzip checks
 * each entry with isInsideDir before writing anything and stops the whole extraction at the first
 * entry that resolves outside the target directory.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class WebViewCacheFiles {
    /**
     * name is appended as is, so it may carry its own subdirectories; the returned path is not
     * created here.
     */
    public static String getFilePath(Context context, String name) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + name;
    }

    /**
     * Like getFilePath but with a fixed decoded suffix added right after name, so name "a" becomes
     * the cache directory, a separator, "a" and then that suffix.
     */
    public static String getSuffixedFilePath(Context context, String name) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + name + decrypt_string.decrypt(new int[]{
                13330, 60, 104, 123, 98
        });
    }

    /**
     * Produces exactly the same string as getFilePath for the same arguments.
     */
    public static String getDirFilePath(Context context, String name) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + name;
    }

    /**
     * Places a fixed file name inside the subdirectory dirName of the cache directory.
     */
    public static String getSubDirFilePath(Context context, String dirName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        String separator = File.separator;
        // Neither dirName nor the final file is created here; only the cache directory itself is
        // made, by getCacheDir.
        return cacheDir + separator + dirName + separator + decrypt_string.decrypt(new int[]{
                41483, 84, 102, 106, 101, 98, 109, 110, 120, 127, 84, 37, 97, 120, 100, 101
        });
    }

    /**
     * Prefers Context.getFilesDir(); only when that returns null is a path built from fixed
     * decoded text around the package name.
     */
    private static File getBaseDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            return filesDir;
        }
        return new File(decrypt_string.decrypt(new int[]{
                17462, 25, 82, 87, 66, 87, 25, 82, 87, 66, 87, 25
        }) + context.getPackageName() + decrypt_string.decrypt(new int[]{
                1234, 253, 180, 187, 190, 183, 253
        }));
    }

    /**
     * Creates the directory as a side effect of every call when it is missing; the mkdirs result
     * is ignored, so the path is returned even if creation failed.
     */
    private static String getCacheDir(Context context) {
        String path = getBaseDir(context) + File.separator + decrypt_string.decrypt(new int[]{
                42341, 10, 3, 3, 9, 12, 11, 0, 21, 4, 6, 14, 4, 2, 0
        });
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static File getOrCreateMarkerFile(Context context) throws IOException {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        // Repeats the directory creation attempt; the boolean result of ensureDir is ignored.
        ensureDir(cacheDir);
        File file = new File(cacheDir, decrypt_string.decrypt(new int[]{
                27523, 243, 226, 224, 232, 226, 228, 230, 202, 237, 231, 230, 251, 173, 233, 240, 236, 237
        }));
        // An existing file is returned unchanged and not truncated, so repeated calls hand back
        // the same file.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Reads one fixed-name query parameter through Uri.parse; an absent parameter gives null,
     * while any Throwable, such as the UnsupportedOperationException getQueryParameter throws for
     * an opaque URI, is logged and replaced by a fixed decoded value.
     */
    public static String getUriQueryParam(String url) {
        // Built before the try so the catch can log it; a null url is concatenated as the text
        // "null".
        String errorMessage = decrypt_string.decrypt(new int[]{
                15980, 11, 9, 24, 63, 15, 9, 2, 9, 37, 8, 76, 56, 4, 5, 31, 76, 5, 31, 2, 75, 24, 76, 13, 76, 4, 5, 9, 30, 13, 30, 15, 4, 5, 15, 13, 0, 76, 57, 62, 37, 76, 25, 30, 0, 76, 5, 31, 76
        }) + url;
        try {
            return Uri.parse(url).getQueryParameter(decrypt_string.decrypt(new int[]{
                    15879, 116, 100, 98, 105, 98, 78, 99
            }));
        } catch (Throwable th) {
            Logger2.e(decrypt_string.decrypt(new int[]{
                            38759, 47, 30, 5, 21, 14, 3, 33, 14, 11, 2, 50, 19, 14, 11, 20
                    }),
                    errorMessage);
            return decrypt_string.decrypt(new int[]{
                    13500
            });
        }
    }

    /**
     * Returns the part of the last path segment before the first occurrence of a fixed marker,
     * e.g. with marker M the segment "xyzMrest" gives "xyz"; with no segments, an empty last
     * segment, no marker or an exception, the fixed default in prefix is returned.
     */
    public static String getPathSegmentPrefix(String url) {
        String marker = decrypt_string.decrypt(new int[]{
                54901, 91, 15, 28, 5
        });
        String prefix = decrypt_string.decrypt(new int[]{
                48531
        });
        try {
            List pathSegments = Uri.parse(url).getPathSegments();
            String lastSegment = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                // An empty segment list leaves lastSegment null, which the emptiness check below
                // rejects.
                lastSegment = (String) pathSegments.get(pathSegments.size() - 1);
            }
            if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains(marker)) {
                prefix = lastSegment.substring(0, lastSegment.indexOf(marker));
            }
        } catch (Throwable th) {
            Logger2.e(decrypt_string.decrypt(new int[]{
                            21180, 244, 197, 222, 206, 213, 216, 250, 213, 208, 217, 233, 200, 213, 208, 207
                    }),
                    decrypt_string.decrypt(new int[]{
                            13616, 87, 85, 68, 106, 89, 64, 126, 81, 93, 85, 16, 100, 88, 89, 67, 16, 89, 67, 94, 23, 68, 16, 81, 16, 88, 89, 85, 66, 81, 66, 83, 88, 89, 83, 81, 92, 16, 101, 98, 121, 16, 69, 66, 92, 16, 89, 67, 16
                    }) + url);
        }
        return prefix;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test, and the appended
     * separator stops a sibling such as "/data/out2" from counting as inside "/data/out"; a path
     * equal to dir counts as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(dirPath)) {
            return true;
        }
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Returns true whenever the path already exists, even when it is a regular file rather than a
     * directory.
     */
    private static boolean ensureDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Extracts zip zipPath into directory targetDir. Existing files are overwritten.
     */
    public static void unzip(Context context, String zipPath, String targetDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry != null) {
                String name = nextEntry.getName();
                // stop on entries that resolve outside the target directory
                if (isInsideDir(new File(targetDir), new File(targetDir + File.separator + name))) {
                    if (nextEntry.isDirectory()) {
                        // Directory entries whose name contains a fixed decoded string are
                        // skipped; the others are created after dropping the last character, which
                        // for a zip directory entry is its trailing "/".
                        if (name.contains(decrypt_string.decrypt(new int[]{
                                4925, 19, 19, 18
                        }))) {
                        } else {
                            new File(targetDir + File.separator + name.substring(0, name.length() - 1)).mkdirs();
                        }
                    } else {
                        File file = new File(targetDir + File.separator + name);
                        if (!file.exists()) {
                            // Parent folders are created here because an archive may list a file
                            // before, or without, an entry for its folder.
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        // Opening a FileOutputStream truncates an existing file, which is how
                        // earlier content gets overwritten.
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Copies in 1024-byte chunks; read returns -1 at the end of the current
                        // entry, not of the archive, after which the outer loop moves on to the
                        // next entry.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = zipInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            fileOutputStream.flush();
                        }
                        IoUtils.closeQuietly(fileOutputStream);
                    }
                } else {
                    // Files extracted before the rejected entry stay on disk, and all later
                    // entries are left unread.
                    IoUtils.closeQuietly(zipInputStream);
                    return;
                }
            } else {
                IoUtils.closeQuietly(zipInputStream);
                return;
            }
        }
    }
}
