// Stand-in for the GDT SDK's main-thread block monitor: a message on the main looper that runs past the threshold has the main thread's stack reported.
package com.qq.e.comm.plugin.diagnostic;

import android.os.Looper;
import android.os.SystemClock;

public class AdInfoCache implements LooperMonitor.LooperListener {
    private final StackTraceReporter reporter = new StackTraceReporter();
    private int blockThresholdMs;
    private int sampleIntervalMs;
    private volatile boolean reportEnabled;
    private long messageStart;

    public AdInfoCache configure(int blockThresholdMs, int sampleIntervalMs) {
        this.blockThresholdMs = blockThresholdMs;
        this.sampleIntervalMs = sampleIntervalMs;
        return this;
    }

    public void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public void start() {
        LooperMonitor.getInstance(Looper.getMainLooper()).addListener(this);
    }

    public void stop() {
        LooperMonitor.getInstance(Looper.getMainLooper()).removeListener(this);
    }

    @Override
    public void onMessageStart() {
        messageStart = SystemClock.uptimeMillis();
    }

    @Override
    public void onMessageEnd() {
        if (reportEnabled && messageStart > 0 && SystemClock.uptimeMillis() - messageStart >= blockThresholdMs) {
            reporter.reportThreadStack(Looper.getMainLooper().getThread());
        }
    }
}
