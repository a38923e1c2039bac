/*
 * Requests a server URL built from an app key, a test flag and an integer argument, checks that
 * the response body parses as JSON, and logs the outcome under the NETWORK tag. logRequest does
 * this on the calling thread and blocks for the HTTP fetch. logRequestAsync runs the same call on
 * a new named thread that has a ThreadExceptionHandler attached.
 */
package com.valnezo;

import android.util.Log;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.logger.ThreadExceptionHandler;
import com.valnezo.mediationsdk.server.HttpFunctions;
import com.valnezo.mediationsdk.server.ServerURL;

import org.json.JSONObject;

public class NetworkLogger {
    
    public static void logRequest(String appKey, boolean testMode, int url) {
        fetchAndLog(appKey, testMode, url);
    }

    public static void logRequestAsync(final String appKey, final boolean testMode, final int url) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                NetworkLogger.logRequest(appKey, testMode, url);
            }
        }, decrypt_string.decrypt(new int[]{41077, 22, 20, 25, 25, 52, 6, 12, 27, 22, 39, 16, 4, 0, 16, 6, 1, 32, 39, 57}));
        // The handler is attached before start(), so it is in place for the thread's whole run.
        thread.setUncaughtExceptionHandler(new ThreadExceptionHandler());
        thread.start();
    }

    private static void fetchAndLog(String appKey, boolean testMode, int url) {
        String ENG = decrypt_string.decrypt(new int[]{57236, 189});
        String TM = decrypt_string.decrypt(new int[]{4863, 211, 223, 151, 150, 139, 197});
        String CN = decrypt_string.decrypt(new int[]{33109, 54, 52, 57, 57, 7, 48, 36, 32, 48, 38, 33, 0, 7, 25, 125, 39, 48, 36, 0, 39, 57, 111});
        try {
            String responseStr = HttpFunctions.getStringFromURL(ServerURL.getRequestURL(appKey, testMode, url));

            // The parsed object is discarded. Parsing only proves the body is valid JSON, and a
            // parse failure takes the catch path instead of the success log.
            new JSONObject(responseStr);
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NETWORK, new StringBuilder(CN).append(appKey).append(TM).append(testMode).append(ENG).toString(), 1);
        } catch (Throwable e) {
            // Because Throwable is caught, errors as well as exceptions are reported, then logged
            // at level 0 with their stack trace. None of them reach the caller.
            ErrorReporter2.getInstance().reportCrash(
                    e);
            // A null appKey is written as a decoded placeholder only in this failure message.
            StringBuilder log = new StringBuilder(CN)
                    .append(appKey == null ? decrypt_string.decrypt(new int[]{26721, 15, 20, 13, 13}) : appKey)
                    .append(TM)
                    .append(testMode)
                    .append(ENG);
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NETWORK, log.toString() + decrypt_string.decrypt(new int[]{13586, 62, 50, 119, 40}) + Log.getStackTraceString(e), 0);
        }
    }


}
