/*
 * Static helpers shared by the install manager and the selector: settings-based expiry and timeout
 * checks, a rate limiter, enabled-flag reset, ApkInfo conversion, a download-and-install runner,
 * and clearExpiredTasks. clearExpiredTasks removes no tasks. Skipping expired tasks, it first
 * moves active tasks whose package is installed to state 1, then moves completed tasks that
 * ApkStateManager reports ready to state 8, sending reports for each. Limits are read from
 * settings at call time, except the rate limiter's, which is read once when the class loads.
 */
package com.qq.e.comm.plugin.apkinstall;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkInstaller;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.DefaultApkInstaller;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkTaskUtils;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.RateLimiter;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ApkTaskUtil {

    /**
     * The setting defaults to 2048 and is raised to at least 5, so a setting of 3 becomes 5.
     * Because it is read at class initialization, later changes to the setting do not apply.
     */
    private static final RateLimiter rateLimiter = new RateLimiter(Math.max(ServiceLocator.getInstance().getSettings().getInt(
            decrypt_string.decrypt(new int[]{40572, 24, 19, 11, 18, 16, 19, 29, 24, 25, 24, 35, 18, 19, 8, 35, 21,
                    18, 15, 8, 29, 16, 16, 25, 24, 35, 16, 21, 17, 21, 8, 35, 18, 9, 17}), 2048), 5));

    public static File getApkFile(ApkDownloadTask task) {
        return ApkUtils.getApkFile(task);
    }

    // 依次处理等待中任务和已完成任务
    public static void clearExpiredTasks() {
        // Active tasks are handled before completed ones.
        processPending();
        processInstalled();
    }

    // 上报时间差并检查是否超时
    public static boolean reportAndCheckTimeout(long previousTime, long currentTime, ApkDownloadTask task) {
        // 计算时间差并上报
        LoadReport loadReport = new LoadReport(2020035);
        // The difference is in milliseconds and is reported before the check, so every call sends
        // event 2020035. If previousTime is later than currentTime, the difference is negative and
        // never times out.
        long timeDiff = currentTime - previousTime;
        loadReport.setTimestamp(timeDiff);
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setAdPosId(task.getPackageName());
        loadReport.setReportInfo(reportInfo);
        EventReporter.report(loadReport);

        // Defaults to 43,200,000 ms, which is 12 hours. Because the test is >=, a difference
        // exactly equal to the limit counts as a timeout.
        int timeout = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{10614, 23,
                6, 29, 41, 18, 25, 1, 24, 26, 25, 23, 18, 19, 18, 41, 31, 24, 2, 19, 4, 41, 2, 31, 27, 19}),
                12 * 60 * 60 * 1000);
        // 检查是否超时
        return timeDiff >= timeout;
    }

    public static boolean isEmpty(List<ApkDownloadTask> taskList) {
        return taskList == null || taskList.size() == 0;
    }

    /**
     * 处理已完成任务
     * 检查已完成的任务并上报结果
     */
    private static void processInstalled() {
        // 获取所有已完成的任务
        List<ApkDownloadTask> taskList = ApkManager.getInstance().getCompletedTasks();

        if (taskList == null || taskList.isEmpty()) {
            return;
        }

        // 遍历处理已完成任务
        for (ApkDownloadTask activeTask : taskList) {
            if (isExpired(activeTask)) {
                continue;
            }

            String url = activeTask.getReportUrl();

            // Only tasks that are unexpired and reported ready are moved to state 8 and passed to
            // onApkReady.
            boolean packageInstalled = AdTypeChecker.isInstalled(ApkStateManager.getInstance().isApkReady(
                    ServiceLocator.getInstance().getContext(), url));


            if (!packageInstalled) {
                continue;
            }

            ApkManager.getInstance().setTaskState(url, 8);

            ApkTaskUtils.onApkReady(activeTask);

            EventReporter.report(1100934, null);
        }
    }

    /**
     * 下载并安装APK
     * 处理APK的下载、验证和安装
     */
    public static void downloadAndInstall(ApkDownloadTask task){
        ApkInstaller apkInstallManager = new DefaultApkInstaller(ServiceLocator.getInstance().getContext(), task);
        // The callback is registered before install starts. It ignores every nonzero result.
        apkInstallManager.setCallback(new ApkInstaller.ApkDownloadCallback() {

            @Override
            public void onResult(int result, String errmsg, boolean isBlock) {
                if (result != 0) {
                    return;
                }

                if (task == null) {
                    return;
                }

                Logger2.logArgs(decrypt_string.decrypt(new int[]{38908, 189, 140, 151, 181, 146, 143, 136, 157, 144,
                        144, 171, 147, 142, 151, 153, 142, 220, 136, 149, 140, 220, 149, 146, 143, 136, 157, 144, 144,
                        220, 175, 169, 191, 191, 185, 175, 175}), new Object[0]);
                // A missing JSON object, an empty or absent URL under key "2", or any exception
                // each mark the task activated. A URL that is present is requested with a suffix
                // appended instead, and in that case activation is not set here.
                JSONObject jsonObject = task.getExtraJson();
                if (jsonObject != null) {
                    try {
                        String sectionKey = decrypt_string.decrypt(new int[]{52443, 169, 190, 171, 180, 169, 175, 142,
                                169, 183});
                        JSONObject sectionObject = jsonObject.optJSONObject(sectionKey);
                        String url = sectionObject == null ? null : sectionObject.optString(String.valueOf(2));

                        // 地址为空则直接标记为已激活
                        if (TextUtils.isEmpty(url)) {
                            ApkTaskUtils.setActivated(task, true);
                        } else {
                            // 请求该地址
                            String requestUrl = url + decrypt_string.decrypt(new int[]{41273, 31, 77, 80, 73, 74, 102,
                                    80, 87, 74, 77, 88, 85, 85, 4, 8});
                            HttpRequestUtil.requestUrl(requestUrl, true);
                        }
                    } catch (Exception reportException) {
                        Logger2.logThrowable(decrypt_string.decrypt(new int[]{37234, 117499, 72119, 73246, 115300,
                                122744, 127959, 66667, 72349}), reportException);
                        ApkTaskUtils.setActivated(task, true);
                    }
                } else {
                    ApkTaskUtils.setActivated(task, true);
                }

                // Install scene 5 is recorded before installIfAllowed runs.
                ApkEventReporter.getRecord(task.getReportUrl()).installScene = 5;

                PackageUtil.installIfAllowed(task);
            }

            @Override
            public boolean canCancel() {
                return true;
            }

        });


        // 检查APK文件是否存在
        File apkFile = getApkFile(task);
        // With no file, install never starts and the callback above never runs.
        if (apkFile == null) {
            return;
        }

        // 设置APK文件并开始安装
        apkInstallManager.install(apkFile);
    }

    /**
     * Flags are cleared only when every task is enabled. A single disabled task leaves the whole
     * list unchanged.
     */
    public static void resetTasks(List<ApkDownloadTask> taskList) {
        boolean allTasksEnabled = true;
        for (int i = 0; i < taskList.size(); i++) {
            ApkDownloadTask task = taskList.get(i);
            if (!task.isEnabled()) {
                allTasksEnabled = false;
                break;
            }
        }

        if (allTasksEnabled) {
            for (int i = 0; i < taskList.size(); i++) {
                ApkDownloadTask task = taskList.get(i);
                task.setEnabled(false);
                ApkManager.getInstance().getTaskStatus(task);
            }
        }
    }

    /**
     * 处理等待中任务
     * 检查并更新等待安装的任务状态，并上报结果
     */
    private static void processPending() {
        // This switch defaults to 1. A value of 0 skips the active-task pass entirely.
        int enabled = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{30009, 88,
                80, 80, 75, 90}), 1);

        if (enabled == 0) {
            return;
        }

        List<ApkDownloadTask> taskList = ApkManager.getInstance().getActiveTasks();

        if (taskList == null || taskList.isEmpty()) {
            return;
        }

        for (ApkDownloadTask task : taskList) {
            if (isExpired(task)) {
                continue;
            }

            String url = task.getReportUrl();

            boolean packageInstalled = ApkUtils.isPackageInstalled(
                    ServiceLocator.getInstance().getContext(), url);

            if (!packageInstalled) {
                continue;
            }

            // Sets state 1 and runs onInstalled, then records download scene 11 before events
            // 4001011 and 1100906 are sent.
            ApkManager.getInstance().setTaskState(url, 1);

            ApkTaskUtils.onInstalled(task);

            ApkEventReporter.getRecord(url).downloadScene = 11;

            ApkEventReporter.report(4001011, task, 1, 0);

            ApkInstallReporter.reportWithCode(1100906, task);

        }
    }

    /**
     * 判断任务是否过期
     * 
     * @param task APK下载任务
     * @return 如果任务创建时间超过设定的过期时间，则返回true
     */
    public static boolean isExpired(ApkDownloadTask task) {
        // Defaults to 172,800,000 ms, which is 48 hours. Because the test is >=, a task whose age
        // exactly equals the limit counts as expired.
        return System.currentTimeMillis() - task.getCreateTime() >= ServiceLocator.getInstance().getSettings().getInt(
                decrypt_string.decrypt(new int[]{13267, 178, 163, 184, 140, 183, 188, 164, 189, 191, 188, 178, 183,
                        182, 183, 140, 167, 186, 190, 182}), 48 * 60 * 60 * 1000);

    }

    /**
     * 将APK下载任务转换为APK信息对象
     * 
     * @param task APK下载任务
     * @return APK信息对象，包含包名、标题、描述等信息
     */
    public static ApkInfo toApkInfo(ApkDownloadTask task) {
        // Maps task fields by position: getReportUrl becomes packageName, getTaskId becomes title,
        // getSessionId becomes desc, getPosId becomes appName, and getFilePath becomes logoUrl.
        return new ApkInfo(
                task.getReportUrl(), // 包名
                task.getTaskId(), // 标题
                task.getSessionId(), // 描述
                task.getPosId(), // 应用名
                task.getFilePath(), // Logo URL
                task // 原始任务对象
        );
    }

    /**
     * 检查是否超过频率限制
     * 
     * @return 如果超过频率限制，则返回true
     */
    public static boolean isRateLimited() {
        // Returns the limiter's tryAcquire result unchanged.
        return rateLimiter.tryAcquire();
    }

}
