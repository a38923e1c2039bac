/*
 * Handles the outcome of an ad request: success and failure update the ad's state, send events
 * keyed to the ad and notify an optional ReportHelper.Callback. Transport failures arrive in
 * onFailure after the parent maps them to status codes; completed responses arrive in onResponse,
 * where only 200 and 204 count as success and every other code takes the failure path.
 */
package com.qq.e.comm.plugin.request2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsReporter;
import com.qq.e.comm.plugin.report.ReportHelper;
import com.qq.e.comm.plugin.report.queue.ReportQueue;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.TraceLogger;

public class RequestResultHandler extends RequestErrorHandler {

    private final ReportHelper.Callback requestPolicy;

    private final ReportInfo reporter;

    private final AdInfo3 request;

    public RequestResultHandler(ReportHelper.Callback requestPolicy,
                                AdInfo3 ad) {
        this.requestPolicy = requestPolicy;
        // The report info is built once from the ad and reused for every event this handler sends.
        reporter = ReportInfo.fromAd(ad);
        this.request = ad;
    }

    private void reportSuccess() {
        request.markLoaded();
        EventReporter.report(1402001, reporter);
    }

    private void reportFailure(int statusCode, Exception exception) {
        request.setStatusCode(statusCode);
        ReportParams extra = new ReportParams();
        if (exception != null) {
            String msg = exception.getMessage();
            // The message may be null and is put as is.
            extra.put(decrypt_string.decrypt(new int[]{35499, 198, 216, 204}), msg);
        }
        EventReporter.reportWithParams(1402002, reporter, statusCode, extra);
    }

    @Override
    public void onFailure(RequestParams request, int statusCode, Exception exception) {

        // The batch is sent and the failure reported even with no requestPolicy; only the
        // callback, trace and edge report are skipped in that case.
        ReportQueue.sendBatch(this.request, request.getUrl(), request.getExtras(), statusCode);

        reportFailure(statusCode, exception);

        if (requestPolicy == null) {
            return;
        }
        requestPolicy.onFailure(statusCode, exception);
        TraceLogger.logTrace(decrypt_string.decrypt(new int[]{35961, 90, 28, 1, 9, 22, 10, 12, 11, 28, 43, 28, 10, 90}), exception);
        EdgeAnalyticsReporter.report(4, this.request);
    }

    @Override
    public void onResponse(RequestParams request, QuicResponse response) {
        // A null response counts as status 0 and so falls into the failure branch.
        int statusCode = response == null ? 0 : response.getStatusCode();
        if (statusCode == 200 || statusCode == 204) {
            if (requestPolicy != null) {
                requestPolicy.onSuccess();
            }
            Logger2.logArgs(decrypt_string.decrypt(new int[]{36226, 125791, 122059, 126866, 122653}));
            String reportUrl = this.request.getReportUrl();
            if (!TextUtils.isEmpty(reportUrl)) {
                // On success, a second request goes to the ad's own report URL when it has one.
                HttpRequestUtil.requestUrl(reportUrl);
            }
            ReportQueue.load();
            reportSuccess();
        } else {
            ReportQueue.sendBatch(this.request, request.getUrl(), request.getExtras(), statusCode);
            if (requestPolicy != null) {
                requestPolicy.onFailure(statusCode, null);
            }
            Logger2.log(decrypt_string.decrypt(new int[]{51539, 110478, 104474, 102498, 83062}));
            reportFailure(statusCode, null);
        }

        String body;
        // The traced body is the real one only for 200; 204 and other codes trace fixed texts, and
        // a failed body read traces a fixed fallback.
        if (statusCode == 200) {
            try {
                body = response.getBody();
            } catch (Exception e) {
                Logger2.logArgs(e.toString());
                body = decrypt_string.decrypt(new int[]{51126});
            }
        } else if (statusCode == 204) {
            body = decrypt_string.decrypt(new int[]{659, 251, 231, 231, 227, 179, 240, 252, 247, 246, 179, 161, 163, 167, 191, 253, 252, 179, 240, 252, 253, 231, 246, 253, 231});
        } else {
            body = decrypt_string.decrypt(new int[]{2270, 172, 187, 173, 254, 227, 227, 254, 176, 171, 178, 178, 242, 176, 177, 254, 187, 172, 172, 177, 172, 147, 187, 173, 173, 191, 185, 187});
        }
        // Unlike onFailure, the trace and edge report run whether or not requestPolicy is set.
        TraceLogger.logTrace(decrypt_string.decrypt(new int[]{12655, 76, 10, 23, 31, 0, 28, 26, 29, 10, 61, 10, 28, 76}), body);
        EdgeAnalyticsReporter.report(4,this.request);
    }
}
