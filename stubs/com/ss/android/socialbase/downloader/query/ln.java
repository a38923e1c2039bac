// Stand-in for the Pangle downloader's download helpers: response headers and lengths, request headers, files,
// free space and error classes.
package com.ss.android.socialbase.downloader.query;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.OutOfSpaceException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.model.OutputFile;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface ln {
    static String f(DownloadHttpConnection connection, String name) {
        return connection == null ? null : connection.getHeader(name);
    }

    /** The max-age of a Cache-Control value, in seconds; -1 when absent. */
    static long dr(String cacheControl) {
        if (TextUtils.isEmpty(cacheControl)) {
            return -1;
        }
        for (String part : cacheControl.split(",")) {
            String p = part.trim().toLowerCase(Locale.US);
            if (p.startsWith("max-age=")) {
                return parseLength(p.substring(8));
            }
        }
        return -1;
    }

    static boolean z(DownloadHttpConnection connection) {
        return "chunked".equalsIgnoreCase(f(connection, "Transfer-Encoding"));
    }

    static boolean f(long totalLength) {
        return totalLength == -1;
    }

    /** The body length of a response: its Content-Length, -1 when absent. */
    static long u(DownloadHttpConnection connection) {
        return parseLength(f(connection, "Content-Length"));
    }

    static boolean u(int responseCode, String acceptRanges) {
        return responseCode == 206 || (acceptRanges != null && acceptRanges.contains("bytes"));
    }

    /** A full answer: status 200. */
    static boolean z(int responseCode) {
        return responseCode == 200;
    }

    /** The whole length named by a Content-Range value ("bytes 0-99/100" gives 100); -1 when unknown. */
    static long f(String contentRange) {
        if (TextUtils.isEmpty(contentRange)) {
            return -1;
        }
        int slash = contentRange.lastIndexOf('/');
        return slash < 0 ? -1 : parseLength(contentRange.substring(slash + 1));
    }

    static boolean lb(BaseException e) {
        return e instanceof OutOfSpaceException || (e != null && e.getErrorCode() == 1006);
    }

    /** Deletes the download's temporary file. */
    static void u(DownloadInfo info) {
        if (info == null || info.getTempFilePath() == null) {
            return;
        }
        File temp = new File(info.getTempFilePath());
        if (temp.exists()) {
            temp.delete();
        }
    }

    /** Rethrows a failure of the connection or the read as a BaseException. */
    static void u(Throwable e, String message) throws BaseException {
        if (e instanceof BaseException) {
            throw (BaseException) e;
        }
        int code = e instanceof SocketTimeoutException ? 1048
                : e instanceof UnknownHostException ? 1049
                : e instanceof IOException ? 1023 : 1000;
        throw new BaseException(code, f(e, message));
    }

    static String u(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024d);
        }
        return String.format(Locale.US, "%.1fMB", bytes / 1048576d);
    }

    /** Adds the headers the download's settings ask for; the plain download needs none. */
    static void u(List<NameValue> headers, DownloadInfo info) {
    }

    static void f(List<NameValue> headers, DownloadInfo info) {
    }

    static OutputFile u(DownloadInfo info, String path, String name, int bufferSize) throws BaseException {
        return new OutputFile(new File(path, name), bufferSize);
    }

    static void u(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    static boolean u(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The request headers for a chunk: the extra headers, the ETag it must match and the byte range it lacks. */
    static List<NameValue> u(List<NameValue> extraHeaders, String eTag, DownloadChunk chunk) {
        List<NameValue> headers = new ArrayList<>();
        if (extraHeaders != null) {
            headers.addAll(extraHeaders);
        }
        if (!TextUtils.isEmpty(eTag)) {
            headers.add(new NameValue("If-Match", eTag));
        }
        if (chunk != null) {
            long from = chunk.getCurrentOffset();
            long to = chunk.getEndOffset();
            if (from > 0 || to > 0) {
                headers.add(new NameValue("Range", "bytes=" + from + "-" + (to > 0 ? String.valueOf(to) : "")));
            }
        }
        return headers;
    }

    /** The file name a response gives, else the last path segment of the URL. */
    static String u(DownloadHttpConnection connection, String url) {
        String disposition = f(connection, "Content-Disposition");
        if (!TextUtils.isEmpty(disposition)) {
            int at = disposition.toLowerCase(Locale.US).indexOf("filename=");
            if (at >= 0) {
                String name = disposition.substring(at + 9).trim();
                if (name.startsWith("\"") && name.endsWith("\"") && name.length() > 1) {
                    name = name.substring(1, name.length() - 1);
                }
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        return url == null ? null : Uri.parse(url).getLastPathSegment();
    }

    /** True when a finished download's file is still there, whole, and matches the expected MD5. */
    static boolean u(DownloadInfo info, boolean checkTemp, String md5) {
        if (info == null || !info.isDownloaded() || info.getTargetFilePath() == null) {
            return false;
        }
        File file = new File(info.getTargetFilePath());
        if (!file.isFile() || (info.getTotalBytes() > 0 && file.length() != info.getTotalBytes())) {
            return false;
        }
        return TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(md5Of(file));
    }

    /** Errors after which the data already written can't be trusted. */
    static boolean u(BaseException e) {
        return e != null && (e.getErrorCode() == 1026 || e.getErrorCode() == 1027 || e.getErrorCode() == 1044);
    }

    static BaseException oe(Throwable e) {
        if (e == null || e instanceof BaseException) {
            return (BaseException) e;
        }
        return new BaseException(1000, e);
    }

    /**
     * The bytes already downloaded: those the download counted, as far as its temporary file still holds them
     * (the engine sets the file's length to the whole size before it writes).
     */
    static long ln(DownloadInfo info) {
        if (info == null || info.getTempFilePath() == null) {
            return 0;
        }
        File temp = new File(info.getTempFilePath());
        return temp.isFile() ? Math.min(temp.length(), info.getCurBytes()) : 0;
    }

    /** The server no longer has the version that was partly downloaded. */
    static boolean ln(Throwable e) {
        return e instanceof DownloadHttpException && ((DownloadHttpException) e).getHttpStatusCode() == 412;
    }

    /** The range asked for lies outside the file. */
    static boolean ci(Throwable e) {
        return e instanceof DownloadHttpException && ((DownloadHttpException) e).getHttpStatusCode() == 416;
    }

    static boolean x(Throwable e) {
        return e instanceof DownloadHttpException && ((DownloadHttpException) e).getHttpStatusCode() == 304;
    }

    static boolean z(List<NameValue> headers) {
        if (headers != null) {
            for (NameValue h : headers) {
                if (h != null && "If-Modified-Since".equalsIgnoreCase(h.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Free bytes on the file system that holds the path. */
    static long it(String path) throws BaseException {
        if (TextUtils.isEmpty(path)) {
            throw new BaseException(1021, "empty path");
        }
        File dir = new File(path);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir == null ? 0 : dir.getUsableSpace();
    }

    /** The finished file of an expired download can serve as its cache. */
    static boolean it(DownloadInfo info) {
        return info != null && info.getTargetFilePath() != null && new File(info.getTargetFilePath()).isFile();
    }

    /** The answer did not match what was asked: a wrong length or status. */
    static boolean f(BaseException e) {
        return e != null && (e.getErrorCode() == 1002 || e.getErrorCode() == 1004);
    }

    static String f(Throwable e, String message) {
        return message + (e == null ? "" : ": " + e);
    }

    /** A network failure of a download that waits for Wi-Fi. */
    static boolean f(BaseException e, DownloadInfo info) {
        return dr(e) && info != null && info.isOnlyWifi();
    }

    static boolean dr(BaseException e) {
        return e != null && (e.getErrorCode() == 1023 || e.getErrorCode() == 1048 || e.getErrorCode() == 1049);
    }

    /** Where the next request starts: the bytes already counted. */
    static long ci(DownloadInfo info) {
        return info == null ? 0 : info.getCurBytes();
    }

    static long parseLength(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
