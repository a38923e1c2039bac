/*
 * Handles the result of a report request for ConfigReportManager. A failure is logged with the
 * report type and reported as event 9200004 with that type and the status code. For type 2, a
 * failure also removes a stored preference. A success is only logged, using a format message with
 * the type.
 */
package com.qq.e.comm.plugin.config2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PrefsHelper;

public class ReportResultListener extends RequestErrorHandler {
    private final int reportType;

    public ReportResultListener(ConfigReportManager owner, int type) {
        super();
        this.reportType = type;
    }

    @Override
    public void onFailure(RequestParams request, int statusCode, Exception exception) {
        Logger2.logWithoutThrowable(ConfigReportManager.getTag(), decrypt_string.decrypt(new int[]{18591, 67221, 76346, 70062, 116154, 179, 191, 237, 250, 239, 240, 237, 235, 204, 252, 250, 241, 250, 191, 162, 191}) + this.reportType);
        // Only report type 2 clears a preference on failure; other types leave stored state
        // untouched.
        if (this.reportType == 2) {
            PrefsHelper.removePref(decrypt_string.decrypt(new int[]{25784, 207, 212, 202, 204}));
        }

        // statusCode comes straight from the request layer and is passed on unchanged.
        EventReporter.report(9200004, null, this.reportType, statusCode, null);
    }

    @Override
    public void onResponse(RequestParams request, QuicResponse response) {
        String tag = ConfigReportManager.getTag();
        int type = this.reportType;
        // The format message takes the boxed report type as its single argument.
        int[] message = new int[]{63696, 112346, 105077, 105152, 109135, 234, 240, 162, 181, 160, 191, 162, 164, 131, 179, 181, 190, 181, 240, 237, 240, 245, 163};
        Object[] args = new Object[1];
        Integer boxedType = type;
        args[0] = boxedType;
        Logger2.logFormatted(tag, decrypt_string.decrypt(message), args);
    }
}
