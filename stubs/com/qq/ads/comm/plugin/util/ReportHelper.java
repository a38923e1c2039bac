// Stand-in for the GDT SDK's page event reports: each event goes to the stat event reporter.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

public class ReportHelper {

    public static void reportEvent(ReportInfo info, int type, int eventId, ReportParams params) {
        EventReporter.reportWithParams("pageEvent", info, type, eventId, params);
    }

    public static void reportError(ReportInfo info, int type, int code, ReportParams params) {
        EventReporter.reportWithParams("pageError", info, type, code, params);
    }

    public static void reportOpen(ReportInfo info, int type) {
        EventReporter.report("pageOpen", info, type);
    }

    public static void reportShow(ReportInfo info, int type) {
        EventReporter.report("pageShow", info, type);
    }

    public static void reportHide(ReportInfo info, int type) {
        EventReporter.report("pageHide", info, type);
    }

    public static void reportClose(ReportInfo info, int type) {
        EventReporter.report("pageClose", info, type);
    }

    public static void reportFocusLost(ReportInfo info, int type) {
        EventReporter.report("pageFocusLost", info, type);
    }

    public static void reportFocusGained(ReportInfo info, int type) {
        EventReporter.report("pageFocusGained", info, type);
    }

    public static void reportExtra(ReportInfo info, int type, int eventId, ReportParams params) {
        EventReporter.reportWithParams("pageExtra", info, type, eventId, params);
    }

    public static void reportResult(ReportInfo info, int type, int code, ReportParams params) {
        EventReporter.reportWithParams("pageResult", info, type, code, params);
    }

    public static void reportPageEnd(ReportInfo info, int type) {
        EventReporter.report("pageEnd", info, type);
    }

    public static void reportLoad(ReportInfo info, int type) {
        EventReporter.report("pageLoad", info, type);
    }

    public static void reportExit(ReportInfo info, int type) {
        EventReporter.report("pageExit", info, type);
    }

    public static void reportDestroy(ReportInfo info, int type) {
        EventReporter.report("pageDestroy", info, type);
    }

    public static void reportLoadStart(ReportInfo info, int type) {
        EventReporter.report("pageLoadStart", info, type);
    }

    public static void reportLoadError(ReportInfo info, int type) {
        EventReporter.report("pageLoadError", info, type);
    }

    public static void reportLoadFinish(ReportInfo info, int type, int code, ReportParams params) {
        EventReporter.reportWithParams("pageLoadFinish", info, type, code, params);
    }

    public static void reportLoadUnfinished(ReportInfo info, int type) {
        EventReporter.report("pageLoadUnfinished", info, type);
    }

    public static void reportShowCalled(ReportInfo info, int type) {
        EventReporter.report("pageShowCalled", info, type);
    }

    public static void reportShown(ReportInfo info, int type) {
        EventReporter.report("pageShown", info, type);
    }

    public static void reportShowSkipped(ReportInfo info, int type, int code, ReportParams params) {
        EventReporter.reportWithParams("pageShowSkipped", info, type, code, params);
    }

    public static void reportNotShown(ReportInfo info, int type) {
        EventReporter.report("pageNotShown", info, type);
    }
}
