// Stand-in for the vivo ad SDK's third-party ad event reporter (events of the wrapped ad networks).
package com.vivo.mobilead.util;

import android.util.Log;

public final class s0 {
    private static final String TAG = "ThirdAdReport";

    private s0() {
    }

    private static void report(String event, String posId, int code) {
        Log.d(TAG, event + " " + posId + " " + code);
    }

    public static void a(int type, String appId, String packageName, String versionName, String versionCode) {
        Log.d(TAG, "init " + type + " " + appId + " " + packageName + " " + versionName + " " + versionCode);
    }

    public static void a(String posId, int code) {
        report("click", posId, code);
    }

    public static void b(String posId, int code) {
        report("show", posId, code);
    }

    public static void d(String posId, int code) {
        report("loaded", posId, code);
    }

    public static void g(String posId, int code) {
        report("load", posId, code);
    }

    public static void i(String slotId, int adType) {
        report("click", slotId, adType);
    }

    public static void j(String slotId, int adType) {
        report("show", slotId, adType);
    }

    public static void l(String slotId, int adType) {
        report("close", slotId, adType);
    }
}
