// Stand-in for the mediation SDK's core IronSourceLogger.
package com.valnezo.mediationsdk.logger;

import android.util.Log;

public class IronSourceLogger {
    public enum IronSourceTag { API, CALLBACK, INTERNAL, NATIVE, NETWORK, ADAPTER_API, ADAPTER_CALLBACK }

    private int debugLevel;

    public void log(IronSourceTag tag, String message, int level) {
        if (level >= debugLevel) {
            Log.println(level >= 3 ? Log.ERROR : Log.INFO, tag.name(), message);
        }
    }

    public void logException(IronSourceTag tag, String message, Throwable e) {
        Log.e(tag.name(), message, e);
    }

    public void setDebugLevel(int debugLevel) {
        this.debugLevel = debugLevel;
    }
}
