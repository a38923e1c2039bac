/*
 * Times one network request and reports the result. The Reporter callbacks fill a single
 * AdResultData2, and report() then sends it through whatever ReportCallback ServiceProvider
 * returns. Each stage stamps SystemClock.elapsedRealtime() and turns the gap since an earlier
 * stamp into a cost, with -1 meaning a stamp is unset. Calls should follow the request's real
 * order: start, wait, connected, request sent, total cost, response, read, then report. A stage
 * whose earlier stamp is missing leaves its cost untouched. Every on* method returns this, so the
 * calls can be chained.
 */
package com.kwad.sdk.core.network.monitor;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.AdResultData2;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.core.network.ReportCallback;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.Random;

import okhttp3.internal.Version;

/**
 * Each instance tracks one request, since the stamps and resultData are instance state that
 * nothing resets.
 */
public final class ReportTracker implements Reporter {
    /**
     * Upper bound in milliseconds on the start-to-report time of a successful request that still
     * gets the full report in report().
     */
    private static final long MAX_DURATION_TIME = 30000;

    private static boolean logEnabled = true;

    /**
     * Static cache for the user agent, shared by all instances and filled at most once, through
     * getUserAgent().
     */
    private static String userAgentValue = "";
    private static volatile boolean uaLoaded;

    /**
     * Every constructor call overwrites this with a fresh value in [0, 1), so it holds the value
     * drawn by the most recently created tracker.
     */
    public static double randomRate = 1;

    /**
     * The -1 sentinels are read by isValidTime(). startElapsed is stamped when the connection
     * completes, not at start(), so the send cost is measured from connect to send.
     */
    private long startElapsed = -1;
    private long sendElapsed = -1;
    private long recvElapsed = -1;
    private AdResultData2 resultData;

    public ReportTracker() {
        resultData = new AdResultData2();
        randomRate = new Random().nextDouble();
    }

    /**
     * Returns OkHttp's user agent. If that call throws, it falls back to reading a static field of
     * Version by reflection. uaLoaded is set even when both lookups fail, so a failed lookup is
     * never retried and the default value stays cached.
     */
    private static String getUserAgent() {
        if (uaLoaded) {
            return userAgentValue;
        }

        try {
            userAgentValue = Version.userAgent();
        } catch (Throwable e) {
            try {
                userAgentValue = (String) ReflectUtils.getStaticField(Version.class,
                    decrypt_string.decrypt(new int[]{63319, 34, 36, 50, 37, 22, 48, 50, 57, 35})
                    );
            } catch (Exception ignore) {
                // ignore
            }
        }
        uaLoaded = true;
        return userAgentValue;
    }

    private ReportTracker markStart() {
        resultData.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private ReportTracker markSend() {
        sendElapsed = SystemClock.elapsedRealtime();
        log(decrypt_string.decrypt(new int[]{12111, 59, 39, 38, 60, 97, 61, 42, 60, 63, 32, 33, 60, 42, 29, 42, 44, 42, 38, 57, 42, 27, 38, 34, 42, 117}) + sendElapsed);
        return this;
    }

    /**
     * The result is requestSendCost = sendElapsed - startElapsed. For example, connected at 1200
     * and sent at 1260 gives 60. It is skipped unless both onConnected() and onRequestSent() ran
     * first.
     */
    private ReportTracker computeTotalCost() {
        if (isValidTime(startElapsed) && isValidTime(sendElapsed)) {
            resultData.requestSendCost = sendElapsed - startElapsed;
            log(decrypt_string.decrypt(new int[]{42023, 78, 73, 65, 72, 9, 80, 70, 78, 83, 78, 73, 64, 120, 85, 66, 84, 87, 72, 73, 84, 66, 120, 68, 72, 84, 83, 29}) + resultData.requestSendCost);
        }
        return this;
    }

    /**
     * Needs start() to have set startTime. connectCost runs from start to now.
     * connectExcludeWaitCost subtracts waitCost only when onWaitCost() ran: for example, start
     * 1000, wait 1080 and connect 1200 give 200 and 120. This stamp is also the base that
     * computeTotalCost() measures from.
     */
    private ReportTracker markConnected() {
        if (isValidTime(resultData.startTime)) {
            long connectedElapsed = SystemClock.elapsedRealtime();
            startElapsed = connectedElapsed;
            resultData.connectCost = connectedElapsed - resultData.startTime;

            if (isValidTime(resultData.waitCost)) {
                resultData.connectExcludeWaitCost = resultData.connectCost - resultData.waitCost;
            }
            log(decrypt_string.decrypt(new int[]{841, 32, 39, 47, 38, 103, 59, 44, 56, 60, 44, 58, 61, 22, 42, 59, 44, 40, 61, 44, 22, 42, 38, 58, 61, 115}) + resultData.connectCost);
            log(decrypt_string.decrypt(new int[]{19229, 116, 115, 123, 114, 51, 111, 120, 108, 104, 120, 110, 105, 92, 121, 121, 77, 124, 111, 124, 112, 110, 94, 114, 110, 105, 39}) + resultData.connectExcludeWaitCost);
        }
        return this;
    }

    /**
     * responseCost runs from the send stamp to now. recvElapsed is set only here, so markDone()
     * depends on this call.
     */
    private ReportTracker markResponse() {
        if (isValidTime(sendElapsed)) {
            recvElapsed = SystemClock.elapsedRealtime();
            resultData.responseCost = recvElapsed - sendElapsed;
            log(decrypt_string.decrypt(new int[]{59418, 115, 116, 124, 117, 52, 104, 127, 105, 106, 117, 116, 105, 127, 69, 106, 123, 104, 105, 127, 69, 121, 117, 105, 110, 32}) + resultData.responseCost);
        }
        return this;
    }

    /**
     * readCost runs from the response stamp to now. It is then filtered by resetInvalidCost(), so
     * the logged value may already be -1.
     */
    private ReportTracker markDone() {
        if (isValidTime(recvElapsed)) {
            resultData.readCost = SystemClock.elapsedRealtime() - recvElapsed;
            resetInvalidCost();
            log(decrypt_string.decrypt(new int[]{15902, 119, 112, 120, 113, 48, 108, 123, 109, 110, 113, 112, 109, 123, 65, 122, 113, 112, 123, 65, 125, 113, 109, 106, 36}) + resultData.readCost);
        }
        return this;
    }

    /**
     * With errorType 1, a readCost under 50 becomes -1: for example, 30 turns into -1 while 50 is
     * kept. Any other errorType keeps the measured cost.
     */
    private void resetInvalidCost() {
        // for error type 1 a read cost below the threshold is discarded
        if (resultData != null && resultData.errorType == 1) {
            if (!isCostOverThreshold(resultData.readCost)) {
                resultData.readCost = -1;
            }
        }
    }

    /**
     * The DirectIpManager timings are narrowed from long to int when copied into the result.
     */
    private ReportTracker fillNetworkInfo() {
        resultData.recommendAvgTime = (int) DirectIpManager.getRecommendAvgTime();
        resultData.backupAvgTime = (int) DirectIpManager.getBackUpAvgTime();
        resultData.bestTime = (int) DirectIpManager.getBestTime();
        return this;
    }

    /**
     * Sends only the fields copied by toReportInfo(), not the timing costs. The JSON is logged
     * even when no ReportCallback is registered.
     */
    private void reportToServer() {
        NetworkInfo2 networkInfo = toReportInfo(resultData);
        ReportCallback reportCallback = ServiceProvider.get(ReportCallback.class);
        if (reportCallback != null) {
            reportCallback.report(networkInfo);
        }

        String jsonlog = decrypt_string.decrypt(new int[]{64097, 19, 4, 17, 14, 19, 21, 36, 19, 19, 14, 19})
                + networkInfo.toJson().toString();
        Logger2.d(decrypt_string.decrypt(new int[]{12581, 107, 64, 81, 82, 74, 87, 78, 104, 74, 75, 76, 81, 74, 87, 119, 64, 70, 74, 87, 65, 64, 87}), jsonlog);
    }

    private ReportTracker setWaitTime(long wait) {
        resultData.waitTime = wait;
        log(decrypt_string.decrypt(new int[]{17815, 229, 242, 228, 231, 248, 249, 228, 242, 196, 254, 237, 242, 173}) + wait);
        return this;
    }

    private ReportTracker setTotalTime(long total) {
        resultData.totalTime = total;
        log(decrypt_string.decrypt(new int[]{50939, 143, 148, 143, 154, 151, 184, 148, 136, 143, 193}) + total);
        return this;
    }

    /**
     * An empty URL, or one whose lowercase form contains any of three fixed substrings, is skipped
     * entirely by report(). resultData can be passed here because AdResultData2 is assignable to
     * NetworkInfo2.
     */
    private static boolean isIgnoredUrl(@NonNull NetworkInfo2 networkInfo) {
        if (TextUtils.isEmpty(networkInfo.url)) {
            return true;
        }
        final String url = networkInfo.url.toLowerCase();
        return url.contains(decrypt_string.decrypt(new int[]{35391, 93, 90, 75, 94}))
                || url.contains(decrypt_string.decrypt(new int[]{39197, 105, 120, 110, 105}))
                || url.contains(decrypt_string.decrypt(new int[]{55254, 165, 162, 183, 177, 191, 184, 177}));
    }

    /**
     * -1 is the only value treated as unset, so any other number, even a negative one, counts as a
     * real stamp or cost.
     */
    private static boolean isValidTime(long time) {
        return time != -1;
    }

    private static boolean isCostOverThreshold(long cost) {
        final long threshold = 50;
        return cost >= threshold;
    }

    private ReportTracker setHttpCode(int httpCode) {
        resultData.httpCode = (httpCode);
        log(decrypt_string.decrypt(new int[]{24491, 195, 223, 223, 219, 244, 200, 196, 207, 206, 145}) + httpCode);
        return this;
    }

    private ReportTracker setErrorType(int errorType) {
        resultData.errorType = (errorType);
        log(decrypt_string.decrypt(new int[]{30920, 160, 169, 187, 140, 169, 188, 169, 242}) + errorType);
        return this;
    }

    private ReportTracker setResult(int result) {
        resultData.result = (result);
        log(decrypt_string.decrypt(new int[]{8828, 14, 25, 15, 9, 16, 8, 70}) + result);
        return this;
    }

    private static void log(String format) {
        if (logEnabled) {
            Logger2.d(decrypt_string.decrypt(new int[]{55391, 17, 58, 43, 40, 48, 45, 52, 18, 48, 49, 54, 43, 48, 45, 13, 58, 60, 48, 45, 59, 58, 45}), format);
        }
    }

    /**
     * An empty URL leaves any previous url unchanged. The full URL is stored before trimming, and
     * the split result (its first piece) only shortens the log line.
     */
    private ReportTracker setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        resultData.url = (url);
        if (url.contains(decrypt_string.decrypt(new int[]{17187, 28}))) {
            final String[] subUrl = url.split(decrypt_string.decrypt(new int[]{7879, 155, 248}));
            if (subUrl.length > 0) {
                url = subUrl[0];
            }
        }

        if (!TextUtils.isEmpty(url)) {
            log(decrypt_string.decrypt(new int[]{55121, 36, 35, 61, 107}) + url);
        }
        return this;
    }

    /**
     * Uri.parse keeps only the host part of the string. If parsing throws, the stack trace is
     * logged and the previous host stays.
     */
    private ReportTracker setHost(String requestHost) {
        try {
            Uri uri = Uri.parse(requestHost);
            resultData.host = (uri.getHost());
            log(decrypt_string.decrypt(new int[]{20992, 104, 111, 115, 116, 58}) + resultData.host);
        } catch (Exception e) {
            Logger2.e(decrypt_string.decrypt(new int[]{59134, 176, 155, 138, 137, 145, 140, 149, 179, 145, 144, 151, 138, 145, 140, 172, 155, 157, 145,
                    140, 154, 155, 140}), Log.getStackTraceString(e));
        }
        return this;
    }

    private ReportTracker setErrorMsg(String errorMsg) {
        resultData.errorMsg = (errorMsg);
        log(errorMsg);
        return this;
    }

    /**
     * Setting the channel also records the current direct IP and the DirectIpManager timings, so
     * those values are captured at this call.
     */
    private ReportTracker setChannel(String channel) {
        resultData.channel = (channel);
        log(decrypt_string.decrypt(new int[]{44627, 33, 54, 34, 7, 42, 35, 54, 105}) + channel);
        setIpInfo(DirectIpManager.getCurrentIp());
        fillNetworkInfo();
        return this;
    }

    private ReportTracker setExtra(String extra) {
        resultData.extra = extra;
        log(decrypt_string.decrypt(new int[]{10356, 6, 17, 5, 1, 17, 7, 0, 61, 16, 78}) + extra);
        return this;
    }

    private ReportTracker setIpInfo(String currentIp) {
        resultData.currentIp = (currentIp);
        return this;
    }

    /**
     * Copies only the identifying and error fields. The timing fields are left out of this lighter
     * report.
     */
    private static NetworkInfo2 toReportInfo(AdResultData2 resultData) {
        final NetworkInfo2 networkInfo = new NetworkInfo2();
        networkInfo.errorMsg = (resultData.errorMsg);
        networkInfo.host = (resultData.host);
        networkInfo.httpCode = (resultData.httpCode);
        networkInfo.channel = (resultData.channel);
        networkInfo.url = (resultData.url);
        networkInfo.statusFlag = (resultData.statusFlag);
        networkInfo.userAgent = (resultData.userAgent);
        return networkInfo;
    }

    @Override
    public final Reporter start() {
        return markStart();
    }

    @Override
    public final Reporter onRequestSent() {
        return markSend();
    }

    @Override
    public final Reporter onTotalCost() {
        return computeTotalCost();
    }

    @Override
    public final Reporter onConnected() {
        return markConnected();
    }

    /**
     * waitCost runs from start() to now. It needs to be recorded before onConnected() for the wait
     * to be subtracted from the connect cost.
     */
    @Override
    public final Reporter onWaitCost() {
        // wait cost
        if (isValidTime(resultData.startTime)) {
            resultData. waitCost = SystemClock.elapsedRealtime() - resultData.startTime;
            log(decrypt_string.decrypt(new int[]{59679, 118, 113, 121, 112, 49, 109, 122, 110, 106, 122, 108, 107, 64, 111, 109, 122, 111, 126, 109, 122, 64, 124, 112, 108, 107, 37}) + resultData.waitCost);
        }
        return this;
    }

    @Override
    public final Reporter onResponse() {
        return markResponse();
    }

    @Override
    public final Reporter onRead() {
        return markDone();
    }

    @Override
    public final Reporter setFirstByte(long wait) {
        return setWaitTime(wait);
    }

    @Override
    public final Reporter onHttpCode(int httpCode) {
        return setHttpCode(httpCode);
    }

    @Override
    public final Reporter onErrorType(int errorType) {
        return setErrorType(errorType);
    }

    @Override
    public final Reporter onResult(int result) {
        return setResult(result);
    }

    /**
     * Any nonzero status sets statusFlag to 1. A zero status leaves statusFlag as it was, so once
     * set the flag is never cleared here.
     */
    @Override
    public final Reporter onStatus(int status) {
        resultData. status = status;
        if (status != 0) {
            resultData.statusFlag = 1;
        }
        return this;
    }

    @Override
    public final Reporter onUrl(String url) {
        return setUrl(url);
    }

    @Override
    public final Reporter onHost(String requestHost) {
        return setHost(requestHost);
    }

    @Override
    public final Reporter onErrorMsg(String msg) {
        return setErrorMsg(msg);
    }

    @Override
    public final Reporter onChannel(String channel) {
        return setChannel(channel);
    }

    @Override
    public final Reporter onExtra(String extra) {
        return setExtra(extra);
    }

    /**
     * Either sends the light NetworkInfo2 report for non-200 responses, or the full timing record
     * for a 200 response that finished in time.
     */
    @Override
    public final void report() {
        if (isIgnoredUrl(resultData)) {
            return;
        }

        resultData.userAgent = getUserAgent();

        // Any code other than 200, including an unset one, takes the light report path without
        // computing the total time.
        if (resultData.httpCode != 200) {
            reportToServer();
            return;
        }

        final long elapsed = SystemClock.elapsedRealtime();
        // total is -1 when start() never ran. Otherwise it is the time since start: for example,
        // start 1000 and now 4000 give 3000.
        final long total = isValidTime(resultData.startTime) ? elapsed - resultData.startTime : -1;
        setTotalTime(total);
        // Only 0 to 30000 ms inclusive is reported. With 40000 the total is still stored and
        // logged but nothing is sent.
        if (total <= MAX_DURATION_TIME && total > -1) {
            ReportCallback reportCallback = ServiceProvider.get(ReportCallback.class);
            if (reportCallback != null) {
                reportCallback.report(resultData);
            }
            log(decrypt_string.decrypt(new int[]{30932, 166, 177, 164, 187, 166, 160, 244, 186, 187, 166, 185, 181, 184}) + resultData.toString());
        }
    }
}
