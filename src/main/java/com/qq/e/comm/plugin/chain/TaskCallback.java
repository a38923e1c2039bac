/*
 * Timed lifecycle task tied to one AdTask. On timeout it reports a detail event with a status from
 * the environment check. When removed in the background, it records the elapsed time and reports
 * an event. It asks to be removed on foreground in every case.
 */
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.CheckUtil;

public class TaskCallback implements ActivityLifecycleMonitor.TimedLifecycleTask {
    private final AdTask task;

    public TaskCallback(AdTask task) {
        this.task = task;
    }

    @Override
    public void onTimeout() {
        int status = 1;
        // Status stays 1 when the check flags the context; otherwise status is 0 and the
        // background-removal reporting also runs, so elapsed time is set before the detail event
        // is sent.
        if (!CheckUtil.isSuspiciousEnvironment(task.request.context)) {
            status = 0;
            isRemovedOnBackground();
        }
        EventReporter.reportEventDetail(9130007, AdTask.getReportInfo(task), status, 1, null);
    }

    @Override
    public boolean isRemovedOnForeground() {
        return true;
    }

    @Override
    public boolean isRemovedOnBackground() {
        // A start time of zero or below leaves the elapsed time unchanged, while the event is
        // still reported.
        if (AdTask.getStartTime(task) > 0) {
            long total = System.currentTimeMillis() - AdTask.getStartTime(task);
            AdTask.getReportInfo(task).setElapsedTime(total);
        }
        EventReporter.reportEvent(4002013, AdTask.getReportInfo(task));
        return true;
    }
}
