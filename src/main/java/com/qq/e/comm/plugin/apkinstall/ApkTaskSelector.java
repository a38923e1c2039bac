/*
 * Chooses one task from ApkManager's full task list and shows a confirm dialog for it, then passes
 * the user's button choice to a GDTAppDialogClickListener. selectAndShow reads a settings value
 * that is both an on/off limit and a bit mask for two checks. It lets resetCandidates clear
 * enabled flags when no qualifying task is left, sorts tasks newest first, and takes the first
 * unexpired, not-enabled task that passes one of the checks. The chosen task is marked enabled,
 * and the returned mode matches the dialog shown: 0 for none, 1 for the pending-install check, 2
 * for the ready check. A single instance lives in SingletonHolder.
 */
package com.qq.e.comm.plugin.apkinstall;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dialog.ConfirmDialog;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.util.GDTLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApkTaskSelector {
    public static class SingletonHolder {
        private static final ApkTaskSelector INSTANCE = new ApkTaskSelector();

        public static ApkTaskSelector getInstance() {
            return INSTANCE;
        }
    }

    private ApkTaskSelector() {
    }

    private int getMaxTasks() {
        // Defaults to 3 when unset. A value of 0 or less disables selection. Otherwise the value
        // is passed on as the mode bit mask.
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{3274, 169, 164,
                163, 169}), 3);
    }

    /**
     * 显示APK下载/安装对话框
     * 向用户显示确认下载/安装的对话框，并根据用户选择执行相应操作
     *
     * @param selectedTask 选中的待处理任务
     * @param dialogFlags 对话框标志位，1-下载，2-安装
     * @param listener       下载/安装监听器- 用于处理用户点击后的结果
     */
    private void showInstallDialog(final ApkDownloadTask selectedTask, final int dialogFlags,
                                   final GDTAppDialogClickListener listener) {
        // 获取任务标题
        String adTitle = selectedTask.getPosId();

        // 初始化下载和安装对话框标题及确认按钮文本
        String dialogTitle = null;
        String confirmButtonText = null;
        // 使用默认标题
        String defaultTitle = decrypt_string.decrypt(new int[]{31291, 74927, 69395});

        // Flags 1 and 2 each format a template with the task's getPosId text, or with the default
        // title when that text is empty. Any other value uses fixed strings. selectAndShow only
        // ever passes 1 or 2.
        if (dialogFlags == 1) {
            //下载对话框
            String titleTemplate = decrypt_string.decrypt(new int[]{16558, 73734, 73052, 69285, 118739, 140, 139, 221,
                    140, 78622, 71558, 117039, 72487, 116843, 70841, 114609});
            String safeTitle = TextUtils.isEmpty(adTitle) ? defaultTitle : adTitle;
            dialogTitle = String.format(titleTemplate, safeTitle);
            confirmButtonText = decrypt_string.decrypt(new int[]{21331, 67802, 121750});
        } else if (dialogFlags == 2) {
            //安装对话框
            String titleTemplate = decrypt_string.decrypt(new int[]{37298, 127258, 117824, 117307, 72055, 144, 151,
                    193, 144, 123394, 116378, 71731, 127969, 118450, 116133, 93869});
            String safeTitle = TextUtils.isEmpty(adTitle) ? defaultTitle : adTitle;
            dialogTitle = String.format(titleTemplate, safeTitle);
            confirmButtonText = decrypt_string.decrypt(new int[]{32236, 73663, 74476});
        } else{
            //参数无效，使用默认值
            dialogTitle = decrypt_string.decrypt(new int[]{17897});
            confirmButtonText = decrypt_string.decrypt(new int[]{57636, 104778, 113342});
        }

        // Event 1130029 records the display, with the dialog flag as its value. The confirm event
        // 1130030 and cancel event 1130031 below carry the same value.
        EventReporter.report(1130029,
                new ReportInfo().setAdPosId(selectedTask.getPackageName()),
                dialogFlags);

        // 设置取消按钮文本
        String cancelButtonText = decrypt_string.decrypt(new int[]{56057, 100655, 112497});

        // 创建对话框确认回调
        ConfirmDialog.ConfirmCallback dialogCallback = new ConfirmDialog.ConfirmCallback() {

            @Override
            public void onConfirm() {
                // Confirming flag 2 records install scene 4 and calls PackageUtil.installApk. Any
                // other flag records download scene 4 and runs downloadAndInstall. The listener
                // gets 1 after the action starts and 2 on cancel.
                if (dialogFlags == 2) {
                    ApkEventReporter.getRecord(selectedTask.getReportUrl()).installScene = 4;
                    PackageUtil.installApk(selectedTask);
                } else {
                    ApkEventReporter.getRecord(selectedTask.getReportUrl()).downloadScene = 4;
                    ApkTaskUtil.downloadAndInstall(selectedTask);
                }
                listener.onButtonClick(1);

                EventReporter.report(1130030,
                        new ReportInfo().setAdPosId(selectedTask.getPackageName()),
                        dialogFlags);
            }

            @Override
            public void onCancel() {
                listener.onButtonClick(2);
                EventReporter.report(1130031,
                        new ReportInfo().setAdPosId(selectedTask.getPackageName()),
                        dialogFlags);

            }

        };

        // 显示确认对话框
        ConfirmDialog.show(
                dialogTitle,
                confirmButtonText,
                cancelButtonText,
                dialogCallback
        );
    }

    /**
     * Clears every task's enabled flag when no task is both qualifying and still available, so a
     * new round can begin.
     */
    private void resetCandidates(List<ApkDownloadTask> dlTaskList, int dialogFlags) {

        boolean allTasksExpired = true;

        for (int index = 0; index < dlTaskList.size(); index ++) {

            final ApkDownloadTask task = dlTaskList.get(index);

            // Tasks that fail both checks cannot keep the flags in place.
            if (!isReadyToInstall(task, dialogFlags) && !isPendingInstall(task, dialogFlags)) {
                continue;
            }

            if (task.isEnabled()) {

                continue;
            }

            // Only a qualifying, not-enabled, unexpired task sets this to false. Example: a single
            // qualifying task that is enabled leaves it true, so all flags get cleared.
            if (!ApkTaskUtil.isExpired(task)) {
                allTasksExpired = false;
            }

        }

        if (allTasksExpired) {
            // Clears flags on every task in the list, not only on qualifying ones.
            for (int index = 0; index < dlTaskList.size(); index ++) {

                final ApkDownloadTask task = dlTaskList.get(index);


                task.setEnabled(false);
                ApkManager.getInstance().getTaskStatus(task);
            }
        }
    }

    /**
     * Requires bit 1 of the mode, a getRetryCount value of 8, an existing file, the package not
     * installed, and a valid file. File validation runs only after the earlier checks pass.
     */
    private static boolean isPendingInstall(ApkDownloadTask task, int mode) {

        int status = task.getRetryCount();

        // 已下载、文件有效且尚未安装的任务
        boolean pendingInstall = (mode & 1) != 0
                && status == 8
                && ApkUtils.apkFileExists(task)
                && !ApkUtils.isPackageInstalled(ServiceLocator.getInstance().getContext(), task.getReportUrl())
                && ApkUtils.isApkValid(ApkTaskUtil.getApkFile(task), task.getReportUrl(), ServiceLocator.getInstance().getContext());
        return pendingInstall;
    }

    public static ApkTaskSelector getInstance() {
        return ApkTaskSelector.SingletonHolder.getInstance();
    }

    /**
     * Requires bit 2 of the mode, a getRetryCount value of 1 or 8, the package installed, and no
     * skip from PackageUtil. With mode 3 both checks are active. With mode 4 neither is, so
     * nothing is ever selected.
     */
    private static boolean isReadyToInstall(ApkDownloadTask task, int mode) {

        int status = task.getRetryCount();

        // 任务完成，应用已安装，未被安装拦截
        boolean readyToInstall = (mode & 2) != 0
                && (status == 1 || status == 8)
                && ApkUtils.isPackageInstalled(ServiceLocator.getInstance().getContext(), task.getReportUrl())
                && !PackageUtil.shouldSkipApkFile(task.getReportUrl());

        return readyToInstall;
    }
    private int getSelectMode() {
        // Defaults to 2. The value 1 tries the pending check first; any other value tries the
        // ready check first.
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{13195, 226, 228,
                228, 234, 228}), 2);
    }

    public int selectAndShow(GDTAppDialogClickListener listener) {

        // Event 1130028 is sent on every call, before any check can return.
        EventReporter.report(1130028,
                new ReportInfo());

        if (listener == null) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{63485, 142, 149, 146, 138, 178, 141, 152, 147, 178, 143, 180,
                    147, 142, 137, 156, 145, 145, 188, 141, 141, 185, 148, 156, 145, 146, 154, 112861, 108184, 98681,
                    145, 148, 142, 137, 152, 147, 152, 143, 107583, 103053, 113095, 147, 136, 145, 145}));

            return 0;
        }

        int maxTasks = getMaxTasks();

        if (maxTasks <= 0) {
            // 禁用
            return 0;
        }

        List<ApkDownloadTask> dlTaskList = ApkManager.getInstance().getAllTasks();

        if (ApkTaskUtil.isEmpty(dlTaskList)) {
            return 0;
        }

        resetCandidates(dlTaskList, maxTasks);

        // Sorts newest createTime first by comparing values rather than subtracting them, which
        // avoids overflowing an int with a long difference.
        Collections.sort(dlTaskList, new Comparator<ApkDownloadTask>() {
            @Override
            public int compare(ApkDownloadTask t1, ApkDownloadTask t2) {
                long expire1 = t1.getCreateTime();
                long expire2 = t2.getCreateTime();

                return (expire1 > expire2) ? -1 : (expire1 < expire2 ? 1 : 0);
            }
        });

        ApkDownloadTask candidate = null;

        int modeToShow = 0;

        for (ApkDownloadTask task : dlTaskList) {

            String message = decrypt_string.decrypt(new int[]{42065, 35, 52, 37, 48, 56, 63, 113, 57, 56, 63, 37, 113,
                    37, 48, 34, 58, 107}) + task.toString();

            Logger2.logArgs(message, new Object[0]);

            // Skips expired tasks and tasks already enabled by an earlier selection.
            if (ApkTaskUtil.isExpired(task) || task.isEnabled()) {
                continue;
            }

            if (getSelectMode() == 1) {

                if (isPendingInstall(task, maxTasks)) {
                    modeToShow = 1;
                    candidate = task;
                    break;
                } else if (isReadyToInstall(task, maxTasks)) {
                    candidate = task;
                    modeToShow = 2;
                    break;
                }
                continue;
            } else {
                // 安装优先
                if (isReadyToInstall(task, maxTasks)) {
                    candidate = task;
                    modeToShow = 2;
                    break;
                } else if (isPendingInstall(task, maxTasks)) {
                    candidate = task;
                    modeToShow = 1;
                    break;
                }

                continue;
            }

        }

        if (candidate == null) {
            return 0;
        }

        // The candidate is enabled before the dialog shows, so a repeat call will not offer it
        // again until the flags are reset.
        candidate.setEnabled(true);

        ApkManager.getInstance().getTaskStatus(candidate);

        showInstallDialog(candidate, modeToShow, listener);
        return modeToShow;
    }
}
