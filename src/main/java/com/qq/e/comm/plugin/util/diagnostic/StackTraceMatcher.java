/*
 * Matches a captured stack trace against a table of substring patterns. On a hit it reports the
 * matched pattern and the stack text, then returns that pattern's numeric code. The table and the
 * event id come from subclass overrides called during construction, so the table is a snapshot
 * taken once per instance. matchErrorCode drives the flow: it flattens the trace with
 * buildStackString, searches it with findMatchingCode, then reports through reportError.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.Map;

public abstract class StackTraceMatcher {

    public String tag = getClass().getSimpleName();

    private final boolean enabled;
    private final Map<String, Integer> errorCodes;
    private final int reportId = getReportId();

    public StackTraceMatcher(final boolean enabled) {
        this.enabled = enabled;
        // getErrorCodes runs here, after the reportId initializer. It must return a non-null map,
        // because findMatchingCode calls isEmpty on it.
        this.errorCodes = getErrorCodes();
    }

    public abstract int getReportId();

    public abstract Map<String, Integer> getErrorCodes();

    public int matchErrorCode(
            final StackTraceElement[] stackTrace,
            final String traceId,
            final int errorCode
    ) {
        if (!this.enabled) {
            Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{50390, 181, 185, 184, 162, 164, 185, 186, 246, 165, 179, 164, 160, 179, 164, 246, 191, 165, 246, 185, 176, 176}));
            return -1;
        }

        if (stackTrace == null) {
            Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{30161, 180, 189, 180, 188, 180, 191, 165, 162, 241, 184, 162, 241, 191, 164, 189, 189}));
            return -1;
        }

        final String fullStack = buildStackString(stackTrace);
        // An empty array, or one holding only null elements, produces an empty string, which ends
        // the call here with -1 and no report.
        if (TextUtils.isEmpty(fullStack)) {
            Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{31420, 217, 208, 217, 209, 217, 210, 200, 207, 156, 207, 200, 206, 213, 210, 219, 156, 213, 207, 156, 210, 201, 208, 208}));
            return -1;
        }

        final Pair<String, Integer> matched = findMatchingCode(fullStack);
        if (matched != null) {
            // The caller's traceId and errorCode go into the event unchanged. The value returned
            // is the pattern's own code, not errorCode.
            reportError(matched.first, fullStack, traceId, errorCode);
            return matched.second;
        }

        return -1;
    }

    public Pair<String, Integer> findMatchingCode(final String stackTrace) {
        if (this.errorCodes.isEmpty()) {
            return null;
        }

        // Matching is plain substring containment in HashMap key order, so when several patterns
        // occur in the stack, which one is returned does not follow the config order. An empty
        // pattern matches every stack.
        for (String key : this.errorCodes.keySet()) {
            if (stackTrace.contains(key)) {
                return new Pair<>(key, this.errorCodes.get(key));
            }
        }

        return null;
    }

    public String buildStackString(final StackTraceElement[] elements) {
        final StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            if (element != null) {
                sb.append(decrypt_string.decrypt(new int[]{36871, 14}));
                sb.append(element);
            }
        }

        final String result = sb.toString();
        Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{3019, 184, 191, 170, 168, 160, 235, 162, 184, 241, 235}) + result);
        return result;
    }

    private void reportError(
            final String key,
            final String stackInfo,
            final String traceId,
            final int errorCode
    ) {
        final ReportInfo info = new ReportInfo();
        info.setTraceId(traceId);

        EventReporter.report(
                reportId,
                info,
                errorCode,
                new ReportParams()
                        .put(decrypt_string.decrypt(new int[]{61131, 187, 170, 168, 160, 170, 172, 174}), key)
                        .put(decrypt_string.decrypt(new int[]{11778, 118, 112, 99, 97, 103}), stackInfo)
        );
    }
}
