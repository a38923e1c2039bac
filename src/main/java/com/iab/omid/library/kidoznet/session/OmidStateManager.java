/*
 * A single instance, created eagerly, holds process-wide started and paused flags plus a listener.
 * activate marks it started and pushes an active flag to every registered ad session. isRunning
 * depends only on the paused flag, which deactivate resets to false.
 */
package com.iab.omid.library.kidoznet.session;

import android.content.Context;

import com.iab.omid.library.kidoznet.adsession.InternalAdSession;

public class OmidStateManager {
    private static OmidStateManager instance = new OmidStateManager();
    private Context context;
    private StateListener listener;
    private boolean started;
    private boolean paused;

    private OmidStateManager() {
    }

    public static OmidStateManager getInstance() {
        return instance;
    }

    private void notifyAdSessions() {
        // Sessions are told they are active whenever the manager is not paused.
        final boolean active = !this.paused;

        // Covers every registered session, not just the active ones that receive volume updates.
        for (final InternalAdSession adSession : AdSessionRegistry.getInstance().getAdSessions()) {
            adSession.getAdSessionStatePublisher().setActive(active);
        }
    }

    public void setContext(final Context ctx) {
        // Keeps the application context instead of the context passed in; ctx must not be null.
        this.context = ctx.getApplicationContext();
    }

    public void setListener(final StateListener listener) {
        this.listener = listener;
    }

    public void activate() {
        this.started = true;

        notifyAdSessions();
    }

    public void deactivate() {
        this.started = false;
        this.paused = false;
        this.listener = null;
    }

    public boolean isRunning() {
        return !this.paused;
    }

    public interface StateListener {
    }
}
