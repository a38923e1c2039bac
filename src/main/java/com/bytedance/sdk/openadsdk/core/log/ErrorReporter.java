/*
 * Singleton that writes a crash record through the shared LogAdapter.writer. The record holds a
 * header line, the error and sample counts, the JSON of the stored request, the throwable and a
 * footer, and the writer's output is then flushed. Each setter and reportCrash first refreshes
 * logAdapter from LogAdapter.writer and does nothing while that writer is null, so values set
 * before the writer exists are dropped.
 */
package com.bytedance.sdk.openadsdk.core.log;

import com.bytedance.sdk.component.LogWriter;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

public class ErrorReporter {

    private static ErrorReporter INSTANCE = new ErrorReporter();
    private volatile LogWriter logAdapter;
    private AdInfo2 request;
    private int errorCount;
    private int sampleCount;


    /**
     * Re-reads the static writer on every call so a writer installed later is picked up; this is
     * the only place logAdapter is assigned.
     */
    private boolean checkReady() {
        logAdapter = LogAdapter.writer;
        return logAdapter != null;
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Falls back to a fixed placeholder string when no request has been stored.
     */
    private String getRequestInfo() {
        AdInfo2 request = this.request;
        if (request != null) {
            return JsonUtils.convert(request.toJsonObject()).toString();
        }
        return com.common.decrypt_string.decrypt(
                new int[]{13866}
        );
    }

    public ErrorReporter setRequest(AdInfo2 request) {
        if (checkReady()) {
            this.request = request;
        }
        return this;
    }

    public ErrorReporter setErrorCount(int errorCount) {
        if (checkReady()) {
            this.errorCount = errorCount;
        }
        return this;
    }

    public ErrorReporter setSampleCount(int sampleCount) {
        if (checkReady()) {
            this.sampleCount = sampleCount;
        }
        return this;
    }

    public void reportCrash(Thread thread, Throwable throwable) {
        if (checkReady()) {
            String tag;
            // The tag joins the thread's name and id with a fixed separator; a null thread gets a
            // fixed tag instead.
            if (thread != null) {
                tag = thread.getName() + com.common.decrypt_string.decrypt(
                        new int[]{21340, 113}
                ) + thread.getId();
            } else {
                tag = com.common.decrypt_string.decrypt(
                        new int[]{33870}
                );
            }
            String sepa = com.common.decrypt_string.decrypt(new int[]{7521, 76, 76, 76, 76, 76, 76, 76, 7, 0, 21, 0, 13, 76, 76, 76, 76, 76, 76, 76, 76, 76, 76});
            logAdapter.write(tag, sepa);
            logAdapter.write(tag, com.common.decrypt_string.decrypt(new int[]{43295, 115, 126, 108, 107, 63, 108, 119, 112, 104, 63, 109, 118, 107, 37}) + errorCount);
            logAdapter.write(tag, com.common.decrypt_string.decrypt(new int[]{64871, 11, 6, 20, 19, 71, 20, 15, 8, 16, 71, 6, 3, 19, 30, 23, 2, 93}) + sampleCount);
            logAdapter.write(tag, getRequestInfo());
            logAdapter.writeThrowable(tag, throwable);
            logAdapter.write(tag, com.common.decrypt_string.decrypt(new int[]{25909, 24, 24, 24, 24, 24, 24, 24, 83, 92, 91, 92, 70, 93, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24}));
            // Flushes so the whole record reaches the output now rather than staying buffered.
            LogAdapter.writer.getOutput().flush();
        }

    }
}
