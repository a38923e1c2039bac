/*
 * Static helpers around the vivo download manager. initDownloader configures the manager, pauses
 * all tasks, prunes old tasks and orphaned cache files, and starts the reporter. Cached files are
 * named by Base64-encoding the URL. File validity is judged by comparing the size in kilobytes
 * with an expected value. Further helpers map raw download statuses to small codes, and look up,
 * cancel or delete tasks by URL through the manager's queries.
 */
package com.vivo.mobilead.download;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.vivo.ic.BaseLib;
import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.manager.ManagerProvider;
import com.vivo.mobilead.download.report.DownloadReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {

    /**
     * Builds cache dir + separator + encodeName(url). Below API 24 (N) the path moves under
     * external storage; if that lookup throws, the cache-dir path is kept.
     */
    public static String getFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return decrypt_string.decrypt(new int[]{29893});
        }
        final String divide = decrypt_string.decrypt(new int[]{62873, 182, 248, 253, 221, 246, 238, 247, 245, 246, 248, 253, 182});
        String filePath = context.getCacheDir() + divide + encodeName(url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                filePath =
                        Environment.getExternalStorageDirectory().getPath() + decrypt_string.decrypt(new int[]{23358, 17, 104, 87, 72, 81, 127, 90}) + divide + encodeName(url);
            } catch (Exception ignored) {
            }
        }
        return filePath;
    }

    /**
     * Step order matters: the manager must be initialized before pauseAllDownloads and
     * cleanupStaleFiles query it. Every step sits in one try, so a failure silently skips all
     * later steps, including reporter init.
     */
    public static void initDownloader(Context context) {
        // 初始化DownloadManager
        String appCode = decrypt_string.decrypt(new int[]{21353, 31, 0, 31, 6, 40, 13});
        try {
            BaseLib.init(context, appCode);
            DownloadNotifier.getInstance().init(context);
            // One concurrent download, progress callbacks spaced at least 500 ms apart, and a core
            // size of 3; downloads do not start automatically.
            DownloadConfig aConfig = new DownloadConfig.Builder(context.getCacheDir() + decrypt_string.decrypt(new int[]{6868, 251, 160, 177, 185, 164, 149, 176, 144, 187, 163, 186, 184, 187, 181, 176, 251}))
                    .setConcurrentNum(1)
                    .setAllowDownloadInMobile(true)
                    .setAutoStartDownload(false)
                    .setDetect(true)
                    .setDownloadProgressGapMs(500)
                    .setCoreSize(3)
                    .setDataReportListener(XteaState.reportListener)
                    .build();
            DownloadManager.getInstance().init(aConfig);
            pauseAllDownloads();
            // Cleanup uses the context held by ManagerProvider, not the one passed in, so it
            // depends on that provider already holding one.
            cleanupStaleFiles(ManagerProvider.getInstance().getContext());
            DownloadReporter.getInstance().init(context);
        } catch (Exception e) {
        }
    }

    /**
     * Base64 with NO_WRAP keeps the name on one line, and a fixed suffix is appended. A null url
     * makes getBytes throw, so the fallback constant is returned instead.
     */
    public static String encodeName(String url) {
        String encodeName = null;
        try {
            encodeName = new String(Base64.encode(url.getBytes(), Base64.NO_WRAP), decrypt_string.decrypt(new int[]{22877, 8, 9, 27, 112, 101}));
            encodeName += decrypt_string.decrypt(new int[]{21552, 30, 81, 64, 91});
        } catch (Exception e) {
            if (encodeName == null) {
                encodeName = decrypt_string.decrypt(new int[]{33542, 112, 111, 112, 105, 103, 98, 40, 103, 118, 109});
            }
        }
        return encodeName;
    }

    /**
     * Reads the first column of the first matching row; no row, a null cursor or any exception all
     * give 1. The finally block closes the cursor even on the early return.
     */
    public static int queryStatus(String url) {
        int downloadStatus = 1;
        Cursor downloadCursor = null;
        try {
            downloadCursor = ManagerProvider.getInstance().getContext().getContentResolver().query(Downloads.Impl.CONTENT_URI,
                    new String[]{decrypt_string.decrypt(new int[]{53032, 91, 92, 73, 92, 93, 91})},
                    decrypt_string.decrypt(new int[]{17415, 98, 127, 115, 117, 102, 88, 104, 105, 98, 58, 56}),
                    new String[]{url}, null);
            if (downloadCursor != null && downloadCursor.moveToFirst()) {
                downloadStatus = downloadCursor.getInt(0);
                return downloadStatus;
            }
        } catch (Exception e) {
        } finally {
            if (downloadCursor != null) {
                downloadCursor.close();
            }
        }
        return 1;
    }

    /**
     * Size is compared in whole kilobytes (integer division) and must differ from expectSize by
     * less than 10. For example, a 10,240-byte file is 10 KB: expectSize 1 passes (difference 9),
     * but expectSize 0 fails (difference 10).
     */
    public static boolean isCachedFileValid(Context context, String url, long expectSize) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String filePath = getFilePath(context, url);
        File file = new File(filePath);
        long fileSize = file.length() / 1024;
        return file.exists() && -10 < fileSize - expectSize && fileSize - expectSize < 10;
    }

    /**
     * The checks run in order and the first match wins; 190 is tested before isDownloading, so it
     * always maps to 8, and anything unmatched maps to 1.
     */
    public static int toStatusCode(int downloadStatus) {
        if (Downloads.Impl.isStatusSuccess(downloadStatus)) {
            return 4;
        }
        if (Downloads.Impl.isStatusError(downloadStatus)) {
            return 5;
        }
        if (Downloads.Impl.isStatusPause(downloadStatus)) {
            return 2;
        }
        if (downloadStatus == 190) {
            return 8;
        }
        if (Downloads.Impl.isDownloading(downloadStatus)) {
            return 3;
        }
        return 1;
    }

    /**
     * Passing null for every filter returns all tasks, and each one is paused by id; any exception
     * stops the loop silently.
     */
    public static void pauseAllDownloads() {
        try {
            List<DownloadInfo> downloadInfo = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (downloadInfo != null && downloadInfo.size() > 0) {
                for (DownloadInfo info : downloadInfo) {
                    DownloadManager.getInstance().pause(info.getId());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取文件路径（文件名不编码）
     */
    public static String getTempFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return decrypt_string.decrypt(new int[]{50679});
        }
        final String divide = decrypt_string.decrypt(new int[]{6504, 71, 9, 12, 44, 7, 31, 6, 4, 7, 9, 12, 71});
        // Same layout as getFilePath, but the url is appended raw, so it must already be a valid
        // file name.
        String filePath = context.getCacheDir() + divide + url;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                filePath =
                        Environment.getExternalStorageDirectory().getPath() + decrypt_string.decrypt(new int[]{47573, 250, 131, 188, 163, 186, 148, 177}) + divide + url;
            } catch (Exception ignored) {
            }
        }
        return filePath;
    }

    /**
     * Tasks whose last modification is more than 172,800,000 ms (48 hours) old are cancelled and
     * their file and suffixed companion deleted. The file names of the rest are kept for the
     * directory sweep below.
     */
    public static void cleanupStaleFiles(Context context) {
        try {
            List<DownloadInfo> downloadInfo = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (downloadInfo == null || downloadInfo.size() <= 0) {
                return;
            }
            List<String> excludePaths = new ArrayList<>();
            for (DownloadInfo info : downloadInfo) {
                if (System.currentTimeMillis() - info.getLastMod() > 172800000L) {
                    // 取消下载并删除文件
                    DownloadManager.getInstance().cancel(info.getId());
                    deleteFile(info.getFileName() + decrypt_string.decrypt(new int[]{50244, 106, 48, 33, 41, 52}));
                    deleteFile(info.getFileName());
                } else {
                    excludePaths.add(info.getFileName());
                }
            }
            // Without a context only the task pass runs, and the directory sweep is skipped.
            if (context == null) {
                return;
            }
            File file = new File(context.getCacheDir() + decrypt_string.decrypt(new int[]{37503, 80, 11, 26, 18, 15, 62, 27, 59, 16, 8, 17, 19, 16, 30, 27, 80}));
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            // Any file in the download cache dir whose absolute path does not exactly equal a kept
            // task file name, or that name plus the suffix, is deleted; this includes files of the
            // tasks just cancelled.
            for (File file1 : files) {
                String cacheFilePath = file1.getAbsolutePath();
                boolean found = false;
                for (String excludePath : excludePaths) {
                    if (!TextUtils.isEmpty(excludePath) && (excludePath.equals(cacheFilePath) ||
                            (excludePath + decrypt_string.decrypt(new int[]{50244, 106, 48, 33, 41, 52})).equals(cacheFilePath))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    file1.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 文件是否存在且有效
     */
    public static boolean isFileValid(Context context, String path, long expectSize) {
        // Same ±10 KB window as isCachedFileValid, but for an explicit path; the context is only
        // null-checked.
        boolean isValid = false;
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            long fileSize = file.length() / 1024;
            isValid = -10 < fileSize - expectSize && fileSize - expectSize < 10;
        }
        return isValid;
    }

    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            new File(path).delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * 删除对应url关联的下载任务及文件
     */
    public static void cancelDownload(String url) {
        // Every task matching the url filter is cancelled, and both its file and its suffixed
        // companion are removed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            List<DownloadInfo> downloadInfo = DownloadManager.getInstance()
                    .queryDownloads(decrypt_string.decrypt(new int[]{62286, 43, 54, 58, 60, 47, 17, 33, 32, 43, 115, 113}), new String[]{url}, null);
            if (downloadInfo == null || downloadInfo.size() <= 0) {
                return;
            }

            for (DownloadInfo info : downloadInfo) {
                DownloadManager.getInstance().cancel(info.getId());
                deleteFile(info.getFileName() + decrypt_string.decrypt(new int[]{4509, 179, 233, 248, 240, 237}));
                deleteFile(info.getFileName());
            }
        } catch (Exception ignored) {
        }
    }

    public static long findDownloadId(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        try {
            // Only the url argument is passed, with no selection. A task matches when its hint
            // equals encodeName(name), with or without the suffix; the first match's id is
            // returned, and -1 means no match, an empty url or an error.
            List<DownloadInfo> downloadInfo = DownloadManager.getInstance().queryDownloads(null, new String[]{url}, null);
            if (downloadInfo == null || downloadInfo.size() <= 0) {
                return -1;
            }
            for (DownloadInfo info : downloadInfo) {
                if (encodeName(name).equals(info.getHint()) || (encodeName(name) + decrypt_string.decrypt(new int[]{47123, 61, 103, 118, 126, 99})).equals(info.getHint())) {
                    return info.getId();
                }
            }
        } catch (Exception ignored) {
        }
        return -1;
    }
}
