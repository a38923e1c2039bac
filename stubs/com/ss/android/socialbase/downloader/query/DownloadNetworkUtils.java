// Stand-in for the Pangle downloader's DownloadNetworkUtils.
package com.ss.android.socialbase.downloader.query;

import com.ss.android.socialbase.downloader.model.OutputFile;
import java.io.File;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import com.ss.android.socialbase.downloader.depend.DownloadFinishCallback;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

public class DownloadNetworkUtils {
    public static boolean isNetworkConnected(Context p0) {
        android.net.NetworkInfo info = activeNetwork(p0);
        return info != null && info.isConnected();
    }

    private static android.net.NetworkInfo activeNetwork(Context context) {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isNetworkException(BaseException p0) {
        return false;
    }

    public static CharSequence getProcessName(Application p0) {
        return null;
    }

    public static boolean isMd5StatusOk(int p0) {
        return false;
    }

    public static boolean isNetworkAvailable(Context p0) {
        return isNetworkConnected(p0);
    }

    public static boolean isDownloadedFileValid(DownloadInfo p0) {
        return false;
    }

    public static void safeClose(Closeable... p0) {
        if (p0 == null) {
            return;
        }
        for (Closeable c : p0) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static long getAvailableSpace(String p0) {
        return getAvailableSpaceBytes(p0);
    }

    public static boolean isWifi(Context p0) {
        android.net.NetworkInfo info = activeNetwork(p0);
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkBlocked(Context p0) {
        return false;
    }

    public static void closeAll(InputStream p0) {
    }

    public static void closeAll(RandomAccessFile p0, BufferedOutputStream p1) {
    }

    public static boolean hasPermission(DownloadNotificationService p0, String p1) {
        return false;
    }

    public static boolean isDownloaderProcess() {
        return false;
    }

    public static boolean shouldUseProxy() {
        return false;
    }

    public static long getResponseContentLength(HttpConnection p0) {
        return 0L;
    }

    public static void rethrowAsBaseException(Throwable p0, String p1) {
    }

    public static boolean isMainProcess() {
        return false;
    }

    public static boolean isMainThread() {
        return false;
    }

    public static void prepareDownload(Context p0) {
    }

    public static boolean isExpiredException(Exception p0) {
        return false;
    }

    public static boolean isRedownloadable(List<NameValue> p0) {
        return false;
    }

    public static void deleteAllDownloadFiles(DownloadInfo p0) {
    }

    public static void clearDownloadFiles(DownloadInfo p0, boolean p1) {
    }

    public static String formatErrorMessage(Throwable p0, String p1) {
        return (p1 == null ? "" : p1 + ": ") + (p0 == null ? "" : p0.toString());
    }

    public static Object checkDownloadComplete(DownloadInfo p0, MonitorDepend p1, DownloadFinishCallback p2) {
        return null;
    }

    public static boolean isNetworkError(BaseException p0) {
        return false;
    }

    public static void applyCachedFile(DownloadInfo p0, String p1) {
    }

    public static boolean shouldUseTotalRxBytes(Context p0) {
        return false;
    }

    public static List<NameValue> filterByEtagAndTimeout(List<NameValue> p0, String p1, long p2, int p3) {
        return null;
    }

    public static void closeQuietly(Closeable[] p0) {
    }

    public static void handleException(Throwable p0, String p1) {
    }

    public static void parseException(Throwable p0, String p1) {
    }

    public static Object truncate(String p0, int p1) {
        return null;
    }

    public static long sumChunkBytes(List<DownloadChunk> p0) {
        return 0L;
    }

    public static boolean shouldUseRemoteHandler() {
        return false;
    }

    public static boolean shouldSyncChunksToDb() {
        return false;
    }

    public static String toHeaderValue(String p0) {
        return null;
    }

    public static String digest(String p0) {
        return null;
    }

    public static String getExceptionMessage(Exception p0, String p1) {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Object convertChunks(List<DownloadChunk> p0) {
        return null;
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isTimeRecordEnabled() {
        return false;
    }

    public static boolean isInsufficientSpaceError(BaseException p0) {
        return false;
    }

    public static Object formatBytes(long p0) {
        return null;
    }

    public static String encodeHeaderValue(String p0) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> void mergeMap(SparseArray<T> p0, Map p1) {
        if (p0 == null || p1 == null) {
            return;
        }
        for (Object entry : p1.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            if (e.getKey() instanceof Integer) {
                p0.put((Integer) e.getKey(), (T) e.getValue());
            }
        }
    }

    public static void restoreSavePath(DownloadInfo p0) {
    }

    public static boolean isFileExist(String p0, String p1) {
        return false;
    }

    public static String getErrorMessage(Throwable p0, String p1) {
        return (p1 == null ? "" : p1 + ": ") + (p0 == null ? "" : p0.toString());
    }

    public static String getDefaultPath() {
        return null;
    }

    public static boolean isMobileNetwork() {
        return false;
    }

    public static boolean needsRedownload(Context p0, CharSequence p1, Object p2) {
        return false;
    }

    public static void deleteFile(File p0, Object p1) {
    }

    public static boolean isDownloadFileValid(Context p0, CharSequence p1, Object p2) {
        return false;
    }

    public static long getAvailableSpaceBytes(String p0) {
        return p0 == null ? 0L : new File(p0).getUsableSpace();
    }

    public static OutputFile openOutputFile(DownloadInfo p0, File p1, Object p2, int p3) {
        return null;
    }

    public static boolean isEventEnabled(Object p0) {
        return false;
    }

    public static String toStringOr(Object p0, Object p1) {
        return null;
    }

    public static boolean isAllowed(Object p0, boolean p1) {
        return false;
    }

    public static String optString(Object p0, Object p1) {
        return null;
    }

    public static int optInt(Object p0, int p1) {
        return 0;
    }

    public static OutputFile createOutputFile(DownloadInfo p0, String p1, String p2, int p3) {
        return null;
    }
}
