/*
 * Runs two flows over ApkManager's task list. loadApk keeps only tasks that are unexpired, not
 * installed, and have a valid APK file, picks one, and hands it to IGDTApkListener.onApkLoad as an
 * ApkInfo. install takes that ApkInfo back, checks the file and a stored timestamp, then starts
 * download-and-install for its task. Both flows deliver listener results through ThreadUtil.post,
 * and failures arrive as AdError codes 5041 to 5045. Selection state lives on the tasks
 * themselves: a task's enabled flag is set and then pushed through ApkManager.getTaskStatus, and
 * later loads read that flag to prefer tasks not yet offered.
 */
package com.qq.e.comm.plugin.apkinstall;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PrefsHelper;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 广点通APK管理器，负责APK下载、安装流程控制
 */
public class ApkInstallManager {


    private Logger2.LogOptions logger = null;
    /**
     * Read once at construction and used only for APK validity checks in loadApk. install uses its
     * own context parameter instead.
     */
    private Context context = ServiceLocator.getInstance().getContext();

    /**
     * 通知监听器加载失败
     * @param listener 监听器
     * @param error 错误码
     * @param message 错误描述
     */
    private void notifyError(final IGDTApkListener listener, final int error, final String message) {

        // With a null listener the error is dropped silently. The AdError is created inside the
        // posted runnable.
        if (listener != null) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new AdError(error, message));
                }
            });

        }
    }

    /**
     * 通知监听器APK加载完成
     * @param listener 监听器
     * @param apkInfo APK信息
     */
    private void notifyApkLoaded(final IGDTApkListener listener, final ApkInfo apkInfo) {
        // Unlike notifyError, the null check runs inside the posted runnable, so a post happens
        // even when there is no listener.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onApkLoad(apkInfo);
                }
            }
        });
    }

    /**
     * 安装APK
     * @param context 上下文
     * @param gdtApk GDT APK信息
     * @param listener 安装监听器
     */
    public void install(Context context, GDTApk gdtApk, IGDTApkListener listener) {
        // All three arguments are required. If any is missing, the method only logs and makes no
        // listener callback, even when a listener was given.
        if (context == null || gdtApk == null || listener == null) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{57859, 109859, 111462, 111041, 100211, 109625, 35, 109, 118,
                    111, 111}));
            return;
        }

        ApkDownloadTask task = null;
        // Only ApkInfo carries a task, so any other GDTApk implementation reaches the null check
        // below and ends with a log line.
        if (gdtApk instanceof ApkInfo) {
            task = ((ApkInfo) gdtApk).getTask();
        }

        if (task == null) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{38520, 121176, 116509, 123132, 88, 63, 60, 44, 57, 8, 19,
                    88, 120898, 88, 22, 13, 20, 20}));
            return;
        }

        // Event 100422 is sent before the file check, so it counts every attempt that has a task,
        // including ones that then fail.
        EventReporter.report(100422,
                new ReportInfo().setAdPosId(task.getPackageName()),
                1);

        boolean apkFileExist = ApkUtils.apkFileExists(task);
        if (!apkFileExist) {
            notifyError(listener, 5043, decrypt_string.decrypt(new int[]{36669, 66366, 129557, 119988, 67576,
                    121173, 125643, 94257, 124, 77, 86, 29, 125626, 115147, 114992, 119909, 120853}));
            return;
        }

        // When the preference holds no value, the default is the current time. The difference is
        // then about zero, and the timeout check passes.
        long previousTriggerTime = PrefsHelper.getLongPref(decrypt_string.decrypt(new int[]{43005, 153, 146, 138,
                147, 145, 146, 156, 153, 152, 153, 162, 147, 146, 137, 162, 148, 147, 142, 137, 156, 145, 145, 152, 153,
                162, 156, 141, 150}), System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();

        // 检查是否超时
        boolean isTimeout = ApkTaskUtil.reportAndCheckTimeout(previousTriggerTime, currentTime, task);

        // The limit comes from reportAndCheckTimeout and defaults to 12 hours. For example, a
        // stored time 13 hours old yields error 5042.
        if (isTimeout) {
            notifyError(listener, 5042, decrypt_string.decrypt(new int[]{32554, 72847, 77001, 127785, 68098, 72412,
                    125662, 125662, 125374, 127213, 125525, 11}));
            return;
        }

        // 记录下载场景
        ApkEventReporter.getRecord(task.getReportUrl()).downloadScene = 5;

        // 执行下载和安装
        ApkTaskUtil.downloadAndInstall(task);
    }

    /**
     * 加载APK信息
     * @param listener APK加载监听器
     */
    public void loadApk(IGDTApkListener listener) {

        // This setting acts as a feature switch. When it is unset the default is 0, which ends the
        // call with 5045.
        if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{34569, 104, 121, 98,
                86, 109, 102, 126, 103, 101, 102, 104, 109, 108, 109, 86, 125, 104, 122, 98}), 0) == 0) {
            notifyError(listener, 5045, decrypt_string.decrypt(new int[]{56798, 114299, 101949, 102209, 89379,
                    113396, 99038, 100849}));
            return;
        }

        // 检查频率限制
        if(ApkTaskUtil.isRateLimited()){
            notifyError(listener, 5041, decrypt_string.decrypt(new int[]{25850, 125177, 70098, 67423, 79641, 70423,
                    65804, 127246, 79231, 125757, 76404, 130155, 72379, 105462, 126733, 73463, 78068, 79223, 126767,
                    219}));
            return;
        }

        // 获取活跃任务
        List<ApkDownloadTask> taskList = ApkManager.getInstance().getActiveTasks();
        boolean isEmpty = ApkTaskUtil.isEmpty(taskList);

        // One message serves every 5044 outcome: no active tasks, the single task expired or
        // installed, an invalid file, or nothing left after filtering.
        String errorMsg = decrypt_string.decrypt(new int[]{15450, 94807, 91906, 93042, 88915, 88338, 84702, 122, 27,
                42, 49, 122, 88541, 94892});
        if (isEmpty) {
            notifyError(listener, 5044, errorMsg);
            return;
        }

        int size = taskList.size();
        String key = decrypt_string.decrypt(new int[]{23487, 219, 208, 200, 209, 211, 208, 222, 219, 218, 219, 224,
                209, 208, 203, 224, 214, 209, 204, 203, 222, 211, 211, 218, 219, 224, 222, 207, 212});
        
        // 单个任务的快速处理
        if (size == 1) {
            ApkDownloadTask task = taskList.get(0);

            boolean isExpire = ApkTaskUtil.isExpired(task);
            if (isExpire || ApkUtils.isPackageInstalled(
                                            ServiceLocator.getInstance().getContext(), task.getReportUrl())) {
                notifyError(listener, 5044, errorMsg);
                return;
            }

            task.setEnabled(true);
            ApkManager.getInstance().getTaskStatus(task);

            // Milliseconds since the task was created, as a float. It is used only in the log
            // line.
            float time = (System.currentTimeMillis() - task.getCreateTime()) * 1.0F;
            String format = task.toString()
                    + decrypt_string.decrypt(new int[]{36807, 231, 235, 231, 235, 231, 179, 174, 170, 162, 250})
                    + time + decrypt_string.decrypt(new int[]{8117, 216, 198});
            Logger2.logWithOptions(format, logger);

            PrefsHelper.putLongPref(key, System.currentTimeMillis());

            EventReporter.report(100412,
                    new ReportInfo().setAdPosId(task.getPackageName()),
                    1);

            boolean apkFileExist = ApkUtils.apkFileExists(task);

            boolean apkValid = false;
            // apkValid stays false when the file is missing, so the validity check runs only on an
            // existing file.
            if (apkFileExist) {
                File apkFile = ApkTaskUtil.getApkFile(task);

                apkValid = ApkUtils.isApkValid(apkFile, task.getReportUrl(), context);
            }

            if (!apkValid) {
                notifyError(listener, 5044, errorMsg);
                return;
            }

            notifyApkLoaded(listener, ApkTaskUtil.toApkInfo(task));

            return;
        }

        // 多任务的复杂处理
        Iterator<ApkDownloadTask> iterator = taskList.iterator();

        while (iterator.hasNext()) {

            ApkDownloadTask next = iterator.next();

            // A task is removed from the list as soon as it fails any check. Because &&
            // short-circuits, later checks such as file validation are skipped once an earlier one
            // fails.
            boolean usable = !ApkTaskUtil.isExpired(next)
                    && !ApkUtils.isPackageInstalled(
                                            ServiceLocator.getInstance().getContext(), next.getReportUrl())
                    && ApkUtils.apkFileExists(next)
                    && ApkUtils.isApkValid(ApkTaskUtil.getApkFile(next), next.getReportUrl(), context);

            if (!usable) {
                iterator.remove();
            } 
        }

        boolean empty = ApkTaskUtil.isEmpty(taskList);

        if (empty) {
            notifyError(listener, 5044, errorMsg);
            return;
        }

        // If every remaining task is already enabled, resetTasks clears all the flags so a new
        // round of selection can begin.
        ApkTaskUtil.resetTasks(taskList);

        ApkDownloadTask first = taskList.get(0);

        // Moves to the current task whenever the held task is enabled, or when the current task is
        // not enabled and is older. Trace with [A enabled t=5, B off t=9, C off t=3]: A is enabled
        // so B is held, then C is older and off so C is held. Result C.
        for (int i = 1; i < taskList.size(); i++) {
            ApkDownloadTask task = taskList.get(i);


            if ((!task.isEnabled() && first.getCreateTime() > task.getCreateTime()) || first.isEnabled()) {
                first = task;
            }
        }

        // Enabling the choice makes later loads prefer other tasks until all are enabled and
        // resetTasks clears them.
        first.setEnabled(true);

        ApkManager.getInstance().getTaskStatus(first);

        PrefsHelper.putLongPref(key, System.currentTimeMillis());

        EventReporter.report(100412,
                new ReportInfo().setAdPosId(first.getPackageName()),
                1);

        notifyApkLoaded(listener, ApkTaskUtil.toApkInfo(first));

    }

}
