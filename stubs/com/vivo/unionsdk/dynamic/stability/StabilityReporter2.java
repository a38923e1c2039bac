// Stand-in for the vivo union SDK's load-time and plugin-install reporter.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class StabilityReporter2 {
    private static final String TAG = "StabilityReporter2";

    public static class StabilityRecord {
        public long totalCostMillis;
        public long loadCostMillis;
        public long callbackCostMillis;

        @Override
        public String toString() {
            return "total=" + totalCostMillis + " load=" + loadCostMillis + " callback=" + callbackCostMillis;
        }
    }

    public static void report(Context context, int errorCode, StabilityRecord record) {
        LOG.i(TAG, "client load result " + errorCode + " " + record);
    }

    public static void report(Context context, String version) {
        LOG.i(TAG, "plugin download started, version " + version);
    }

    public static void report(Context context, int step, int result, String version) {
        LOG.i(TAG, "plugin step " + step + " result " + result + " version " + version);
    }
}
