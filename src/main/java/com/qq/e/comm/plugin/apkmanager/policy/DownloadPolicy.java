/*
 * Decides two conditions for a download task: whether it is older than a fixed time to live
 * measured from its creation time, and whether the device is currently on Wi-Fi.
 */
package com.qq.e.comm.plugin.apkmanager.policy;

import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DownloadPolicy implements TaskStateChecker {

    @Override
    public boolean isExpired(ApkDownloadTask task) {
        // The check is strict: a task exactly three days old is not yet expired.
        return System.currentTimeMillis() - task.getCreateTime() > TIME_TO_LIVE;
    }

    @Override
    public boolean isSpecificNetwork(ApkDownloadTask task) {
        // Ignores the task and only compares the current network type with Wi-Fi.
        return ServiceLocator.getInstance().getStats().getNetworkType() == NetworkType.WIFI;
    }

    /**
     * 3 × 24 × 60 × 60000 ms = 259,200,000 ms, which is three days.
     */
    private static final long TIME_TO_LIVE = 3L * 24L * 60L * 60000L;
}
