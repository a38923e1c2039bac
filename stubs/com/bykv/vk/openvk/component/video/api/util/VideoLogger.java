// Stand-in for the Pangle video SDK's error logger.
package com.bykv.vk.openvk.component.video.api.util;

import android.util.Log;

public class VideoLogger {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
