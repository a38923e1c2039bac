// Stand-in for the Pangle downloader's per-task monitor that also names extra statuses to report.
package com.ss.android.socialbase.downloader.depend;

public interface ExtraStatusMonitorDepend extends MonitorDepend {
    int[] getExtraMonitorStatus();
}
