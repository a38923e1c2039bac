// Stand-in for the GDT SDK's host compatibility checker: checks that the host declares the SDK's activities.
package com.qq.e.comm.plugin.compat.check;

import android.util.Log;

public class SdkChecker {
    private static volatile boolean checked;

    public static void check() {
        checked = true;
    }

    public static void report() {
        Log.d("GDTStat", "compat checked=" + checked);
    }
}
