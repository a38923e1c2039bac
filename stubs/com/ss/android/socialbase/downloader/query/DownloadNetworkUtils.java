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
    public static boolean isNetworkConnected(Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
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

    public static boolean isNetworkException(BaseException exception) {
        return ln.dr(exception);
    }

    public static CharSequence getProcessName(Application application) {
        return Application.getProcessName();
    }

    public static boolean isMd5StatusOk(int md5Status) {
        // Nothing in the project sets the status, so it keeps its default 0; only 0 counts as ok.
        return md5Status == 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isDownloadedFileValid(DownloadInfo downloadInfo) {
        return ln.u(downloadInfo, false, downloadInfo == null ? null : downloadInfo.getMd5());
    }

    public static void safeClose(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static long getAvailableSpace(String path) throws BaseException {
        return getAvailableSpaceBytes(path);
    }

    public static boolean isWifi(Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkBlocked(Context context) {
        return false;
    }

    public static void closeAll(InputStream inputStream) {
    }

    public static void closeAll(RandomAccessFile file, BufferedOutputStream stream) {
    }

    public static boolean hasPermission(DownloadNotificationService service, String permission) {
        return service != null && service.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isDownloaderProcess() {
        return false;
    }

    public static boolean shouldUseProxy() {
        return false;
    }

    public static long getResponseContentLength(HttpConnection connection) {
        return ln.parseLength(connection == null ? null : connection.getHeader("Content-Length"));
    }

    public static void rethrowAsBaseException(Throwable throwable, String message) throws BaseException {
        ln.u(throwable, message);
    }

    public static boolean isMainProcess() {
        Context context = com.ss.android.socialbase.downloader.downloader.Downloader2.getAppContext();
        String process = Application.getProcessName();
        return context == null || process == null || process.equals(context.getPackageName());
    }

    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    public static void prepareDownload(Context context) {
    }

    public static boolean isExpiredException(Exception exception) {
        return false;
    }

    public static boolean isRedownloadable(List<NameValue> headers) {
        return false;
    }

    public static void deleteAllDownloadFiles(DownloadInfo downloadInfo) {
        clearDownloadFiles(downloadInfo, true);
    }

    public static void clearDownloadFiles(DownloadInfo downloadInfo, boolean deleteTargetFile) {
        if (downloadInfo == null) {
            return;
        }
        ln.u(downloadInfo);
        if (deleteTargetFile && downloadInfo.getTargetFilePath() != null) {
            new File(downloadInfo.getTargetFilePath()).delete();
        }
    }

    public static String formatErrorMessage(Throwable throwable, String message) {
        return (message == null ? "" : message + ": ") + (throwable == null ? "" : throwable.toString());
    }

    public static void checkDownloadComplete(DownloadInfo downloadInfo, MonitorDepend monitor, DownloadFinishCallback callback) {
        File temp = new File(downloadInfo.getTempFilePath());
        File target = new File(downloadInfo.getTargetFilePath());
        if (!temp.isFile()) {
            if (target.isFile() && (downloadInfo.getTotalBytes() <= 0 || target.length() == downloadInfo.getTotalBytes())) {
                callback.onSuccess();
            } else {
                callback.onFailed(new BaseException(1005, "downloaded file missing: " + temp));
            }
            return;
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            callback.onFailed(new BaseException(1038, "rename failed: " + temp + " -> " + target));
            return;
        }
        String md5 = downloadInfo.getMd5();
        if (!android.text.TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(ln.md5Of(target))) {
            callback.onFailed(new BaseException(1034, "md5 mismatch: " + target));
            return;
        }
        callback.onSuccess();
    }

    public static boolean isNetworkError(BaseException exception) {
        return ln.dr(exception);
    }

    public static void applyCachedFile(DownloadInfo downloadInfo, String filePath) {
        if (downloadInfo != null && filePath != null) {
            downloadInfo.setName(new File(filePath).getName());
        }
    }

    public static boolean shouldUseTotalRxBytes(Context context) {
        return false;
    }

    public static List<NameValue> filterByEtagAndTimeout(List<NameValue> candidates, String eTag, long timeoutMs, int mode) {
        return candidates;
    }

    public static void closeQuietly(Closeable[] closeables) {
    }

    public static void handleException(Throwable throwable, String message) throws BaseException {
        ln.u(throwable, message);
    }

    public static void parseException(Throwable throwable, String message) throws BaseException {
        ln.u(throwable, message);
    }

    public static String truncate(String text, int maxLength) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    public static long sumChunkBytes(List<DownloadChunk> chunks) {
        long sum = 0;
        if (chunks != null) {
            for (DownloadChunk c : chunks) {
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

    public static String toHeaderValue(String value) {
        return value == null ? "" : value;
    }

    public static String digest(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getExceptionMessage(Exception exception, String message) {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static List<DownloadChunk> convertChunks(List<DownloadChunk> chunks) {
        return chunks == null ? null : new java.util.ArrayList<>(chunks);
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isTimeRecordEnabled() {
        return false;
    }

    public static boolean isInsufficientSpaceError(BaseException exception) {
        return ln.lb(exception);
    }

    public static String formatBytes(long bytes) {
        return ln.u(bytes);
    }

    public static String encodeHeaderValue(String value) {
        return value == null ? "" : value;
    }

    @SuppressWarnings("unchecked")
    public static <T> void mergeMap(SparseArray<T> target, Map source) {
        if (target == null || source == null) {
            return;
        }
        for (Object entry : source.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            if (e.getKey() instanceof Integer) {
                target.put((Integer) e.getKey(), (T) e.getValue());
            }
        }
    }

    public static void restoreSavePath(DownloadInfo downloadInfo) {
    }

    public static boolean isFileExist(String dir, String name) {
        return dir != null && name != null && new File(dir, name).exists();
    }

    public static String getErrorMessage(Throwable throwable, String message) {
        return (message == null ? "" : message + ": ") + (throwable == null ? "" : throwable.toString());
    }

    public static String getDefaultPath() {
        return null;
    }

    public static boolean isMobileNetwork() {
        return false;
    }

    public static boolean needsRedownload(Context context, CharSequence name, Object extra) {
        return false;
    }

    public static void deleteFile(String dir, String name) {
        if (dir != null && name != null) {
            new File(dir, name).delete();
        }
    }

    /** A finished download whose file is gone. */
    public static boolean isDownloadFileValid(int status, String savePath, String name) {
        return status == -3 && savePath != null && name != null && !new File(savePath, name).exists();
    }

    public static long getAvailableSpaceBytes(String path) throws BaseException {
        return ln.it(path);
    }

    public static OutputFile openOutputFile(DownloadInfo downloadInfo, File file, Object extra, int bufferSize) {
        return null;
    }

    public static boolean isEventEnabled(Object status) {
        return false;
    }

    public static String toStringOr(Object value, Object defaultValue) {
        return null;
    }

    public static boolean isAllowed(Object value, boolean defaultValue) {
        return false;
    }

    public static String optString(Object value, Object defaultValue) {
        return null;
    }

    public static int optInt(Object value, int defaultValue) {
        return 0;
    }

    public static OutputFile createOutputFile(DownloadInfo downloadInfo, String dir, String name, int bufferSize) throws BaseException {
        return new OutputFile(new File(dir, name), bufferSize);
    }
}
