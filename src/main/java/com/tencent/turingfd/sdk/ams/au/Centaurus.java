/*
 * Two scans that report file paths as strings. findMatchingFile lists one fixed directory and
 * returns the absolute path of the first entry whose name contains a fixed substring, or a fixed
 * fallback string. collectPaths reads a text file line by line, keeps the paths filterLine
 * accepts, drops those matching any Virgo.excludedPatterns entry, and joins up to eight of the
 * rest with a separator. filterLine keeps only lines with one of two suffixes whose path starts
 * with a fixed prefix and is not under the app's own package-based prefixes or native library
 * directory. Read errors are swallowed, so a failed read looks like finding nothing.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

public class Centaurus {
    /**
     * An unreadable directory, no matching name, or any Throwable all produce the same fallback
     * string.
     */
    public static String findMatchingFile() {
        String dirPath = decrypt_string.decrypt(new int[]{14890, 5, 89, 83, 89, 94, 79, 71, 5, 70, 67, 72});
        try {
            File sourceDir = new File(dirPath);
            if (!sourceDir.canRead()) {
                return decrypt_string.decrypt(new int[]{2537});
            }

            File[] listFiles = sourceDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be listed; the
            // loop then throws and the catch turns that into the fallback.
            for (File file : listFiles) {
                String namePart = decrypt_string.decrypt(new int[]{62044, 46, 51, 63, 55, 63, 52, 53, 44});
                if (file.getName().contains(namePart)) {
                    return file.getAbsolutePath();
                }
            }


            return decrypt_string.decrypt(new int[]{2537});
        } catch (Throwable th) {
        }
        return decrypt_string.decrypt(new int[]{2537});
    }

    public static String collectPaths(Context context) {
        System.currentTimeMillis();
        // The set removes duplicate paths, but its iteration order is not defined, so which eight
        // paths are reported can vary.
        HashSet paths = new HashSet();

        BufferedReader reader = null;
        try {
            String packageName = context.getPackageName();
            Pattern vxPkg = Pattern.compile(decrypt_string.decrypt(new int[]{9265, 111, 30, 85, 80, 69, 80, 30, 68,
                    66, 84, 67, 30, 109, 85, 26, 30}) + packageName);
            String nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
            String inputPath = StringConstants.decode(StringConstants.inputFile);

            // An exception while reading stops the loop but keeps every path collected so far; the
            // reader is closed after the try either way.
            reader = new BufferedReader(new FileReader(inputPath));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                String entry = filterLine(line, packageName, vxPkg, nativeLibDir);
                if (entry != null) {
                    paths.add(entry);
                }
            }


        } catch (Throwable th) {
        }
        Ara.closeQuietly(reader);

        Iterator<String> iter;
        String path;
        // 去除黑名单中的路径
        Pattern[] patterns = Virgo.excludedPatterns();
        iter = paths.iterator();
        while (iter.hasNext()) {
            path = iter.next();
            // The break stops after the first matching pattern, since a second iter.remove on the
            // same element would throw IllegalStateException.
            for (Pattern p : patterns) {
                if (p.matcher(path).find()) {
                    iter.remove();
                    break;
                }
            }
        }

        // 最多只展示其中的8个
        if (paths.size() > 0) {
            int count = 0;
            StringBuilder sb = new StringBuilder();
            iter = paths.iterator();
            while (iter.hasNext()) {
                String entry = iter.next();
                count++;
                sb.append(entry);
                // With ten paths, entries one to eight are appended with seven separators between
                // them and the loop stops; with three, hasNext prevents a trailing separator.
                if (count >= 8) {
                    break;
                }
                if (iter.hasNext()) {
                    sb.append(decrypt_string.decrypt(new int[]{56775, 152}));
                }
            }
            return sb.toString();
        } else {
            // Reached when nothing was read or every path was filtered out.
            return decrypt_string.decrypt(new int[]{5088});
        }
    }

    // 返回通过全部过滤条件的路径，否则返回 null
    public static String filterLine(String line, String packageName, Pattern vxPkg, String nativeLibDir) {
        // The second suffix is tested only when the first fails, so at most one flag is true and
        // later checks depend on which one matched.
        boolean matchesFirstSuffix = line.endsWith(decrypt_string.decrypt(new int[]{31636, 186, 231, 251}));
        boolean matchesSecondSuffix = false;
        if (!matchesFirstSuffix && line.endsWith(decrypt_string.decrypt(new int[]{36591, 193, 133, 142, 157}))) {
            matchesSecondSuffix = true;
        }

        if (!matchesFirstSuffix && !matchesSecondSuffix) {
            return null;
        }

        // 47 is '/', so the path runs from the first slash to the end of the line; a line without
        // a slash is rejected.
        int end = line.indexOf(47);
        if (end == -1) {
            return null;
        }

        String path = line.substring(end).trim();
        if (!path.startsWith(decrypt_string.decrypt(new int[]{17270, 89, 18, 23, 2, 23, 89}))) {
            return null;
        }

        // The native library directory is excluded only for lines that matched the first suffix.
        if (matchesFirstSuffix && nativeLibDir != null && path.startsWith(nativeLibDir)) {
            return null;
        }

        // Prefix A is a fixed string, the package name and another fixed string; it is reused
        // below to build the canonical path check.
        String safeLuckyPrefix_A = decrypt_string.decrypt(new int[]{12524, 195, 136, 141, 152, 141, 195, 136, 141, 152, 141, 195}) + packageName + decrypt_string.decrypt(new int[]{23925, 90});
        if (path.startsWith(safeLuckyPrefix_A)) {
            return null;
        }

        String safeLuckyPrefix_B = decrypt_string.decrypt(new int[]{17429, 58, 113, 116, 97, 116, 58, 116, 101, 101, 58}) + packageName;
        if (path.startsWith(safeLuckyPrefix_B)) {
            return null;
        }

        if (vxPkg.matcher(path).find()) {
            return null;
        }

        // Comparing against a canonical path lets a path that reaches the same place through
        // symlinks still match; if resolution fails, local stays null and the line is rejected.
        if (matchesFirstSuffix) {
            String params = decrypt_string.decrypt(new int[]{38640, 156, 153, 146});
            File file = new File(safeLuckyPrefix_A + params);
            String local = null;
            try {
                local = file.getCanonicalPath();
            } catch (IOException ioe) {
            }

            if (local == null || path.startsWith(local)) {
                return null;
            }
        }

        return path;
    }
}
