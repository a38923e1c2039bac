/*
 * Records an AdTask's response title and video type with AppInstallTracker: always globally, also
 * under the task key when the request is video, and through track when the constructor flag was
 * set.
 */
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.report.AppInstallTracker;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;

public class CacheWriteTask implements Runnable {
    private final AdTask task;
    private final boolean track;

    public CacheWriteTask(AdTask task, boolean isVideo) {
        this.task = task;
        this.track = isVideo;
    }

    @Override
    public void run() {
        // Blocks on the request's response future; on failure the title comes from the -1 fallback
        // response.
        String name = task.request.getAdResponse().title;
        int type = RewardVideoUtils.getVideoType(task.request.adData);
        AppInstallTracker.record(name, type);
        if (task.request.isVideo) {
            AppInstallTracker.recordForTask(AdTask.getTaskKey(task), name, type);
        }
        if (track) {
            AppInstallTracker.track(name, type);
        }
    }
}
