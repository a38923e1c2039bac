// Stand-in for the mediation SDK's core crash/exception reporter.
package com.valnezo;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ErrorReporter2 {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter2 INSTANCE = new ErrorReporter2();
    public static final ErrorReporter2 instance = INSTANCE;

    private Context appContext;
    private String url;

    public static ErrorReporter2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String url) {
        this.appContext = context.getApplicationContext();
        this.url = url;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getUrl() {
        return url;
    }

    public void report(Throwable throwable) {
        Log.w(TAG, "report", throwable);
    }

    public void reportCrash(Throwable throwable) {
        Log.e(TAG, "crash", throwable);
    }

    public void reportException(Throwable throwable) {
        Log.w(TAG, "exception", throwable);
    }

    public void trackException(Throwable throwable) {
        Log.w(TAG, "tracked", throwable);
    }

    public void sendSessionEvent(String host, String path, String method, int timeout, String sessionId,
                                 Map<String, String> headers, int retries) {
        Log.i(TAG, "session " + sessionId + " -> " + host + path);
    }
}
