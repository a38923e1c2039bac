// Stand-in for the GDT SDK's video load report helper.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class VideoReportUtil {

    public static void report(int loadTime, String videoUrl, ReportInfo reportInfo, int duration) {
        EventReporter.report(loadTime, videoUrl, reportInfo, duration);
    }
}
