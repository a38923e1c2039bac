// Stand-in for the vivo ad SDK's show session tracker, keyed by the ad's show time.
package com.vivo.mobilead.util;

public class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    /** Ending a show session drops its pending delayed exposure task. */
    public void end(long key) {
        DelayTaskScheduler.getInstance().cancel(key);
    }
}
