// Stand-in for the Kuaishou ad SDK class IoUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(android.database.Cursor p0) {}
    public static void closeQuietly(java.io.BufferedInputStream p0) {}
    public static void closeQuietly(java.io.ByteArrayInputStream p0) {}
    public static void closeQuietly(java.io.ByteArrayOutputStream p0) {}
    public static void closeQuietly(java.io.Closeable p0) {}
    public static void closeQuietly(java.io.FileOutputStream p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.ObjectInputStream p0) {}
    public static void closeQuietly(java.io.ObjectOutputStream p0) {}
    public static void closeQuietly(java.io.OutputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPInputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPOutputStream p0) {}
    public static void closeQuietly(java.util.zip.ZipFile p0) {}
    public static void closeQuietly(java.util.zip.ZipInputStream p0) {}
    public static void disconnectQuietly(java.net.HttpURLConnection p0) {}
}
