/*
 * Sends an error event for an ad, tagged with a type derived from the ad: 0 for template ads or
 * unmatched ones, otherwise 2 or 1.
 */
package com.qq.e.comm.plugin.report.event;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.NetworkUtil;

public class ConnectionReport {
    public static class ErrorReport extends ReportInfo {
        public ErrorReport(ReportInfo reportInfo) {
            super(reportInfo);
            // Every ErrorReport carries the fixed value 3 on top of the copied base info.
            put(decrypt_string.decrypt(new int[]{40111, 216, 215, 240, 220, 203, 196, 240, 194, 202, 219, 199, 192, 203}), 3);
        }
    }

    public static void reportConnection(int eventId, ReportInfo reportInfo, AdInfo3 adInfo) {
        // A null ad sends nothing. Secondary is tested before primary, so an ad matching both
        // reports 2.
        if (adInfo != null) {
            int type = 0;
            if (!adInfo.isTemplateType()) {
                if (NetworkUtil.isSecondaryType(adInfo)) {
                    type = 2;
                } else if (NetworkUtil.isPrimaryType(adInfo)) {
                    type = 1;
                }
            }
            EventReporter.report(eventId, new ErrorReport(reportInfo), type, null);
        }
    }
}
