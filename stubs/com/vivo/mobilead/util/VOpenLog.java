// Stand-in for the vivo ad SDK's open logger.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
