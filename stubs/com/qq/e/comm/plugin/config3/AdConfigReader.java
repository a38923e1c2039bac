// Stand-in for the GDT SDK's sensor tracker settings and log hook.
package com.qq.e.comm.plugin.config3;

import com.qq.ads.comm.plugin.util.Logger2;

public class AdConfigReader {

    /**
     * Paused trackers let go of their sensors and take them again on resume.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static void logTrackerMessage(Object tracker, String message) {
        Logger2.log(tracker.getClass().getSimpleName(), message);
    }
}
