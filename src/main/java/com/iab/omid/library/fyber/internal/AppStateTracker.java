/*
 * Keeps the time of the app's most recent return to the active state and copies it to every
 * registered ad session. init wires the tracker once as a listener on a TimeSource and seeds the
 * active flag. onAppStateChanged stamps the time only on an inactive-to-active transition, and
 * updateLastUpdate forwards each newer timestamp to the sessions.
 */
package com.iab.omid.library.fyber.internal;

import android.content.Context;

import com.iab.omid.library.fyber.adsession.AdSession;
import com.iab.omid.library.fyber.utils.Clock;

import java.util.Date;

public class AppStateTracker implements TimeSource.AppStateListener {

    private static AppStateTracker instance = new AppStateTracker(new TimeSource());
    public Clock clock = new Clock();
    private Date lastUpdate;
    private boolean isActive;
    private boolean started;
    private TimeSource timeSource;

    private AppStateTracker(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public static AppStateTracker getInstance() {
        return instance;
    }

    private void notifySessions() {
        // Sessions are updated only after init has run and a first timestamp exists.
        if (started && lastUpdate != null) {
            for (AdSession adSession : SessionRegistry.getInstance().getSessions()) {
                adSession.getAdSessionStatePublisher().setLastActivity(getLastUpdate());
            }
        }
    }

    public void init(Context c) {
        // Guarded by started, so repeated calls neither register the listener twice nor restart
        // the source.
        if (!started) {
            timeSource.init(c);
            timeSource.addListener(this);
            timeSource.start();
            isActive = timeSource.isActive();
            started = true;
        }
    }

    @Override
    public void onAppStateChanged(boolean newState) {
        // Only the false-to-true edge stamps the time; a repeated true report or a switch to
        // inactive just stores the flag.
        if (!isActive && newState) {
            this.updateLastUpdate();
        }
        isActive = newState;
    }

    public Date getLastUpdate() {
        // Returns a clone so callers cannot change the stored Date.
        return lastUpdate != null ? (Date) lastUpdate.clone() : null;
    }

    public void updateLastUpdate() {
        Date now = clock.now();

        // An equal or earlier clock reading is ignored, so lastUpdate never moves backwards and
        // sessions are not re-notified with the same time.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;
            notifySessions();
        }
    }
}
