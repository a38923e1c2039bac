/*
 * Processes the reply to a report request for one reporter, carrying a code and a value that are
 * echoed back through notifyResult. Transport failures, non-200 statuses, empty bodies, read
 * errors and JSON errors each go to notifyMessage with their own code and are logged. Only a 200
 * reply with a parseable body reaches notifyResult and then handleResult, in that order.
 */
package com.qq.e.comm.plugin.report2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler extends RequestErrorHandler {

    private final EventReporter reporter;
    private final int code;
    private final int value;

    public ResponseHandler(EventReporter reporter, int i, int value) {
        this.reporter = reporter;
        this.code = i;
        this.value = value;
    }

    @Override
    public void onFailure(RequestParams request, int errorCode, Exception error) {
        // The message is whatever the exception carries and may be null. The extra argument is 0
        // on every notifyMessage call in this class.
        EventReporter.notifyMessage(reporter, errorCode, error.getMessage(), 0);
        Logger2.logError(new String(decrypt_string.decrypt(new int[] { 2637,14,34,35,43,36,42,109,63,40,60,56,40,62,57,109,40,63,63,34,63,119,109, })), error);
    }

    @Override
    public void onResponse(RequestParams request, QuicResponse response) {
        String body = null;
        try {
            int statusCode = response.getStatusCode();
            if (statusCode != 200) {
                // The status number is appended to a fixed prefix, so a 404 reply yields that
                // prefix followed by 404. Returning here skips reading the body entirely.
                EventReporter.notifyMessage(reporter, 3005, new String(decrypt_string.decrypt(new int[] { 11217,162,165,176,165,164,162,241,178,190,181,180,236, })) + statusCode, 0);
                Logger2.log(new String(decrypt_string.decrypt(new int[] { 15606,165,178,189,214,133,147,132,128,147,132,214,132,147,133,134,153,152,133,147,214,149,153,146,147,214,147,132,132,153,132,214,129,158,159,154,147,214,154,151,131,152,149,158,214,153,132,214,151,149,130,159,128,151,130,147,218,214,149,153,146,147,204, })) + response.getStatusCode());
                return;
            }

            body = response.readString();
            Logger2.logFormatted(new String(decrypt_string.decrypt(new int[] { 63664,247,244,228,243,223,222,214,217,215, })), new String(decrypt_string.decrypt(new int[] { 19269,6,42,43,35,44,34,101,55,32,54,53,42,43,54,32,127,96,54, })), new Object[]{body});
            if (TextUtils.isEmpty(body)) {
                EventReporter.notifyMessage(reporter, 3000, new String(decrypt_string.decrypt(new int[] { 54639,29,10,31,0,1,28,10,79,6,28,79,10,2,31,27,22, })), 0);
                Logger2.log(new String(decrypt_string.decrypt(new int[] { 38244,55,32,47,68,55,1,22,18,1,22,68,22,1,23,20,11,10,23,1,68,1,9,20,16,29,68,23,16,22,13,10,3,72,68,9,5,29,6,1,68,30,13,20,68,11,22,68,16,1,5,68,2,11,22,9,5,16,68,1,22,22,11,22, })));
            } else {
                JSONObject json = new JSONObject(body);
                // optInt returns -1 when the field is missing or cannot be read as a number. A
                // body without it therefore still reaches notifyResult, with -1 as the result.
                int result = json.optInt(new String(decrypt_string.decrypt(new int[] { 40063,12,26,14, })), -1);
                EventReporter.notifyResult(reporter, code, value, result);
                // Always receives true here, because each failure path above either returns or
                // throws before reaching this line.
                reporter.handleResult(true, json);
            }
        } catch (IOException e) {
            // Reached when reading the status or the body throws IOException. It reports 3001,
            // which keeps it distinct from the 5001 used below for a body that is not valid JSON.
            EventReporter.notifyMessage(reporter, 3001, e.getMessage(), 0);
            Logger2.logError(new String(decrypt_string.decrypt(new int[] { 8872,235,199,198,206,193,207,136,218,205,217,221,205,219,220,136,205,218,218,199,218, })), e);
        } catch (JSONException e) {
            EventReporter.notifyMessage(reporter, 5001, e.getMessage(), 0);
            Logger2.logError(new String(decrypt_string.decrypt(new int[] { 14244,244,197,214,215,193,132,199,203,202,194,205,195,132,214,193,215,212,203,202,215,193,132,193,220,199,193,212,208,205,203,202, })), e);
        }
    }
}
