// Stand-in for the GDT SDK's debug event tracker (logs one named event with its detail).
package com.qq.ads.comm.plugin.util;

import android.util.Log;

public class EventTracker {

    public static void track(String event, String format, Object value) {
        Log.d(event, format + " " + value);
    }
}
