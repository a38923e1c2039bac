// Stand-in for the GDT SDK's monitor registry that keeps the monitor info of parsed ads.
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.plugin.adinfo.AdMonitorInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportCenter {
    private static final List<AdMonitorInfo> MONITORS = new CopyOnWriteArrayList<>();

    public static void register(AdMonitorInfo info) {
        if (info != null) {
            MONITORS.add(info);
        }
    }
}
