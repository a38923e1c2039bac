// Stand-in for the Turing risk SDK's uptime collector.
package com.tencent.turingfd.sdk.ams.au;

import android.os.SystemClock;

public class RuntimeInfo {
    public static String collect() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }
}
