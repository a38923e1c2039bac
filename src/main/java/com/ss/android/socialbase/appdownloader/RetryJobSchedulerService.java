/*
 * Schedules and runs download retries through JobScheduler, using the download id as the job id.
 * scheduleRetry replaces any pending job for that id. The new job's start delay, optional deadline
 * and network requirement depend on the Wi-Fi reservation and the flag. For downloads reserved on
 * Wi-Fi it also notifies the reserve listener before and after scheduling. When the system starts
 * the job, onStartJob passes the id to NetworkRetryManager.retryNow and reports the job finished.
 * onCreate stores the service as the downloader's app context before any job runs.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 基于 JobScheduler 的重试任务服务
 * <p>
 * 用于在满足网络条件时重新启动下载。
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RetryJobSchedulerService extends JobService {

    /**
     * 启动一次重试任务调度
     *
     * @param downloadInfo      需要重试的下载信息
     * @param delayDownloadTime 延迟时间（毫秒）
     * @param reserveOnWifi     是否仅在Wi-Fi下重试
     * @param pauseReserveFlag  重试类型标记
     */
    public static void scheduleRetry(DownloadInfo downloadInfo, long delayDownloadTime, boolean reserveOnWifi,
                                    int pauseReserveFlag) {
        // A null info or a non-positive delay schedules nothing and sends no listener callback.
        if (downloadInfo == null || delayDownloadTime <= 0) {
            return;
        }

        Context appContext = Downloader2.getAppContext();
        if (appContext != null) {
            //如果暂停的类型为预约下载
            if (downloadInfo.isPauseReserveOnWifi()) {
                // For a download paused as a Wi-Fi reservation, the listener gets (2, 3) before
                // scheduling and (3, 3) only after schedule succeeds.
                ReserveWifiStatusListener statusListener =
                        Downloader.getInstance(Downloader2.getAppContext()).getReserveWifiStatusListener();
                if (statusListener != null) {
                    statusListener.onStatusChanged(downloadInfo, 2, 3);
                }
            }

            String systemServiceName = decrypt_string.decrypt(
                    new int[]{18781, 55, 50, 63, 46, 62, 53, 56, 57, 40, 49, 56, 47});
            try {
                // The looked-up service is cast to JobScheduler; a null result ends the call
                // without scheduling, and any Throwable in this block is printed and swallowed.
                JobScheduler scheduler = (JobScheduler) appContext.getSystemService(systemServiceName);
                if (scheduler == null) {
                    return;
                }
                try {
                    // Cancelling first makes the new job replace any job pending for the same
                    // download id; if cancel fails, the trace is printed and scheduling goes on.
                    scheduler.cancel(downloadInfo.getId());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                long delay = delayDownloadTime;
                long deadline = 0;

                // Flag 0, or reserveOnWifi with a flag other than 2, gives 1000 ms latency and no
                // deadline. Otherwise latency is the requested delay: with 30000 ms, the job may
                // start after 30000 ms and runs by 90000 ms even if the network constraint is
                // unmet.
                if (pauseReserveFlag == 0 || (reserveOnWifi && pauseReserveFlag != 2)) {
                    delay = 1000L;
                } else {
                    deadline = delayDownloadTime + 60_000L;
                }

                ComponentName serviceName =
                        new ComponentName(appContext.getPackageName(), RetryJobSchedulerService.class.getName());

                // Wi-Fi reservations require an unmetered network, others any network; charging
                // and idle are not required.
                JobInfo.Builder builder = new JobInfo.Builder(downloadInfo.getId(), serviceName)
                        .setMinimumLatency(delay)
                        .setRequiredNetworkType(reserveOnWifi ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                        .setRequiresCharging(false)
                        .setRequiresDeviceIdle(false);

                if (deadline > 0) {
                    builder.setOverrideDeadline(deadline);
                }

                // schedule returns a positive value on success and 0 on failure; only failure is
                // logged, with the result appended.
                int result = scheduler.schedule(builder.build());

                // 预约下载，并且任务开启成功
                if (result > 0 && downloadInfo.isPauseReserveOnWifi()) {
                    ReserveWifiStatusListener statusListener =
                            Downloader.getInstance(Downloader2.getAppContext()).getReserveWifiStatusListener();
                    if (statusListener != null) {
                        statusListener.onStatusChanged(downloadInfo, 3, 3);
                    }
                }

                if (result > 0) {
                    return;
                } else {
                    String tag = decrypt_string.decrypt(
                            new int[]{12242, 128, 183, 166, 160, 171, 129, 177, 186, 183, 182,
                            167, 190, 183, 160, 129, 183, 160, 164, 187, 177, 183});
                    String msg =decrypt_string.decrypt(
                            new int[]{62900, 199, 215, 220, 209, 208, 193, 216, 209, 148, 209, 198, 198, 148,
                            209, 198, 198, 247, 219, 208, 209, 148, 137, 148});
                    FileLogger.warn(tag, msg + result);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service's onCreate runs before onStartJob, so the shared app context is set even when
        // the system starts this service in a fresh process.
        Downloader2.setAppContext(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params != null) {
            // The job id is the download id set in scheduleRetry, so it names the download to
            // retry.
            int id = params.getJobId();
            String msg =decrypt_string.decrypt(
                    new int[]{14135, 88, 89, 100, 67, 86, 69, 67, 125, 88, 85, 27, 23, 94, 83, 23, 10, 23})
                    + id;
            FileLogger.info(decrypt_string.decrypt(
                    new int[]{57266, 224, 215, 198, 192, 203, 225, 209, 218, 215, 214, 199, 222, 215, 192, 225,
                    215, 192, 196, 219, 209, 215}), msg);
            NetworkRetryManager retryManager = NetworkRetryManager.getInstance();
            retryManager.retryNow(id);
        }
        // Returning false tells JobScheduler that no work for this job continues after this method
        // returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks JobScheduler not to reschedule a job stopped before it finished.
        return false;
    }

    /**
     * 启动 Service 时若 isExpEnabled 为真则返回 START_NOT_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        return Downloader2.isExpEnabled() ? START_NOT_STICKY : result;
    }
}
