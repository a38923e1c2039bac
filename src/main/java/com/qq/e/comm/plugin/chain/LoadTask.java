/*
 * Runs one load step for a request on a worker. It keeps AdLoadExecutor's running counter raised
 * for the duration of the step and sends reports before and after the step.
 */
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsReporter;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;

public final class LoadTask implements Runnable {
    final AdLoadStep step;
    private final AdRequest request;
    // 回调监听
    private final AdLoadListener listener;

    public LoadTask(AdRequest request, AdLoadStep step, AdLoadListener listener) {
        this.request = request;
        this.step = step;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The counter stays raised across the load and the elapsed report, and is lowered only
        // after both.
        AdLoadExecutor.getRunningCount().incrementAndGet();
        if (request.isVideo) {
            // Video requests report 4001019 when the APK task is completed, otherwise 4001020.
            ApkEventReporter.report(AdTypeChecker.isCompleted(request.apkId) ? 4001019 : 4001020, request.reportParams);
        }
        step.load(request, listener);
        // Measured from the request's startTime, so it includes any time the task waited before
        // running.
        AdReporter.reportElapsed(2300007, request.startTime, request);
        AdLoadExecutor.getRunningCount().decrementAndGet();
        EdgeAnalyticsReporter.report(8, request.adData);
    }
}
