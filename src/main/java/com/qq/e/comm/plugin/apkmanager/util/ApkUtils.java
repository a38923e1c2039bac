/*
 * Helpers for apk files in the cache directory and for installed packages. verifyApkFile sorts a
 * downloaded file into result codes paired with messages: 0 for a parsed archive whose package
 * matches, 8 for a package mismatch, 2 for a valid zip that does not parse, 1 for a file that is
 * not a zip, and 4 for a missing file. isApkValid accepts only 0, and ApkStateManager.refreshState
 * relies on it. File paths are built from a task's report url, passed through normalizeKey, plus a
 * fixed suffix.
 */
package com.qq.e.comm.plugin.apkmanager.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.ads.comm.plugin.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.io.FileFilter;

import yaq.gdtadv;

public class ApkUtils {
    public static boolean isApkValid(File srcApkFile, String reportUrl, Context context) {
        return verifyApkFile(srcApkFile, reportUrl, context).first == 0;
    }

    public static Pair<Integer, String> verifyApkFile(File srcApkFile, String reportUrl, Context context) {
        int result = 0;
        String resultMsg;
        if (srcApkFile != null && srcApkFile.exists()) {
            // 校验包名是否匹配
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(srcApkFile.getAbsolutePath(), 1);
            String SPLITTER = decrypt_string.decrypt(new int[]{14155, 116807});
            String suffix = null;
            if (packageInfo != null) {
                // The reportUrl argument is compared as a package name; ApkStateManager passes its
                // key here.
                if (!packageInfo.packageName.equals(reportUrl)) {
                    suffix = packageInfo.packageName + SPLITTER + reportUrl;
                    result = 8;
                    resultMsg = decrypt_string.decrypt(new int[]{36857, 169, 152, 154, 146, 152, 158, 156, 217, 151, 152, 148, 156, 217, 144, 138, 217, 151, 150, 141, 217, 217, 144, 151, 154, 150, 151, 138, 144, 138, 141, 156, 151, 141, 195}) + suffix;
                    return new Pair<>(result, resultMsg);
                } else {
                    resultMsg = decrypt_string.decrypt(new int[]{29521});
                    return new Pair(result, resultMsg);
                }
            } else {
                // Adds the file length and a hash of the file to the message, to help diagnose an
                // archive that cannot be parsed.
                suffix = reportUrl + SPLITTER + srcApkFile.length() + SPLITTER + FileHashUtil.hashFile(srcApkFile);
                // Parsing failed, so the zip check separates a damaged apk (code 2) from a file
                // that is not a zip at all (code 1).
                if (FileUtil.isValidZip(srcApkFile)) {
                    Logger2.log(decrypt_string.decrypt(new int[]{58599, 151, 140, 199, 129, 142, 139, 130, 199, 131, 136, 130, 148, 199, 137, 136, 147, 199, 129, 142, 147, 199, 132, 146, 149, 149, 130, 137, 147, 199, 148, 158, 148, 147, 130, 138}));
                    result = 2;
                    resultMsg = decrypt_string.decrypt(new int[]{60820, 213, 228, 255, 180, 228, 245, 247, 255, 245, 243, 241, 221, 250, 242, 251, 180, 253, 231, 180, 250, 225, 248, 248, 70286}) + suffix;
                    return new Pair(result, resultMsg);
                } else {
                    Logger2.log(decrypt_string.decrypt(new int[]{8035, 5, 10, 15, 6, 67, 10, 16, 67, 13, 12, 23, 67, 2, 19, 8}));
                    result = 1;
                    resultMsg = decrypt_string.decrypt(new int[]{33992, 134, 167, 188, 232, 137, 184, 163, 97234}) + suffix;
                    return new Pair(result, resultMsg);
                }
            }
        } else {
            // Covers both a null file and a path that does not exist.
            result = 4;
            resultMsg = decrypt_string.decrypt(new int[]{31596, 45, 28, 7, 76, 10, 5, 0, 9, 76, 2, 3, 24, 76, 9, 20, 5, 31, 24});
            return new Pair(result, resultMsg);
        }
    }

    public static String getAppKey(Context ctx, String key) {
        return (String)gdtadv.getobjresult(479, 1, ctx, key);
    }

    public static boolean isApkDownloaded(ApkDownloadTask task) {
        String qualified = normalizeKey(task.getReportUrl());
        // Uses a different suffix than getApkFile, so this checks a separate file, and an empty
        // file does not count.
        File tmp = FileUtil.getCacheFileIfExists(qualified + decrypt_string.decrypt(new int[]{52979, 221, 146, 131, 152, 172, 195}));
        return tmp != null && tmp.exists() && tmp.length() > 0;
    }

    public static boolean apkFileExists(ApkDownloadTask task) {
        File apk = getApkFile(task);
        return apk != null && apk.exists();
    }

    public static File getApkFile(ApkDownloadTask task) {
        String qualified = normalizeKey(task.getReportUrl());
        File apk = FileUtil.getCacheFileIfExists(qualified + decrypt_string.decrypt(new int[]{35992, 182, 249, 232, 243}));
        return apk;
    }

    public static boolean deleteApkFiles(ApkDownloadTask task) {
        try {
            File cache = FileUtil.getTmpDir();
            if (cache == null) {
                return true;
            } else {
                final File apkFile = getApkFile(task);
                // Lists the temporary directory and keeps every file whose absolute path begins
                // with the apk file's path, which includes names that extend it.
                File[] toDelete = cache.listFiles(new FileFilter() {
                    public boolean accept(File file) {
                        return file.getAbsolutePath().startsWith(apkFile.getAbsolutePath());
                    }
                });
                // Returns true whether or not any file matched; the result of each delete is not
                // checked.
                if (toDelete != null && toDelete.length != 0) {
                    for (File file : toDelete) {
                        file.delete();
                    }

                    return true;
                } else {
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any exception during listing or deletion is logged and turned into false.
            Logger2.logError(decrypt_string.decrypt(new int[]{54759, 128, 131, 147, 184, 147, 134, 128, 184, 131, 136, 144, 137, 139, 136, 134, 131, 184, 134, 151, 140}),
                    decrypt_string.decrypt(new int[]{19303, 3, 2, 11, 2, 19, 2, 71, 6, 23, 12, 71, 1, 14, 11, 2, 20, 71, 2, 21, 21, 8, 21}), e);
            return false;
        }
    }

    /**
     * Identity mapping, but callers route every key through it, which makes it the one place to
     * change key format.
     */
    public static String normalizeKey(String key) {
        return key;
    }

    /**
     * 判断指定包名应用是否已安装
     *
     * @param context     上下文
     * @param packageName 需要判断的APP包名
     * @return true:已安，false:未安
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        try {
            // Both branches only test for a non-null result and differ only in the flag passed.
            // When the package is absent, getPackageInfo throws NameNotFoundException, which the
            // catch turns into false.
            if (DeviceUtil.isPackageQueryAllowed()) {
                PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_GIDS);
                return packageInfo != null;
            } else {
                PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
                return packageInfo != null;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

}
