/*
 * Turns the outcome of one reported event into a notifyFlag call with true for the stored code.
 * That happens on an error, a null result, or a result whose integer field is above zero; the
 * success argument plays no part. A missing field reads as 0 through optInt, so it leaves the
 * reporter untouched.
 */
package com.qq.e.comm.plugin.report2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.edgeanalytics.EventCallback;

import org.json.JSONObject;

public class ReportCallback implements EventCallback {

    private final EventReporter reporter;
    private final int code;

    public ReportCallback(EventReporter reporter, int i) {
        this.reporter = reporter;
        this.code = i;
    }

    @Override
    public void onError(int statusCode) {
        EventReporter.notifyFlag(reporter, code, true);
    }

    @Override
    public void onResult(boolean success, JSONObject data) {
        if (data == null || data.optInt(new String(decrypt_string.decrypt(new int[] { 57813,160,165,177,180,161,176, }))) > 0) {
            EventReporter.notifyFlag(reporter, code, true);
        }
    }
}
