// Stand-in for the GDT SDK's debug logger.
package com.qq.ads.comm.plugin.util;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
