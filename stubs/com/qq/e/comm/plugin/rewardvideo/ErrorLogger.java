// Stand-in for the GDT SDK's reward video playback reporter: each event is only logged.
package com.qq.e.comm.plugin.rewardvideo;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.video2.AdEventType;

public class ErrorLogger {

    public static ReportParams buildParams(long videoDuration, long playDuration, int repeatCount, String extra, String source) {
        return new ReportParams().put("videoDuration", videoDuration).put("playDuration", playDuration)
                .put("repeatCount", repeatCount).put("extra", extra).put("source", source);
    }

    public static void reportEvent(AdEventType eventType, ReportInfo reportInfo, ReportParams params) {
        EventReporter.reportEvent(eventType, reportInfo, params);
    }

    public static void reportDuration(ReportInfo reportInfo, long duration) {
        EventReporter.report("duration", reportInfo, duration);
    }

    public static void reportTimeB(ReportInfo reportInfo, long time) {
        EventReporter.report("timeB", reportInfo, time);
    }

    public static void reportTimeC(ReportInfo reportInfo, long time) {
        EventReporter.report("timeC", reportInfo, time);
    }

    public static void reportTimeD(ReportInfo reportInfo, long time) {
        EventReporter.report("timeD", reportInfo, time);
    }

    public static void reportComplete(ReportInfo reportInfo) {
        EventReporter.report("complete", reportInfo);
    }
}
