// Stand-in for the Pangle ad SDK's web cache logger.
package com.bytedance.sdk.openadsdk.core.p.f;

import android.util.Log;

public class u {
    private static final String TAG = "WebCache";

    public u() {
    }
    public static void u(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void f(String msg) { Log.e(TAG, String.valueOf(msg)); }
}
