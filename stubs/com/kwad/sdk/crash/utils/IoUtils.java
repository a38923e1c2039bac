// Stand-in for the Kuaishou ad SDK class IoUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(android.database.Cursor cursor) {}
    public static void closeQuietly(java.io.BufferedInputStream stream) {}
    public static void closeQuietly(java.io.ByteArrayInputStream stream) {}
    public static void closeQuietly(java.io.ByteArrayOutputStream stream) {}
    public static void closeQuietly(java.io.Closeable closeable) {}
    public static void closeQuietly(java.io.FileOutputStream stream) {}
    public static void closeQuietly(java.io.InputStream stream) {}
    public static void closeQuietly(java.io.ObjectInputStream stream) {}
    public static void closeQuietly(java.io.ObjectOutputStream stream) {}
    public static void closeQuietly(java.io.OutputStream stream) {}
    public static void closeQuietly(java.util.zip.GZIPInputStream stream) {}
    public static void closeQuietly(java.util.zip.GZIPOutputStream stream) {}
    public static void closeQuietly(java.util.zip.ZipFile zipFile) {}
    public static void closeQuietly(java.util.zip.ZipInputStream stream) {}
    public static void disconnectQuietly(java.net.HttpURLConnection connection) {}
}
