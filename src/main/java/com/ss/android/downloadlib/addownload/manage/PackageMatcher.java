/*
 * Remembers packages added during the last 30 minutes and matches an ad download against them to
 * find the installed app it most likely produced. add looks the package up through PackageManager
 * and appends it, stamped with the current time, so the list stays in time order. Every public
 * entry point first evicts expired entries from the head. match checks each entry installed at or
 * after the download time against app label, package name, version name and version code. Each
 * rule fills its own slot, and the lowest filled slot is returned with its result code; all list
 * access is guarded by locking the list.
 */
package com.ss.android.downloadlib.addownload.manage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.PackageUtils2;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * PackageMatcher: 维护最近 30 分钟内已安装的包列表，提供下载&安装信息匹配，
 * 并返回匹配结果码。
 *
 * 设计要点：
 * - LinkedList 缓存（FIFO，从头部清理过期项）
 * - 单例 + getInstance()
 * - remove(packageName) 从缓存移除
 * - add(packageName) 查询包信息后加入缓存
 * - match(AdDownloadInfo) 详见方法注释
 */
public class PackageMatcher {

    /**
     * 已安装包信息。
     * appLabel / versionName 已在构造时 toLowerCase，
     * 匹配端再对下载侧 applicationLabel / versionName 也 lowerCase 后比较。
     */
    public static class InstalledApp {
        public final String packageName;
        public final int versionCode;
        public final String versionName;   // 已 lowerCase
        public final String appLabel;      // 已 lowerCase
        /**
         * Time the package was looked up and cached, not the install time the system reports;
         * eviction and both download-time checks use it.
         */
        public final long installTime;

        private InstalledApp(String packageName, int versionCode, String versionName, String appLabel, long installTime) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName != null ? versionName.toLowerCase() : null;
            this.appLabel = appLabel != null ? appLabel.toLowerCase() : null;
            this.installTime = installTime;
        }
    }

    private static volatile PackageMatcher instance;

    // 包名拆段比较时跳过的词
    private static final String[] noiseWords = new String[] {
            com.common.decrypt_string.decrypt(new int[] {789, 118, 122, 120}),
            com.common.decrypt_string.decrypt(new int[] {40542, 63, 48, 58, 44, 49, 55, 58}),
            com.common.decrypt_string.decrypt(new int[] {52309, 38, 38})
    };

    /**
     * 匹配结果码，与 match 中的命中槽位按下标一一对应。
     */
    private static final int[] resultCodes = new int[] {
            3101, 3102, 3103,
            3201, 3202, 3203
    };

    /** 30 分钟可追溯窗口 */
    private static final long TRACE_MAX_RTT = 30L * 60L * 1000L;

    /**
     * Kept in ascending installTime order because add appends entries stamped with the current
     * time; evictExpired relies on this to stop at the first fresh entry.
     */
    private final LinkedList<InstalledApp> cache = new LinkedList<>();

    private PackageMatcher() {
    }

    public static PackageMatcher getInstance() {
        if (instance == null) {
            synchronized (PackageMatcher.class) {
                if (instance == null) {
                    instance = new PackageMatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 通过包名查询已安装包信息。
     */
    private @Nullable InstalledApp queryPackage(String packageName) {
        try {
            PackageManager pm = DownloadConfigs.getContext().getPackageManager();
            // getPackageInfo throws when the package is not installed. That failure, like any
            // other, is printed and yields null, so add caches nothing.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info != null) {
                return new InstalledApp(packageName, info.versionCode, info.versionName,
                        (String) pm.getApplicationLabel(info.applicationInfo),
                        System.currentTimeMillis());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first entry with this name is removed, even though add can cache the same package
     * more than once.
     */
    public void remove(String packageName) {
        evictExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (cache) {
            Iterator<InstalledApp> it = cache.iterator();
            while (it.hasNext()) {
                if (packageName.equals(it.next().packageName)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Duplicates are not checked, so adding a package twice caches two entries.
     */
    public void add(String packageName) {
        evictExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        InstalledApp app = queryPackage(packageName);
        if (app != null) {
            synchronized (cache) {
                cache.add(app);
            }
        }
    }

    /**
     * 给定下载任务，遍历缓存中下载后安装的包，按以下规则匹配，返回命中项及结果码：
     * - 0 应用名 equals（忽略大小写）
     * - 1 应用名互相 contains（忽略大小写）
     * - 2 包名互相 contains（忽略大小写）
     * - 3 包名相似（拆段 + 去噪音词，命中要求 ≥2 段同名）
     * - 4 版本名 equals（忽略大小写）
     * - 5 版本号 equals
     * 前三项任一命中即停止扫描；最终取下标最小的命中项，都未命中返回 null。
     */
    public Pair<InstalledApp, Integer> match(AdDownloadInfo adDownloadInfo) {
        if (adDownloadInfo == null) {
            return null;
        }
        try {
            evictExpired();
            if (cache.isEmpty()) {
                return null;
            }

            String targetLabel = adDownloadInfo.getAppName();
            String targetPackage = adDownloadInfo.getPackageName();
            String targetVersionName = adDownloadInfo.getVersionName();
            int targetVersionCode = adDownloadInfo.getVersionCode();
            // Once found, the package info of the downloaded file is reused for every later
            // candidate and rule. While that lookup returns null it is retried at each rule that
            // needs it.
            PackageInfo downloadPackageInfo = null;

            // 索引 0~5 依次对应上面的六条匹配规则。
            InstalledApp[] s1 = new InstalledApp[resultCodes.length];

            synchronized (cache) {
                for (InstalledApp installedApp : cache) {
                    // Entries stamped exactly at the download time still count here, unlike in
                    // findInstalledSince, which needs a strictly later time.
                    if (installedApp.installTime < adDownloadInfo.getDownloadTime()) {
                        continue; // 只看下载后安装的
                    }

                    // top-level step 1：应用名匹配（equals > contains）
                    if (TextUtils.isEmpty(targetLabel)) {
                        if (downloadPackageInfo == null) {
                            downloadPackageInfo = PackageUtils2.getDownloadedPackageInfo(adDownloadInfo);
                        }
                        if (downloadPackageInfo != null) {
                            try {
                                targetLabel = (String) DownloadConfigs.getContext().getPackageManager()
                                        .getApplicationLabel(downloadPackageInfo.applicationInfo);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // The cached label is already lowercase, so lowering the target makes both
                    // comparisons case-insensitive.
                    if (!TextUtils.isEmpty(targetLabel) && !TextUtils.isEmpty(installedApp.appLabel)) {
                        String targetLabelLower = targetLabel.toLowerCase();
                        if (targetLabelLower.equals(installedApp.appLabel)) {
                            s1[0] = installedApp;
                            break; // 命中即停止扫描
                        }
                        if (targetLabelLower.contains(installedApp.appLabel)
                                || installedApp.appLabel.contains(targetLabelLower)) {
                            // Breaking here means a later candidate with an exact label never gets
                            // slot 0.
                            s1[1] = installedApp;
                            break;
                        }
                    }

                    // top-level step 2：包名匹配（contains 优先于相似）
                    if (TextUtils.isEmpty(targetPackage)) {
                        if (downloadPackageInfo == null) {
                            downloadPackageInfo = PackageUtils2.getDownloadedPackageInfo(adDownloadInfo);
                        }
                        if (downloadPackageInfo != null) {
                            targetPackage = downloadPackageInfo.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(targetPackage) && !TextUtils.isEmpty(installedApp.packageName)) {
                        String targetPackageLower = targetPackage.toLowerCase();
                        // The installed package name is compared as stored, without lowering it.
                        if (targetPackageLower.contains(installedApp.packageName)
                                || installedApp.packageName.contains(targetPackageLower)) {
                            s1[2] = installedApp;
                            break;
                        }
                        // Once a similar-name hit exists, later candidates that fail the contains
                        // test skip every remaining rule, both version rules included.
                        if (s1[3] != null) {
                            continue;
                        }
                        if (isSimilarName(targetPackageLower, installedApp.packageName)) {
                            s1[3] = installedApp;
                            continue;
                        }
                    }

                    // top-level step 兜底：版本名匹配
                    if (s1[4] != null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(targetVersionName)) {
                        if (downloadPackageInfo == null) {
                            downloadPackageInfo = PackageUtils2.getDownloadedPackageInfo(adDownloadInfo);
                        }
                        if (downloadPackageInfo != null) {
                            targetVersionName = downloadPackageInfo.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(targetVersionName) && !TextUtils.isEmpty(installedApp.versionName)) {
                        String targetVersionNameLower = targetVersionName.toLowerCase();
                        if (targetVersionNameLower.equals(installedApp.versionName)) {
                            s1[4] = installedApp;
                            continue;
                        }
                    }

                    // top-level step 兜底：版本号匹配
                    if (s1[5] != null) {
                        continue;
                    }
                    // A target still at 0 or below after the lookup is compared as it is, so an
                    // installed app with the same value fills slot 5.
                    if (targetVersionCode <= 0) {
                        if (downloadPackageInfo == null) {
                            downloadPackageInfo = PackageUtils2.getDownloadedPackageInfo(adDownloadInfo);
                        }
                        if (downloadPackageInfo != null) {
                            targetVersionCode = downloadPackageInfo.versionCode;
                        }
                    }
                    if (targetVersionCode == installedApp.versionCode) {
                        s1[5] = installedApp;
                    }
                }
            }

            // 按下标升序扫描，返回第一个命中项。
            for (int i = 0; i < s1.length; i++) {
                if (s1[i] != null) {
                    return new Pair<>(s1[i], resultCodes[i]);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including in the package lookups, is printed and treated as no match.
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 返回缓存中第一个安装时间晚于下载时间的包。
     * 不做包名/应用名匹配。
     */
    public InstalledApp findInstalledSince(AdDownloadInfo adDownloadInfo) {
        if (adDownloadInfo == null) {
            return null;
        }
        evictExpired();
        synchronized (cache) {
            for (InstalledApp installedApp : cache) {
                // The first entry in list order installed strictly after the download time is the
                // oldest surviving one; no name or version is checked.
                if (installedApp.installTime > adDownloadInfo.getDownloadTime()) {
                    return installedApp;
                }
            }
        }
        return null;
    }

    /**
     * 判断两个包名是否相似。
     * 拆段、跳过噪音词、去同级相邻连续重复后，命中 ≥2 段同名才视为相似。
     */
    private static boolean isSimilarName(String str1, String str2) {
        // Both names are split into segments with this fixed pattern.
        String splitStr = com.common.decrypt_string.decrypt(new int[] {26113, 93, 47});

        try {
            String[] strArrs1 = str1.split(splitStr);
            String[] strArrs2 = str2.split(splitStr);
            if (strArrs1.length == 0 || strArrs2.length == 0) {
                return false;
            }

            // index is a cursor into the second name's segments, and matchCount counts equal
            // segment pairs found across all scans.
            int matchCount = 0;
            int index = 0;

            for (String s : strArrs1) {
                boolean isNoise = false;

                for (String noiseWord : noiseWords) {
                    if (noiseWord.equals(s)) {
                        isNoise = true;
                        // A noise segment is never counted; it only moves the cursor forward when
                        // the second name has the same noise word right at the cursor.
                        if (index < strArrs2.length && noiseWord.equals(strArrs2[index])) {
                            ++index;
                        }
                        break;
                    }
                }

                if (!isNoise) {
                    // Each scan runs from the cursor to the end of the second name. The cursor
                    // only moves past a segment that matches right at its position, so later
                    // segments of the first name rescan the rest.
                    int tempIndex = index;

                    while (index < strArrs2.length) {
                        String string = strArrs2[index];
                        if (s.equals(string)) {
                            if (index == tempIndex) {
                                ++tempIndex;
                            }
                            // Every equal pair counts, so one segment of the second name can be
                            // counted for two segments of the first. Take segments [a, b, c] and
                            // [x, b, c]. a finds nothing. b matches at position 1 for count 1, but
                            // the cursor stays at 0. c then matches at position 2 for count 2, and
                            // the method returns true.
                            ++matchCount;
                            if (matchCount >= 2) {
                                return true;
                            }
                        }
                        ++index;
                    }

                    index = tempIndex;
                }
            }
        } catch (Throwable throwable) {
            // Any failure counts as not similar.
            throwable.printStackTrace();
        }

        return false;
    }

    private void evictExpired() {
        long now = System.currentTimeMillis();
        synchronized (cache) {
            Iterator<InstalledApp> it = cache.iterator();
            while (it.hasNext()) {
                // Expired means older than 1,800,000 ms (30 minutes). The loop stops at the first
                // fresh entry because every entry after it is newer.
                if (now - it.next().installTime > TRACE_MAX_RTT) {
                    it.remove();
                } else {
                    break;
                }
            }
        }
    }
}
