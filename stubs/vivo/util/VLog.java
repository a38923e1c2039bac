// Stand-in for the vivo system logger.
package vivo.util;

import android.util.Log;

public class VLog {
    public static int d(String tag, String msg) {
        return Log.d(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }
}
