// Stand-in for the Pangle downloader's ReportTask.
package com.ss.android.socialbase.downloader.network;

public class ReportTask {
    public ReportTask(double decayFactor) {
    }

    public ReportTask() {
    }

    public double getSpeed() {
        return 0d;
    }

    public void addSample(double bytesPerSecond) {
    }
}
