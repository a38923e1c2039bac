/*
 * Handles the result of a SettingsReportManager report request. A failure is logged and reported
 * as event 9200004 with the type and status code. A success is logged and stores the current time
 * under a fixed preference key, so that value records the last successful report.
 */
package com.qq.e.comm.plugin.config2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PrefsHelper;

public class SettingReportListener extends RequestErrorHandler {
    private final int reportType;

    public SettingReportListener(SettingsReportManager owner, int type) {
        super();
        this.reportType = type;
    }

    @Override
    public void onFailure(RequestParams request, int statusCode, Exception exception) {
        Logger2.logWithoutThrowable(SettingsReportManager.getTag(), decrypt_string.decrypt(new int[]{12922, 97392, 86239, 93003, 114527, 86, 90, 8, 31, 10, 21, 8, 14, 41, 25, 31, 20, 31, 90, 71, 90}) + this.reportType);
        // Unlike ReportResultListener, a failure here clears no preference, so the last success
        // time survives a failed attempt.
        EventReporter.report(9200004, null, this.reportType, statusCode, null);
    }

    @Override
    public void onResponse(RequestParams request, QuicResponse response) {
        String tag = SettingsReportManager.getTag();
        int type = this.reportType;
        int[] message = new int[]{27400, 75010, 68013, 67864, 80279, 50, 40, 122, 109, 120, 103, 122, 124, 91, 107, 109, 102, 109, 40, 53, 40, 45, 123};
        Object[] args = new Object[1];
        Integer boxedType = type;
        args[0] = boxedType;
        Logger2.logFormatted(tag, decrypt_string.decrypt(message), args);
        // The time is written only on success, in milliseconds since the epoch.
        long now = System.currentTimeMillis();
        String key = decrypt_string.decrypt(new int[]{47095, 150, 155, 131, 168, 133, 146, 135, 152, 133, 131, 168, 131, 158, 154, 146});
        PrefsHelper.putLongPref(key, now);
    }
}
