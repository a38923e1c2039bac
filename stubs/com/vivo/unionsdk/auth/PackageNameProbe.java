// Stand-in for the vivo union SDK's probe for the vivo account app's package.
package com.vivo.unionsdk.auth;

import com.vivo.sdkplugin.poll.TaskCallback;
import com.vivo.sdkplugin.poll.TimerThread;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class PackageNameProbe {
    private static final PackageNameProbe INSTANCE = new PackageNameProbe();
    private final Map<String, TimerThread> timers = new HashMap<String, TimerThread>();
    private int lastFailure;

    public static PackageNameProbe getInstance() {
        return INSTANCE;
    }

    /** The probe answers for the in-process SDK, which is always there. */
    public boolean isAvailable() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean check() {
        return isAvailable();
    }

    public void handleFailure(int status) {
        lastFailure = status;
        LOG.w("PackageNameProbe", "service failure " + status);
    }

    public int getLastFailure() {
        return lastFailure;
    }

    /** Runs the SDK's polling timer: a tick every period, at most maxTicks ticks (0 for no limit). */
    public synchronized void startTimer(String name, long periodMillis, int maxTicks, TaskCallback callback) {
        cancelTimer(name);
        TimerThread timer = new TimerThread(name, periodMillis, maxTicks, callback);
        timers.put(name, timer);
        timer.start();
    }

    public synchronized void cancelTimer(String name) {
        TimerThread timer = timers.remove(name);
        if (timer != null) {
            timer.quitSafely();
        }
    }
}
