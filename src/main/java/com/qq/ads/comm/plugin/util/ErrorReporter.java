/*
 * Maps ad outcomes to fixed event codes and passes them to EventReporter, or forwards timing
 * values to StatTracker. reportInterstitialError is the only method that chooses a code from its
 * inputs and attaches extra error details; the other methods send one code each or just delegate.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

public class ErrorReporter {
    /**
     * Each field is added only when its source is non-null, so both nulls give an empty
     * ReportParams. The only caller here always passes a null detail.
     */
    private static ReportParams buildErrorDetail(Exception exception, String detail) {
        ReportParams extra = new ReportParams();
        if (exception != null) {
            String error = exception.getMessage();
            extra.put(decrypt_string.decrypt(new int[]{2270, 177, 170}), error);
        }

        if (detail != null) {
            extra.put(decrypt_string.decrypt(new int[]{55967, 237, 236}), detail);
        }
        return extra;
    }

    /**
     * Only the two unified interstitial types are reported; any other type returns without
     * sending. For example, UNIFIED_INTERSTITIAL with fullScreenLoaded true sends 1031007 with no
     * extra details.
     */
    public static void reportInterstitialError(AdItem2 type, boolean fullScreenLoaded, ReportInfo reportInfo, int errorCode, Exception exception) {
        int eventType = 0;
        if (type == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN) {
            if (fullScreenLoaded) {
                eventType = 1030009;
            } else {
                eventType = 1030007;
            }
        } else if (type == AdItem2.UNIFIED_INTERSTITIAL) {
            if (fullScreenLoaded) {
                eventType = 1031007;
            } else {
                eventType = 1031008;
            }
        } else {
            return;
        }
        ReportParams extra = null;
        // Exception details are attached only on the not-loaded path; the loaded path sends null
        // extra.
        if (fullScreenLoaded == false) {
            extra = ErrorReporter.buildErrorDetail(exception, null);
        }

        EventReporter.reportWithCode(eventType, reportInfo, errorCode, extra);
    }

    public static void reportAdEvent(ReportInfo reportInfo) {
        EventReporter.report(1401000, reportInfo);
    }

    public static void reportAdEventWithCode(ReportInfo reportInfo, int code) {
        EventReporter.report(1401001, reportInfo, null, code, null);
    }

    public static void reportDuration(ReportInfo reportInfo, long duration) {
        StatTracker.trackDuration(reportInfo, duration);
    }

    public static void reportDurationRange(ReportInfo reportInfo, long expectedExposeDuration, long exposeDuration) {
        StatTracker.trackDurationRange(reportInfo, expectedExposeDuration, exposeDuration);
    }

    public static void reportAdEventWithFlags(ReportInfo reportInfo, boolean flagA, boolean flagB) {
        // Each flag becomes 2 when true and 1 when false, then goes into a separate argument of
        // report.
        int weight = flagB ? 2 : 1;
        EventReporter.report(1401002, reportInfo, flagA ? 2 : 1, weight, null);
    }

    public static void reportAdEventByState(boolean isLoaded, ReportInfo reportInfo) {
        // true sends 1030023 and false sends 1030022.
        int state = isLoaded ? 1030023 : 1030022;
        EventReporter.report(state, reportInfo);
    }

    public static void reportAdClosed(ReportInfo reportInfo) {
        EventReporter.report(1030013, reportInfo);
    }

    public static void reportTimeB(ReportInfo reportInfo, long time) {
        StatTracker.trackElapsedTime(reportInfo, time);
    }

    public static void reportTimeC(ReportInfo reportInfo, long time) {
        StatTracker.trackIntervalTime(reportInfo, time);
    }

    public static void reportTimeD(ReportInfo reportInfo, long time) {
        StatTracker.trackSpentTime(reportInfo, time);
    }
}
