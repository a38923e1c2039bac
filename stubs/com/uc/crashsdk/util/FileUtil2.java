// Stand-in for the UC crash SDK's file and context helpers.
package com.uc.crashsdk.util;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil2 {
    private static final String TAG = "FileUtil2";

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean isBufferEmpty(StringBuffer buffer) {
        return buffer == null || buffer.length() == 0;
    }

    public static long parseLongSafe(String text) {
        if (isBlank(text)) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }

    public static String getDataDir() {
        Context context = getAppContext();
        return context == null ? null : context.getApplicationInfo().dataDir;
    }

    public static String getSourceDir() {
        Context context = getAppContext();
        return context == null ? null : context.getApplicationInfo().sourceDir;
    }

    public static void syncToNative() {
    }

    public static void handleMessage(int taskId) {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /** Reads at most maxBytes from the start of the file; null when missing or unreadable. */
    public static String readFileHead(File file, int maxBytes, boolean logFailure) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[maxBytes];
            int total = 0;
            int read;
            while (total < maxBytes && (read = in.read(buffer, total, maxBytes - total)) > 0) {
                total += read;
            }
            return new String(buffer, 0, total);
        } catch (Throwable throwable) {
            if (logFailure) {
                logException(throwable);
            }
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static String readHeadString(File file) {
        return readFileHead(file, 1024, true);
    }

    /** The file's text, or the default when the file is missing or blank. */
    public static String readFileOrDefault(String path, String defaultValue, boolean trim) {
        String content = readHeadString(new File(path));
        if (isBlank(content)) {
            return defaultValue;
        }
        return trim ? content.trim() : content;
    }

    public static byte[] readFileBytes(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Throwable throwable) {
            logException(throwable);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            return true;
        } catch (Throwable throwable) {
            logException(throwable);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static void writeString(File file, String text) {
        writeBytes(file, text.getBytes());
    }

    public static void deleteRecursively(File file) {
        if (file == null) {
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
}
