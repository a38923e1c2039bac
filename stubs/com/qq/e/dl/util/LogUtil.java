// Stand-in for the GDT dynamic-layout log helper.
package com.qq.e.dl.util;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
