// Stand-in for the Kuaishou ad SDK's file helper (copy, delete, directory and existence checks).
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class FileUtils2 {
    public FileUtils2() {
    }

    public static void copyAsset(Context context, String assetName, File dst) {
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, dst);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src)) {
            copy(in, dst);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void copy(InputStream in, File dst) throws IOException {
        prepareFile(dst);
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void delete(File file) {
        if (file != null) {
            deleteRecursively(file);
        }
    }

    public static void delete(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void ensureDir(File dir) {
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static void ensureDirectory(File dir) {
        ensureDir(dir);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static void prepareFile(File file) {
        if (file != null) {
            ensureDir(file.getParentFile());
        }
    }
}
