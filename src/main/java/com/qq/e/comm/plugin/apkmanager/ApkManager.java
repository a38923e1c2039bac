/*
 * Routes APK download-task queries and commands either to a download service in another process,
 * reached through a bound Binder interface, or to in-process stores, depending on whether the
 * multi-process flag was set when the singleton was built. In multi-process mode the constructor
 * starts the service, schedules a bind ten seconds later, and the connection callback fills
 * remoteService. Until then, every routed method except getTaskId logs and returns 0, false or
 * null instead of falling back locally. In single-process mode the calls go to an ApkTaskStore or
 * to the ApkStateManager singleton. Listener methods always use a local notifier, and the same
 * flag picks which one. enqueueTask, checkAndStartService and startBackgroundService send service
 * intents in both modes.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateNotifier;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;

import java.util.List;

/**
 * Singleton whose routing mode is fixed at construction: remoteEnabled is set only from the
 * constructor, so the remote or local branch of each method stays the same for the life of the
 * process.
 */
public class ApkManager {

    /**
     * Built in the static initializer, so the first touch of the class runs the constructor.
     * ServiceLocator must already be able to supply a context and loader at that point.
     */
    private static final ApkManager instance;
    private final Context context;
    /**
     * Created in both modes but read only on the branches taken when remoteEnabled is false.
     */
    private final ApkTaskStore localTaskManager;
    private boolean remoteEnabled = false;
    /**
     * Null until onServiceConnected runs and reset to null on disconnect. Each method copies it
     * into a local once, so the null check and the call use the same reference.
     */
    private IApkDownloadManager remoteService;
    private ServiceConnection serviceConnection;
    /**
     * Assigned only in initMultiProcess. The listener methods choose it only when remoteEnabled is
     * true, so they never pick it while it is still null.
     */
    private ApkStateNotifier localDownloadManager;

    static {
        instance = new ApkManager();
    }

    private ApkManager() {
        this.context = ServiceLocator.getInstance().getContext();
        // The multi-process setup, including the delayed bind, is scheduled before
        // localTaskManager is assigned. The report call runs only in this mode.
        if (MultiProcessFlag.isMultiProcess()) {
            initMultiProcess();

            // 记录报告
            ApkInstallReporter.reportErrorMessage(
                    1,
                    ServiceLocator.getInstance().getLoader().getVersion()
            );
        }
        // Assigned in both modes, after any multi-process setup.
        this.localTaskManager = new ApkTaskStore(this.context);
    }

    /**
     * Static setter so the inner connection class can replace the field. It returns the same
     * service it was given.
     */
    public static IApkDownloadManager setRemoteService(ApkManager manager, IApkDownloadManager service) {
        manager.remoteService = service;
        return service;
    }

    public static ApkManager getInstance() {
        return ApkManager.instance;
    }

    /**
     * Sets remote mode first, so every routed method takes the remote branch from construction on.
     * The service is started at once but bound only after 10000 ms, so routed calls made in that
     * window find remoteService null and return defaults.
     */
    private void initMultiProcess() {
        this.remoteEnabled = true;
        // 配置服务的连接信息
        this.serviceConnection = new RemoteServiceConnection();
        // 先启动一个管理apk下载的服务
        this.startRemoteService();
        // 在10s之后绑定管理下载apk的服务
        ThreadUtil.postDelayed(new Runnable() {
            public void run() {
                ApkManager.this.bindRemoteService();
            }
        }, 10000);
        // 定义一个本地下载apk的管理器
        this.localDownloadManager = new ApkStateNotifier();
        // The notifier passed to the reporter here is the same object the listener methods use in
        // remote mode, so events the reporter relays reach listeners added through this class.
        new ApkStatusReporter(this.localDownloadManager).register(this.context);
    }

    /**
     * Any failure to start is swallowed. The later bind uses BIND_AUTO_CREATE, so it can still
     * create the service.
     */
    private void startRemoteService() {
        try {
            Intent service = DownloadIntents.newInstallIntent(this.context);
            this.context.startService(service);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Remote mode asks the service via queryStatusByUrl with the package name. Local mode reads
     * ApkStateManager.getProgress for the same name. A missing service or a RemoteException yields
     * 0, with no local fallback.
     */
    public int getStatusByPackage(String packageName) {
        int result = 0;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.queryStatusByUrl(packageName);
                }
                catch(RemoteException e) {
                    // result is still 0 here, because the failed call never assigned it.
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{1875, 22, 43, 48, 54, 35, 39, 58, 60, 61, 115, 36, 59, 58, 63, 54, 115, 58, 61, 37, 60, 56, 54, 115, 52, 54, 39, 0, 39, 50, 39, 38, 32, 115, 58, 61, 115, 50, 61, 60, 39, 59, 54, 33, 115, 35, 33, 60, 48, 54, 32, 32}), e);
                    return result;
                }

                return result;
            }

            // The service is not bound yet or has disconnected: log with no arguments and answer
            // 0.
            Logger2.logArgs(decrypt_string.decrypt(new int[]{31161, 244, 204, 213, 205, 208, 233, 203, 214, 218, 220, 202, 202, 153, 235, 220, 200, 204, 208, 203, 220, 221, 149, 251, 204, 205, 153, 235, 220, 212, 214, 205, 220, 234, 220, 203, 207, 208, 218, 220, 153, 208, 202, 153, 247, 236, 245, 245}), new Object[0]);
            return 0;
        }

        int progress = ApkStateManager.getInstance().getProgress(this.context, packageName);
        return progress;
    }

    /**
     * Passes the package name and state to getTaskIdByUrl remotely or to getTaskIdByName on the
     * local store, and returns whatever int those give. It returns 0 when the remote side is
     * unavailable.
     */
    public int setTaskState(String packageName, int state) {
        int result = 0;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getTaskIdByUrl(packageName, state);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{25311, 154, 167, 188, 186, 175, 171, 182, 176, 177, 255, 168, 183, 182, 179, 186, 255, 182, 177, 169, 176, 180, 186, 255, 170, 175, 187, 190, 171, 186, 139, 190, 172, 180, 140, 171, 190, 171, 170, 172, 255, 182, 177, 255, 190, 177, 176, 171, 183, 186, 173, 255, 175, 173, 176, 188, 186, 172, 172}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{47921, 124, 68, 93, 69, 88, 97, 67, 94, 82, 84, 66, 66, 17, 99, 84, 64, 68, 88, 67, 84, 85, 29, 115, 68, 69, 17, 99, 84, 92, 94, 69, 84, 98, 84, 67, 71, 88, 82, 84, 17, 88, 66, 17, 127, 100, 125, 125}), new Object[0]);
            return 0;
        }

        return this.localTaskManager.getTaskIdByName(packageName, state);
    }

    /**
     * Returns null when in remote mode with no bound service or after a RemoteException. Otherwise
     * it returns the task from the service or from the local store.
     */
    public ApkDownloadTask getTaskById(int taskId) {
        ApkDownloadTask result = null;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getTaskById(taskId);
                    return result;
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{30628, 225, 220, 199, 193, 212, 208, 205, 203, 202, 132, 211, 204, 205, 200, 193, 132, 205, 202, 210, 203, 207, 193, 132, 195, 193, 208, 240, 197, 215, 207, 132, 205, 202, 132, 197, 202, 203, 208, 204, 193, 214, 132, 212, 214, 203, 199, 193, 215, 215}), e);
                    return result;
                }
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{15613, 176, 136, 145, 137, 148, 173, 143, 146, 158, 152, 142, 142, 221, 175, 152, 140, 136, 148, 143, 152, 153, 209, 191, 136, 137, 221, 175, 152, 144, 146, 137, 152, 174, 152, 143, 139, 148, 158, 152, 221, 148, 142, 221, 179, 168, 177, 177}), new Object[0]);
            return result;
        }

        return this.localTaskManager.getTaskById(taskId);
    }

    /**
     * Does nothing once a service is connected. Because it is public and checks only for null, it
     * can be called again after a disconnect to re-bind with the same connection object.
     */
    public void bindRemoteService() {
        if(this.remoteService != null) {
            return;
        }

        try {
            Intent service = DownloadIntents.newBaseIntent(this.context);
            // BIND_AUTO_CREATE lets the system create the service if it is not running. Any
            // exception from the bind is swallowed.
            this.context.bindService(service, this.serviceConnection, Context.BIND_AUTO_CREATE);
        }
        catch(Throwable ignored) {
        }
    }

    public void addListener(ApkDownloadTask2 listener) {
        // Remote mode uses the local notifier fed by the reporter; single-process mode uses the
        // ApkStateManager singleton. The listener is passed to addDefaultListener.
        ApkStateNotifier notifier = this.remoteEnabled ? this.localDownloadManager : ApkStateManager.getInstance();

        notifier.addDefaultListener(listener);
    }

    public void addListenerForPackage(String packageName, ApkDownloadTask2 listener) {
        ApkStateNotifier notifier = this.remoteEnabled ? this.localDownloadManager : ApkStateManager.getInstance();

        notifier.addListener(packageName, listener);
    }

    /**
     * Forwards id, progress and total bytes to updateProgress remotely or updateProgressById
     * locally. It is false when the remote side is unavailable or throws.
     */
    public boolean updateProgress(int taskId, int progress, long totalBytes) {
        boolean result = false;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.updateProgress(taskId, progress, totalBytes);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{36622, 75, 118, 109, 107, 126, 122, 103, 97, 96, 46, 121, 102, 103, 98, 107, 46, 103, 96, 120, 97, 101, 107, 46, 123, 126, 106, 111, 122, 107, 94, 124, 97, 105, 124, 107, 125, 125, 46, 103, 96, 46, 111, 96, 97, 122, 102, 107, 124, 46, 126, 124, 97, 109, 107, 125, 125}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{61597, 208, 232, 241, 233, 244, 205, 239, 242, 254, 248, 238, 238, 189, 207, 248, 236, 232, 244, 239, 248, 249, 177, 223, 232, 233, 189, 207, 248, 240, 242, 233, 248, 206, 248, 239, 235, 244, 254, 248, 189, 244, 238, 189, 211, 200, 209, 209}), new Object[0]);
            return false;
        }

        return this.localTaskManager.updateProgressById(taskId, progress, totalBytes);
    }

    /**
     * Remote mode hands the task to the service's pauseTask. Local mode calls the store's
     * pauseTask with a second argument of 1. It is false when the remote side is unavailable.
     */
    public boolean startDownload(ApkDownloadTask task) {
        boolean result = false;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.pauseTask(task);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{38240, 37, 24, 3, 5, 16, 20, 9, 15, 14, 64, 23, 8, 9, 12, 5, 64, 9, 14, 22, 15, 11, 5, 64, 16, 1, 21, 19, 5, 52, 1, 19, 11, 64, 9, 14, 64, 1, 14, 15, 20, 8, 5, 18, 64, 16, 18, 15, 3, 5, 19, 19}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{62743, 90, 98, 123, 99, 126, 71, 101, 120, 116, 114, 100, 100, 55, 69, 114, 102, 98, 126, 101, 114, 115, 59, 85, 98, 99, 55, 69, 114, 122, 120, 99, 114, 68, 114, 101, 97, 126, 116, 114, 55, 126, 100, 55, 89, 66, 91, 91}), new Object[0]);
            return false;
        }

        return this.localTaskManager.pauseTask(task, 1);
    }

    /**
     * Remote mode passes task and flag to enqueueTask on the service. Local mode passes them to
     * the store's cancelTask.
     */
    public boolean setTaskActive(ApkDownloadTask task, boolean active) {
        boolean result = false;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.enqueueTask(task, active);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{56747, 238, 211, 200, 206, 219, 223, 194, 196, 197, 139, 220, 195, 194, 199, 206, 139, 194, 197, 221, 196, 192, 206, 139, 217, 198, 255, 202, 216, 192, 139, 194, 197, 139, 202, 197, 196, 223, 195, 206, 217, 139, 219, 217, 196, 200, 206, 216, 216}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{11304, 101, 93, 68, 92, 65, 120, 90, 71, 75, 77, 91, 91, 8, 122, 77, 89, 93, 65, 90, 77, 76, 4, 106, 93, 92, 8, 122, 77, 69, 71, 92, 77, 123, 77, 90, 94, 65, 75, 77, 8, 65, 91, 8, 102, 125, 100, 100}), new Object[0]);
            return false;
        }

        return this.localTaskManager.cancelTask(task, active);
    }

    /**
     * Unlike the other routed methods, a RemoteException or an unbound service in remote mode does
     * not return early. Control falls through to the ApkStateManager.isApkReady result below.
     */
    public int getTaskId(String packageName) {
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    return service.getTaskStateByUrl(packageName);
                }
                catch(RemoteException e) {
                    // No return after logging, so the local fallback below supplies the answer.
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{2391, 18, 47, 52, 50, 39, 35, 62, 56, 57, 119, 32, 63, 62, 59, 50, 119, 62, 57, 33, 56, 60, 50, 119, 48, 50, 35, 4, 35, 54, 35, 34, 36, 119, 62, 57, 119, 54, 57, 56, 35, 63, 50, 37, 119, 39, 37, 56, 52, 50, 36, 36}), e);
                }
            } else {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{50052, 201, 241, 232, 240, 237, 212, 246, 235, 231, 225, 247, 247, 164, 214, 225, 245, 241, 237, 246, 225, 224, 168, 198, 241, 240, 164, 214, 225, 233, 235, 240, 225, 215, 225, 246, 242, 237, 231, 225, 164, 237, 247, 164, 202, 209, 200, 200}), new Object[0]);
            }
        }

        // 远程服务不可用时回退到本地状态
        return ApkStateManager.getInstance().isApkReady(this.context, packageName);
    }

    /**
     * Returns null in remote mode when the service is missing or throws. The local path returns
     * the store's full task list.
     */
    public List<ApkDownloadTask> getAllTasks() {
        List<ApkDownloadTask> result = null;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getAllTasks();
                    return result;
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{61643, 142, 179, 168, 174, 187, 191, 162, 164, 165, 235, 188, 163, 162, 167, 174, 235, 162, 165, 189, 164, 160, 174, 235, 172, 174, 191, 143, 164, 188, 165, 167, 164, 170, 175, 174, 175, 132, 185, 130, 165, 184, 191, 170, 167, 167, 174, 175, 159, 170, 184, 160, 184, 235, 162, 165, 235, 170, 165, 164, 191, 163, 174, 185, 235, 187, 185, 164, 168, 174, 184, 184}), e);
                    return result;
                }
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{54097, 28, 36, 61, 37, 56, 1, 35, 62, 50, 52, 34, 34, 113, 3, 52, 32, 36, 56, 35, 52, 53, 125, 19, 36, 37, 113, 3, 52, 60, 62, 37, 52, 2, 52, 35, 39, 56, 50, 52, 113, 56, 34, 113, 31, 4, 29, 29}), new Object[0]);
            return result;
        }

        return this.localTaskManager.getAllTasks();
    }

    /**
     * Picks the notifier the same way as addListener, then hands the listener to its
     * addGlobalListener.
     */
    public void removeListener(ApkDownloadTask2 listener) {
        ApkStateNotifier notifier = this.remoteEnabled ? this.localDownloadManager : ApkStateManager.getInstance();

        notifier.addGlobalListener(listener);
    }

    /**
     * Same notifier choice as above. The package name and listener go to putListener.
     */
    public void removeListenerForPackage(String packageName, ApkDownloadTask2 listener) {
        ApkStateNotifier notifier = this.remoteEnabled ? this.localDownloadManager : ApkStateManager.getInstance();

        notifier.putListener(packageName, listener);
    }

    /**
     * Remote mode calls removeTask on the service. Local mode calls startTask on the store. It is
     * false when the remote side is unavailable or throws.
     */
    public boolean cancelTask(ApkDownloadTask task) {
        boolean result = false;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.removeTask(task);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{23907, 38, 27, 0, 6, 19, 23, 10, 12, 13, 67, 20, 11, 10, 15, 6, 67, 10, 13, 21, 12, 8, 6, 67, 17, 6, 16, 22, 14, 6, 55, 2, 16, 8, 67, 10, 13, 67, 2, 13, 12, 23, 11, 6, 17, 67, 19, 17, 12, 0, 6, 16, 16}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{55751, 138, 178, 171, 179, 174, 151, 181, 168, 164, 162, 180, 180, 231, 149, 162, 182, 178, 174, 181, 162, 163, 235, 133, 178, 179, 231, 149, 162, 170, 168, 179, 162, 148, 162, 181, 177, 174, 164, 162, 231, 174, 180, 231, 137, 146, 139, 139}), new Object[0]);
            return false;
        }

        return this.localTaskManager.startTask(task);
    }

    /**
     * Looks the task up by package name through getTaskByUrl remotely or getTaskByName locally. It
     * is null on any remote failure.
     */
    public ApkDownloadTask getTaskByPackage(String packageName) {
        ApkDownloadTask result = null;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getTaskByUrl(packageName);
                    return result;
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{57180, 25, 36, 63, 57, 44, 40, 53, 51, 50, 124, 43, 52, 53, 48, 57, 124, 53, 50, 42, 51, 55, 57, 124, 59, 57, 40, 8, 61, 47, 55, 124, 53, 50, 124, 61, 50, 51, 40, 52, 57, 46, 124, 44, 46, 51, 63, 57, 47, 47}), e);
                    return result;
                }
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{16078, 131, 187, 162, 186, 167, 158, 188, 161, 173, 171, 189, 189, 238, 156, 171, 191, 187, 167, 188, 171, 170, 226, 140, 187, 186, 238, 156, 171, 163, 161, 186, 171, 157, 171, 188, 184, 167, 173, 171, 238, 167, 189, 238, 128, 155, 130, 130}), new Object[0]);
            return result;
        }

        return this.localTaskManager.getTaskByName(packageName);
    }

    /**
     * Remote mode asks for getRunningTasks. Local mode returns the store's getValidTasks. It is
     * null on any remote failure.
     */
    public List<ApkDownloadTask> getActiveTasks() {
        List<ApkDownloadTask> result = null;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getRunningTasks();
                    return result;
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{30607, 202, 247, 236, 234, 255, 251, 230, 224, 225, 175, 248, 231, 230, 227, 234, 175, 230, 225, 249, 224, 228, 234, 175, 232, 234, 251, 203, 224, 248, 225, 227, 224, 238, 235, 234, 235, 219, 238, 252, 228, 175, 230, 225, 175, 238, 225, 224, 251, 231, 234, 253, 175, 255, 253, 224, 236, 234, 252, 252}), e);
                    return result;
                }
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{59473, 28, 36, 61, 37, 56, 1, 35, 62, 50, 52, 34, 34, 113, 3, 52, 32, 36, 56, 35, 52, 53, 125, 19, 36, 37, 113, 3, 52, 60, 62, 37, 52, 2, 52, 35, 39, 56, 50, 52, 113, 56, 34, 113, 31, 4, 29, 29}), new Object[0]);
            return result;
        }

        return this.localTaskManager.getValidTasks();
    }

    /**
     * Not routed: in both modes the task goes to a service as an intent. The report record's
     * status is set to 2 before the intent is sent.
     */
    public void enqueueTask(ApkDownloadTask task) {
        try {
            ApkEventReporter.getRecord(task.getReportUrl()).status = 2;
            Intent intent = DownloadIntents.newTaskIntent(this.context, task);
            ComponentName component = this.context.startService(intent);
            // A null ComponentName means no service matched the intent. That is reported with code
            // 1100914 and detail 1, yet execution continues to the 1100901 report below.
            if(component == null) {
                ApkInstallReporter.reportTaskStatusWithCode(1100914, Integer.valueOf(1), task);
            }

            ApkInstallReporter.reportTaskStatus(1100901, task);
            return;
        }
        catch(Throwable e) {
            // A Throwable from any step above is reported with code 1100914 and detail 2. If it is
            // thrown before the 1100901 report, that report is skipped.
            ApkInstallReporter.reportTaskStatusWithCode(1100914, Integer.valueOf(2), task);
        }
    }

    /**
     * Both paths call an addTask method: the service's remotely, the store's locally. The int they
     * return is passed back. It is 0 when the remote side is unavailable or throws.
     */
    public int getTaskStatus(ApkDownloadTask task) {
        int result = 0;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.addTask(task);
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{3192, 61, 0, 27, 29, 8, 12, 17, 23, 22, 88, 15, 16, 17, 20, 29, 88, 17, 22, 14, 23, 19, 29, 88, 13, 8, 28, 25, 12, 29, 44, 25, 11, 19, 88, 17, 22, 88, 25, 22, 23, 12, 16, 29, 10, 88, 8, 10, 23, 27, 29, 11, 11}), e);
                    return result;
                }

                return result;
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{34430, 51, 11, 18, 10, 23, 46, 12, 17, 29, 27, 13, 13, 94, 44, 27, 15, 11, 23, 12, 27, 26, 82, 60, 11, 10, 94, 44, 27, 19, 17, 10, 27, 45, 27, 12, 8, 23, 29, 27, 94, 23, 13, 94, 48, 43, 50, 50}), new Object[0]);
            return 0;
        }

        return this.localTaskManager.addTask(task);
    }

    /**
     * Remote mode asks for getFinishedTasks. Local mode returns the store's getDownloadingTasks.
     * It is null on any remote failure.
     */
    public List<ApkDownloadTask> getCompletedTasks() {
        List<ApkDownloadTask> result = null;
        if(this.remoteEnabled) {
            IApkDownloadManager service = this.remoteService;
            if(service != null) {
                try {
                    result = service.getFinishedTasks();
                    return result;
                }
                catch(RemoteException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{25213, 56, 5, 30, 24, 13, 9, 20, 18, 19, 93, 10, 21, 20, 17, 24, 93, 20, 19, 11, 18, 22, 24, 93, 26, 24, 9, 57, 18, 10, 19, 17, 18, 28, 25, 20, 19, 26, 50, 15, 45, 28, 8, 14, 24, 25, 41, 28, 14, 22, 14, 93, 20, 19, 93, 28, 19, 18, 9, 21, 24, 15, 93, 13, 15, 18, 30, 24, 14, 14}), e);
                    return result;
                }
            }

            Logger2.logArgs(decrypt_string.decrypt(new int[]{525, 64, 120, 97, 121, 100, 93, 127, 98, 110, 104, 126, 126, 45, 95, 104, 124, 120, 100, 127, 104, 105, 33, 79, 120, 121, 45, 95, 104, 96, 98, 121, 104, 94, 104, 127, 123, 100, 110, 104, 45, 100, 126, 45, 67, 88, 65, 65}), new Object[0]);
            return result;
        }

        return this.localTaskManager.getDownloadingTasks();
    }

    /**
     * Sends the retry intent only when ApkConfig.isSecondaryEnabled is true. Start failures are
     * swallowed.
     */
    public void checkAndStartService() {
        if(!ApkConfig.isSecondaryEnabled()) {
            return;
        }

        try {
            Intent service = DownloadIntents.newRetryIntent(this.context);
            this.context.startService(service);
        }
        catch(Throwable ignored) {
        }
    }

    /**
     * Sends the intent built by newCancelIntent with no config check. Any failure is ignored.
     */
    public void startBackgroundService() {
        try {
            Intent service = DownloadIntents.newCancelIntent(this.context);
            this.context.startService(service);
        }
        catch(Throwable ignored) {
        }
    }

    /**
     * An inner, non-static class, so the callbacks can reach the enclosing singleton through
     * ApkManager.this.
     */
    public class RemoteServiceConnection implements ServiceConnection {

        private RemoteServiceConnection() {
            super();
        }

        public void onServiceConnected(ComponentName name, IBinder binder) {
            // asInterface turns the raw binder into the IApkDownloadManager interface. From here
            // on, routed methods take the service path.
            ApkManager.setRemoteService(ApkManager.this, IApkDownloadManager.Stub.asInterface(binder));
            Logger2.logArgs(decrypt_string.decrypt(new int[]{27786, 229, 228, 217, 239, 248, 252, 227, 233, 239, 201, 229, 228, 228, 239, 233, 254, 239, 238}), new Object[0]);
        }

        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference sends routed methods back to their logged default results.
            // Nothing here re-binds; that needs another bindRemoteService call.
            ApkManager.setRemoteService(ApkManager.this, null);
        }
    }


    /**
     * The progress the task store keeps for the package's task; 0 when there is no task.
     */
    public int getProgress(String packageName) {
        // Goes through getTaskByPackage, so in remote mode an unbound service also yields 0 here.
        ApkDownloadTask task = getTaskByPackage(packageName);
        return task == null ? 0 : task.getIntExtra(decrypt_string.decrypt(new int[]{11924, 228, 230, 251, 243, 230, 241, 231, 231}));
    }
}
