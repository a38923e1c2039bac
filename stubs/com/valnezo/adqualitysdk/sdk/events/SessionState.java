// Stand-in for the ad quality SDK's session clock sample; without a server the device's clock is the session's.
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;

public final class SessionState {
    private final long serverTime;
    private final long deviceTime;
    private final long elapsed;

    public SessionState(long serverTime, long deviceTime, long elapsed) {
        this.serverTime = serverTime;
        this.deviceTime = deviceTime;
        this.elapsed = elapsed;
    }

    public static SessionState sampleDeviceClock() {
        long now = System.currentTimeMillis();
        return new SessionState(now, now, SystemClock.elapsedRealtime());
    }

    // Server time at the sample; 0 when the server's time is not known.
    public long getState() {
        return serverTime;
    }

    // Device wall-clock time at the sample.
    public long getValue() {
        return deviceTime;
    }

    // Time since boot at the sample.
    public long getTimestamp() {
        return elapsed;
    }
}
