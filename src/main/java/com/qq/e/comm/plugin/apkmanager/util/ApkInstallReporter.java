/*
 * Builds analytics events about APK download and install tasks and hands them to EventReporter.
 * Each event takes a ReportInfo made from the task's ad info, up to two integers and an optional
 * ReportParams bag. Many of those integers pack decimal digits: getPackageCode reads an
 * ApkStatusRecord, and getStatusCode adds InstallPermissionChecker's state to record digits.
 * ReportingCallback wraps a download callback: it forwards each result and, on success, adds
 * install checks and timing reports. PrefsHelper keeps persistent counters, timestamps and a flag,
 * which reportStatusSummary reads back together with the day window held in _asset.
 */
package com.qq.e.comm.plugin.apkmanager.util;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkInstaller;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.PluginConfigHelper;
import com.qq.ads.comm.plugin.util.PrefsHelper;

import java.io.File;

public class ApkInstallReporter extends ApkEventReporter {
    /**
     * Read once at class load: a settings integer (default 15) taken as days and turned into
     * milliseconds, e.g. 15 * 1000 * 60 * 60 * 24 = 1,296,000,000. Multiplying by 1000L promotes
     * the product to long before it grows, so it cannot overflow int. isRecentlyReported and
     * isPromptCoolingDown both use it as their time window.
     */
    private static final long _asset = ServiceLocator.getInstance().getSettings()
            .getInt(decrypt_string.decrypt(new int[]{
                    12987,
                    218,
                    203,
                    203,
                    210,
                    207,
                    212
            }), decrypt_string.decrypt(new int[]{64893}), 15)
            * 1000L * 60L * 60L * 24L;

    /**
     * Wraps another download callback: results are passed on unchanged, and successful results
     * also trigger install and timing reports for the task given at construction.
     */
    public static class ReportingCallback implements ApkInstaller.ApkDownloadCallback {

        /**
         * The start time is taken here, so the duration reported on success covers the span from
         * wrapping to the result callback.
         */
        public ReportingCallback(ApkDownloadTask apkDownloadTask,
                ApkInstaller.ApkDownloadCallback apkDownloadCallback) {
            this.delegate = apkDownloadCallback;
            this.task = apkDownloadTask;
            this.packageName = apkDownloadTask.getReportUrl();
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onResult(int resultType, String message, boolean isFromException) {

            // The wrapped callback runs before any reporting, so an exception it throws skips the
            // reports below.
            if (this.delegate != null) {
                this.delegate.onResult(resultType, message, isFromException);
            }

            // Only result type 0 leads to reports; any other result is just forwarded.
            if (resultType == 0) {
                // The start-time record and the install check run only when this int extra of the
                // task is 0; the two reports below run on every success.
                if (this.task.getIntExtra(decrypt_string.decrypt(new int[]{
                        43846,
                        39,
                        54,
                        54,
                        21,
                        50,
                        41,
                        52,
                        35
                })) == 0) {
                    recordStartTime();
                    reportInstallCheck(this.task, this.packageName);
                }

                reportWithCode(1100906, this.task);

                LoadReport loadReport = new LoadReport(2030016);
                // Elapsed time in whole seconds by integer division, e.g. 4,500 ms gives 4.
                loadReport.setTimestamp((System.currentTimeMillis() - this.startTime) / 1000L);
                loadReport.setReportInfo(getReporter(this.task));
                EventReporter.report(loadReport);
            }
        }

        @Override
        public boolean canCancel() {
            // With no wrapped callback the task is reported as not cancellable.
            return this.delegate != null && this.delegate.canCancel();
        }

        private final ApkInstaller.ApkDownloadCallback delegate;
        private final ApkDownloadTask task;
        private final long startTime;
        private final String packageName;
    }

    /**
     * Sends event 9120019. The message, title, report URL and the long value go into the params
     * bag.
     */
    public static void reportDownloadProgress(ApkDownloadTask apkDownloadTask, int i, int j, String s, long l) {

        ReportInfo reportInfo = createSession(apkDownloadTask);

        ReportParams reportParams = new ReportParams();

        reportParams.put(decrypt_string.decrypt(new int[]{
                63965,
                176,
                174,
                186
        }), s);
        reportParams.put(decrypt_string.decrypt(new int[]{
                62484,
                97,
                102,
                120
        }), apkDownloadTask.getTitle());
        reportParams.put(decrypt_string.decrypt(new int[]{
                2544,
                128,
                155,
                151,
                190,
                145,
                157,
                149
        }), apkDownloadTask.getReportUrl());
        reportParams.put(decrypt_string.decrypt(new int[]{
                53912,
                252,
                249,
                236,
                249
        }), Long.valueOf(l));

        // The integers go in the order j, then i, which is the reverse of the parameter order.
        EventReporter.report(9120019, reportInfo, Integer.valueOf(j), Integer.valueOf(i),
                reportParams);
    }

    /**
     * Sends event 1100938 with a fixed 0 as its first integer and the state i as its second.
     */
    public static void reportDownloadState(ApkDownloadTask apkDownloadTask, int i, String s) {

        ReportInfo reportInfo = createSession(apkDownloadTask);

        ReportParams reportParams1 = new ReportParams();

        reportParams1.put(decrypt_string.decrypt(new int[]{
                3702,
                27,
                5,
                17
        }), s);
        reportParams1.put(decrypt_string.decrypt(new int[]{
                62296,
                45,
                42,
                52
        }), apkDownloadTask.getTitle());
        reportParams1.put(decrypt_string.decrypt(new int[]{
                12790,
                134,
                157,
                145,
                184,
                151,
                155,
                147
        }), apkDownloadTask.getReportUrl());

        EventReporter.report(1100938, reportInfo, Integer.valueOf(0), Integer.valueOf(i),
                reportParams1);
    }

    /**
     * Both integers are 0 for event 9120022; the current and total sizes travel only in the params
     * bag.
     */
    public static void reportSizeInfo(ApkDownloadTask apkDownloadTask, long curSize, long totalSize) {

        ReportInfo reportInfo = createSession(apkDownloadTask);

        ReportParams reportParams1 = new ReportParams();

        reportParams1.put(decrypt_string.decrypt(new int[]{
                17574,
                203,
                213,
                193
        }), Long.valueOf(curSize));

        reportParams1.put(decrypt_string.decrypt(new int[]{
                65074,
                71,
                64,
                94
        }), apkDownloadTask.getTitle());
        reportParams1.put(decrypt_string.decrypt(new int[]{
                26933,
                69,
                94,
                82,
                123,
                84,
                88,
                80
        }), apkDownloadTask.getReportUrl());

        reportParams1.put(decrypt_string.decrypt(new int[]{
                40216,
                124,
                121,
                108,
                121
        }), Long.valueOf(totalSize));

        EventReporter.report(9120022, reportInfo, Integer.valueOf(0), Integer.valueOf(0),
                reportParams1);
    }

    /**
     * Unlike reportDownloadProgress, this passes i and j in parameter order to event 9120021.
     */
    public static void reportDownloadEnd(ApkDownloadTask apkDownloadTask, int i, int j, String s,
            long size) {

        ReportInfo reportInfo = createSession(apkDownloadTask);

        ReportParams reportParams1 = new ReportParams();

        reportParams1.put(decrypt_string.decrypt(new int[]{
                62849,
                236,
                242,
                230
        }), s);
        reportParams1.put(decrypt_string.decrypt(new int[]{
                29361,
                196,
                195,
                221
        }), apkDownloadTask.getTitle());
        reportParams1.put(decrypt_string.decrypt(new int[]{
                12531,
                131,
                152,
                148,
                189,
                146,
                158,
                150
        }), apkDownloadTask.getReportUrl());

        reportParams1.put(decrypt_string.decrypt(new int[]{
                26880,
                100,
                97,
                116,
                97
        }), Long.valueOf(size));

        EventReporter.report(9120021, reportInfo, Integer.valueOf(i), Integer.valueOf(j),
                reportParams1);
    }

    /**
     * Has no task, so the event carries no ReportInfo and uses the single-integer report overload.
     */
    public static void reportErrorMessage(int i, String s) {

        ReportParams reportParams = new ReportParams();

        reportParams.put(decrypt_string.decrypt(new int[]{
                44328,
                69,
                91,
                79
        }), s);

        EventReporter.report(9130009, null, Integer.valueOf(i), reportParams);
    }

    public static void reportInstallCheck(ApkDownloadTask apkDownloadTask, String s) {
        reportInstalledIfNeeded(apkDownloadTask, s);
    }

    /**
     * The result code i decides the event id, and whether a file size and a message are attached.
     */
    public static void reportInstallResult(int i, String s, ApkDownloadTask apkDownloadTask,
            File file) {

        ReportInfo reportInfo = getReporter(apkDownloadTask);

        ReportParams reportParams1 = new ReportParams();

        reportParams1.put(decrypt_string.decrypt(new int[]{
                5229,
                9,
                2,
                26,
                3,
                1,
                2,
                12,
                9,
                50,
                30,
                14,
                8,
                3,
                8
        }), getRecord(apkDownloadTask.getReportUrl()).code);

        // The size is added only for results 0 and 9 with an existing file. length >> 10 gives
        // whole KiB, e.g. 5,000 bytes gives 4. Files under 1,024 bytes give 0 and are left out.
        if ((i == 0 || i == 9) && file != null && file.exists()) {
            int size = (int) (file.length() >> 10);
            if (size > 0) {
                reportParams1.put(decrypt_string.decrypt(new int[]{
                        20647,
                        198,
                        212
                }), Integer.valueOf(size));
            }
        }

        // With no message, a nonzero code gets a made-up message of a fixed prefix followed by the
        // code, e.g. code 7 gives that prefix plus "7". Code 0 with no message adds nothing.
        if (TextUtils.isEmpty(s)) {
            if (i != 0) {
                String value = decrypt_string.decrypt(new int[]{
                        50339,
                        192,
                        204,
                        199,
                        198,
                        158
                }) + i;
                reportParams1.put(decrypt_string.decrypt(new int[]{
                        23849,
                        68,
                        90,
                        78
                }), value);
                s = value;
            }
        } else {
            reportParams1.put(decrypt_string.decrypt(new int[]{
                    23849,
                    68,
                    90,
                    78
            }), s);
        }

        boolean isFlagged = apkDownloadTask.isFlagged();
        // The code is mapped only after the params are built, so the size check above still sees
        // the raw code. 0 becomes 1100903; 7, 8 and 9 become 1100931, 1100932 and 1100933; any
        // other code becomes 1100904.
        if (i == 0) {
            i = 1100903;
        } else if (i == 7) {
            i = 1100931;
        } else if (i == 8) {
            i = 1100932;
        } else if (i == 9) {
            i = 1100933;
        } else {
            i = 1100904;
        }

        // The first integer is the task's flag as 1 or 0; the second is the packed package code.
        EventReporter.report(i, reportInfo, Integer.valueOf(isFlagged ? 1 : 0),
                Integer.valueOf(getPackageCode(apkDownloadTask.getReportUrl())), reportParams1);
    }

    public static void reportInstallStatus(ApkDownloadTask apkDownloadTask, boolean
            canRequestInstall) {
        String packageName = apkDownloadTask.getReportUrl();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        reportPackageState(packageName, createSession(apkDownloadTask), canRequestInstall);
    }

    /**
     * Sends 1100907 when installs may be requested and 1100924 otherwise. The integers are the
     * packed status and package codes, and an empty package name sends nothing.
     */
    public static void reportPackageState(String packageName, ReportInfo reportInfo, boolean
            canRequestInstall) {

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        int i = 1100907;
        if (!canRequestInstall) {
            i = 1100924;
        }

        EventReporter.report(i, reportInfo, Integer.valueOf(getStatusCode(packageName)),
                Integer.valueOf(getPackageCode(packageName)), null);
    }

    public static void reportVersionEvent(String s, int i, ReportInfo reportInfo) {
        // The first integer is only the record's hundreds field, not the full status code.
        EventReporter.report(i, reportInfo, Integer.valueOf(getRecord(s).hundreds),
                Integer.valueOf(getPackageCode(s)), null);
    }

    public static void reportWithVersion(int eventCode, ApkDownloadTask apkDownloadTask, int version) {
        int i = getStatusCode(apkDownloadTask.getReportUrl());
        ReportInfo reportInfo = createSession(apkDownloadTask);
        EventReporter.report(eventCode, reportInfo, Integer.valueOf(i), Integer.valueOf(version), null);
    }

    public static void reportWithCode(int eventCode, ApkDownloadTask apkDownloadTask) {
        reportWithVersion(eventCode, apkDownloadTask, getPackageCode(apkDownloadTask.getReportUrl()));
    }

    public static void reportTaskStatus(int eventCode, ApkDownloadTask apkDownloadTask) {
        // A null task is replaced by a new ApkDownloadTask built from a fixed string, so the flag
        // check and createSession below always have an object to read.
        ApkDownloadTask task = apkDownloadTask == null ? new ApkDownloadTask(decrypt_string.decrypt(new int[]{
                55038
        })) : apkDownloadTask;
        int i = task.isFlagged() ? 1 : 0;
        reportTaskStatusWithCode(eventCode, Integer.valueOf(i), task);
    }

    public static void reportTaskStatusWithCode(int eventCode, Integer num, ApkDownloadTask apkDownloadTask) {
        // Same null replacement as reportTaskStatus, since this method is also public and can be
        // called directly.
        ApkDownloadTask task = (apkDownloadTask == null ? new ApkDownloadTask(decrypt_string.decrypt(new int[]{
                46881
        })) : apkDownloadTask);
        ReportInfo reportInfo = createSession(task);
        int i = getPackageCode(task.getReportUrl());
        EventReporter.report(eventCode, reportInfo, num, Integer.valueOf(i), null);
    }

    public static void reportWithDetails(ApkDownloadTask apkDownloadTask, int event, int num, int
            i, ReportParams propertyBag) {
        ReportInfo reportInfo = createSession(apkDownloadTask);
        EventReporter.report(event, reportInfo, Integer.valueOf(num), Integer.valueOf(i), propertyBag);
    }

    public static void recordRetry() {

        String s = decrypt_string.decrypt(new int[]{
                55775,
                190,
                182,
                177,
                172,
                188
        });
        // Read-increment-write on an int preference that starts from 0; the current time is then
        // saved under a second key.
        PrefsHelper.putIntPref(s, 1 + PrefsHelper.getIntPref(s, 0));

        long l = System.currentTimeMillis();
        PrefsHelper.putLongPref(decrypt_string.decrypt(new int[]{
                7199,
                126,
                118,
                113,
                108,
                107
        }), l);
    }

    public static void recordStartTime() {
        saveStartTime();
    }

    /**
     * Defaults to false; markInstallEnabled sets it to true, and nothing here sets it back.
     */
    public static boolean isInstallEnabled() {
        return PrefsHelper.getBooleanPref(decrypt_string.decrypt(new int[]{
                4642,
                74,
                67,
                75,
                76,
                69,
                77,
                69,
                70
        }), false);
    }

    public static void markInstallEnabled() {
        PrefsHelper.putBooleanPref(decrypt_string.decrypt(new int[]{
                25536,
                168,
                161,
                169,
                174,
                167,
                175,
                167,
                164
        }), true);
    }

    public static boolean isRecentlyReported() {
        long lastTime = PrefsHelper.getLongPref(decrypt_string.decrypt(new int[]{
                46797,
                172,
                189,
                189,
                146,
                164,
                163,
                190,
                185,
                172,
                161,
                161,
                168,
                169,
                146,
                185,
                164,
                160,
                168
        }), 0L);

        // A stored 0 means never set and gives false. Otherwise the result is true while fewer
        // than _asset ms have passed, e.g. 10 days ago with the default 15 gives true and 16 days
        // ago gives false. A clock moved back makes the difference negative, which also gives
        // true.
        return (lastTime != 0L) && (System.currentTimeMillis() - lastTime < _asset);
    }

    public static int getRetryCount() {
        return PrefsHelper.getIntPref(decrypt_string.decrypt(new int[]{
                25113,
                120,
                112,
                119,
                106,
                122
        }), 0);
    }

    // 三位状态码（各位 1 为是、2 为否）与封顶 100 的计数一并上报
    public static void reportStatusSummary() {
        // Example: recently reported, not cooling down and install enabled gives (1 * 10 + 2) * 10
        // + 1 = 121. isPromptCoolingDown may write an int preference as a side effect, and it runs
        // before the count is read.
        int i = isRecentlyReported() ? 1 : 2;
        int j = isPromptCoolingDown() ? 1 : 2;
        int k = isInstallEnabled() ? 1 : 2;
        int count = getRetryCount();
        int cappedCount = count >= 100 ? 100 : count;
        EventReporter.report(9200003, null, Integer.valueOf((i * 10 + j) * 10 + k),
                Integer.valueOf(cappedCount), null);
    }

    /**
     * Returns true only while the stored timestamp lies within the _asset window. Once the window
     * has passed it also sets an int preference counter back to 0.
     */
    private static boolean isPromptCoolingDown() {
        long lastTime = PrefsHelper.getLongPref(decrypt_string.decrypt(new int[]{
                42606,
                15,
                7,
                0,
                29,
                26
        }), 0L);

        if (lastTime == 0L) {
            return false;
        }

        if (System.currentTimeMillis() - lastTime < _asset) {
            return true;
        }

        String s = decrypt_string.decrypt(new int[]{
                3046,
                135,
                143,
                136,
                149,
                133
        });
        // Writes only when the count is positive, which avoids a needless preference write.
        if (PrefsHelper.getIntPref(s, 0) > 0) {
            PrefsHelper.putIntPref(s, 0);
        }

        return false;
    }

    /**
     * The units digit is the install state (1 to 3), and the record adds tens and hundreds. For
     * example, state 2, statusTens 1 and statusHundreds 3 give 312. An empty name yields just the
     * state.
     */
    private static int getStatusCode(String packageName) {
        int i = InstallPermissionChecker.getInstallState();

        if (!TextUtils.isEmpty(packageName)) {
            ApkStatusRecord probe = getRecord(packageName);
            i += probe.statusTens * 10 + probe.statusHundreds * 100;
        }

        return i;
    }

    /**
     * Sends event 9200015 when the app key found for the package differs from the loader's version
     * name and is not excused by the package list or the config. The first integer is a reason
     * code: 0 for no app key, 2 for a listed package, and 1, 3 or 4 from the config check.
     */
    private static void reportInstalledIfNeeded(ApkDownloadTask apkDownloadTask, String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        String config = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{
                60831,
                254,
                239,
                244,
                236,
                246,
                232
        }), decrypt_string.decrypt(new int[]{
                55045
        }));
        // An empty config string, from the setting or its default, turns this check off.
        if (TextUtils.isEmpty(config)) {
            return;
        }

        String appKey = ApkUtils.getAppKey(ServiceLocator.getInstance().getContext(), packageName);

        String key = decrypt_string.decrypt(new int[]{
                48849,
                161,
                186,
                182,
                159,
                176,
                188,
                180
        });

        // No app key was found: the event has no ReportInfo, uses integers 0 and 1, and carries
        // only the report URL.
        if (TextUtils.isEmpty(appKey)) {
            EventReporter.report(9200015, null, Integer.valueOf(0), Integer.valueOf(1), new ReportParams().put(key, apkDownloadTask.getReportUrl()));
            return;
        }

        // A key equal to the loader's version name is treated as a match, and nothing is sent.
        String versionName = ServiceLocator.getInstance().getLoader().getVersionName();
        if (TextUtils.equals(appKey, versionName)) {
            return;
        }

        ReportInfo reportInfo = createSession(apkDownloadTask);

        ReportParams reportParams1 = new ReportParams();
        reportParams1.put(decrypt_string.decrypt(new int[]{
                62473,
                100,
                122,
                110
        }), appKey);
        reportParams1.put(decrypt_string.decrypt(new int[]{
                45470,
                235,
                236,
                242
        }), apkDownloadTask.getTitle());

        reportParams1.put(key, apkDownloadTask.getReportUrl());

        String[] packageNames = PluginConfigHelper.getPackageNames();
        int i = 1;

        // A listed package reports 2,2 and stops. A non-empty list without a match raises the
        // later reason code from 1 to 3, and a null or empty list keeps 1.
        if (packageNames != null && packageNames.length > 0) {
            for (String it : packageNames) {
                if (TextUtils.equals(it, appKey)) {
                    EventReporter.report(9200015, reportInfo, Integer.valueOf(2), Integer.valueOf(2),
                            reportParams1);
                    return;
                }
            }
            i = 3;
        }

        // String.split treats the separator as a regex, and a non-empty config always gives at
        // least one part.
        String[] parts = config.split(decrypt_string.decrypt(new int[]{
                10406,
                156
        }));

        if (parts != null && parts.length > 0) {

            String first = parts[0];
            // The event is suppressed if the first part appears inside the app key, or if a third
            // part exists and contains the app key. For a config "a<sep>b<sep>c", an app key
            // containing "a" sends nothing.
            if ((TextUtils.isEmpty(first) || !appKey.contains(first))
                    && (parts.length <= 2 || !parts[2].contains(appKey))) {

                int j;
                // Reason code 4 marks an app key equal to the report URL; otherwise the code is 1
                // or 3 from the package-list step.
                if (TextUtils.equals(appKey, apkDownloadTask.getReportUrl())) {
                    j = 4;
                } else {
                    j = i;
                }

                EventReporter.report(9200015, reportInfo, Integer.valueOf(j),
                        Integer.valueOf(2),
                        reportParams1);
            }
        }
    }

    /**
     * The record fields are added as decimal places, and the primary flag sets the ten-thousands
     * place to 2, or 1 when not primary. For example, units 1, hundreds 2 and primary give 1 + 200
     * + 20000 = 20201. Fields above 9 would carry into the next place, and an empty name returns
     * 0.
     */
    public static int getPackageCode(String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }

        ApkStatusRecord probe = getRecord(packageName);

        return probe.units + probe.tens * 10 + probe.hundreds * 100 + probe.thousands * 1000
                + (probe.primary ? 2 : 1) * 10000;
    }

    private static void saveStartTime() {
        long startTime = System.currentTimeMillis();
        PrefsHelper.putLongPref(decrypt_string.decrypt(new int[]{
                59661,
                108,
                125,
                125,
                82,
                100,
                99,
                126,
                121,
                108,
                97,
                97,
                104,
                105,
                82,
                121,
                100,
                96,
                104
        }), startTime);
    }

    public static ReportInfo getReporter(ApkDownloadTask apkDownloadTask) {
        return createSession(apkDownloadTask);
    }

    /**
     * Dereferences the task directly, so a null task throws NullPointerException; reportTaskStatus
     * and reportTaskStatusWithCode swap null for a new task first.
     */
    private static ReportInfo createSession(ApkDownloadTask apkDownloadTask) {
        return ReportInfo.fromAd(apkDownloadTask.getAdInfo());
    }

    /**
     * Logs how many APK tasks there are and how many are active, once a day at SDK start.
     */
    public static void reportStatusSnapshot() {
        // Logs the two counts separated by a space, e.g. "5 2" for five tasks with two active.
        com.qq.ads.comm.plugin.util.Logger2.log(com.qq.e.comm.plugin.apkmanager.ApkManager.getInstance().getAllTasks().size() + " " + com.qq.e.comm.plugin.apkmanager.ApkManager.getInstance().getActiveTasks().size());
    }
}
