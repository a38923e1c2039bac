// Stand-in for the Pangle downloader's download utilities: network state, processes, files and errors.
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
        return ln.dr(p0);
    }

    public static CharSequence getProcessName(Application p0) {
        return Application.getProcessName();
    }

    public static boolean isMd5StatusOk(int p0) {
        // Nothing in the project sets the status, so it keeps its default 0; only 0 counts as ok.
        return p0 == 0;
    }

    public static boolean isNetworkAvailable(Context p0) {
        return isNetworkConnected(p0);
    }

    public static boolean isDownloadedFileValid(DownloadInfo p0) {
        return ln.u(p0, false, p0 == null ? null : p0.getMd5());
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

    public static long getAvailableSpace(String p0) throws BaseException {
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
        return p0 != null && p0.checkCallingOrSelfPermission(p1) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isDownloaderProcess() {
        return false;
    }

    public static boolean shouldUseProxy() {
        return false;
    }

    public static long getResponseContentLength(HttpConnection p0) {
        return ln.parseLength(p0 == null ? null : p0.getHeader("Content-Length"));
    }

    public static void rethrowAsBaseException(Throwable p0, String p1) throws BaseException {
        ln.u(p0, p1);
    }

    public static boolean isMainProcess() {
        Context context = com.ss.android.socialbase.downloader.downloader.Downloader2.getAppContext();
        String process = Application.getProcessName();
        return context == null || process == null || process.equals(context.getPackageName());
    }

    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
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
        clearDownloadFiles(p0, true);
    }

    public static void clearDownloadFiles(DownloadInfo p0, boolean p1) {
        if (p0 == null) {
            return;
        }
        ln.u(p0);
        if (p1 && p0.getTargetFilePath() != null) {
            new File(p0.getTargetFilePath()).delete();
        }
    }

    public static String formatErrorMessage(Throwable p0, String p1) {
        return (p1 == null ? "" : p1 + ": ") + (p0 == null ? "" : p0.toString());
    }

    public static void checkDownloadComplete(DownloadInfo p0, MonitorDepend p1, DownloadFinishCallback p2) {
        File temp = new File(p0.getTempFilePath());
        File target = new File(p0.getTargetFilePath());
        if (!temp.isFile()) {
            if (target.isFile() && (p0.getTotalBytes() <= 0 || target.length() == p0.getTotalBytes())) {
                p2.onSuccess();
            } else {
                p2.onFailed(new BaseException(1005, "downloaded file missing: " + temp));
            }
            return;
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            p2.onFailed(new BaseException(1038, "rename failed: " + temp + " -> " + target));
            return;
        }
        String md5 = p0.getMd5();
        if (!android.text.TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(ln.md5Of(target))) {
            p2.onFailed(new BaseException(1034, "md5 mismatch: " + target));
            return;
        }
        p2.onSuccess();
    }

    public static boolean isNetworkError(BaseException p0) {
        return ln.dr(p0);
    }

    public static void applyCachedFile(DownloadInfo p0, String p1) {
        if (p0 != null && p1 != null) {
            p0.setName(new File(p1).getName());
        }
    }

    public static boolean shouldUseTotalRxBytes(Context p0) {
        return false;
    }

    public static List<NameValue> filterByEtagAndTimeout(List<NameValue> p0, String p1, long p2, int p3) {
        return p0;
    }

    public static void closeQuietly(Closeable[] p0) {
    }

    public static void handleException(Throwable p0, String p1) throws BaseException {
        ln.u(p0, p1);
    }

    public static void parseException(Throwable p0, String p1) throws BaseException {
        ln.u(p0, p1);
    }

    public static String truncate(String p0, int p1) {
        return p0 == null || p0.length() <= p1 ? p0 : p0.substring(0, p1);
    }

    public static long sumChunkBytes(List<DownloadChunk> p0) {
        long sum = 0;
        if (p0 != null) {
            for (DownloadChunk c : p0) {
                if (c != null) {
                    sum += c.getPendingBytes();
                }
            }
        }
        return sum;
    }

    public static boolean shouldUseRemoteHandler() {
        return false;
    }

    public static boolean shouldSyncChunksToDb() {
        return false;
    }

    public static String toHeaderValue(String p0) {
        return p0 == null ? "" : p0;
    }

    public static String digest(String p0) {
        if (p0 == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(p0.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getExceptionMessage(Exception p0, String p1) {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static List<DownloadChunk> convertChunks(List<DownloadChunk> p0) {
        return p0 == null ? null : new java.util.ArrayList<>(p0);
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isTimeRecordEnabled() {
        return false;
    }

    public static boolean isInsufficientSpaceError(BaseException p0) {
        return ln.lb(p0);
    }

    public static String formatBytes(long p0) {
        return ln.u(p0);
    }

    public static String encodeHeaderValue(String p0) {
        return p0 == null ? "" : p0;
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
        return p0 != null && p1 != null && new File(p0, p1).exists();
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

    public static void deleteFile(String p0, String p1) {
        if (p0 != null && p1 != null) {
            new File(p0, p1).delete();
        }
    }

    /** A finished download whose file is gone. */
    public static boolean isDownloadFileValid(int status, String savePath, String name) {
        return status == -3 && savePath != null && name != null && !new File(savePath, name).exists();
    }

    public static long getAvailableSpaceBytes(String p0) throws BaseException {
        return ln.it(p0);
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

    public static OutputFile createOutputFile(DownloadInfo p0, String p1, String p2, int p3) throws BaseException {
        return new OutputFile(new File(p1, p2), p3);
    }
}
