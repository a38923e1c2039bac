// Stand-in for the Open Measurement SDK's app foreground observer.
package com.iab.omid.library.fyber.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class TimeSource implements Application.ActivityLifecycleCallbacks {
    public interface AppStateListener {
        void onAppStateChanged(boolean active);
    }

    private static final TimeSource INSTANCE = new TimeSource();
    private final ArrayList<AppStateListener> listeners = new ArrayList<>();
    private Application application;
    private int startedActivities;
    private boolean active;
    private boolean running;

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (application == null && context != null) {
            application = (Application) context.getApplicationContext();
        }
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!running && application != null) {
            application.registerActivityLifecycleCallbacks(this);
            running = true;
        }
    }

    public void stop() {
        if (running) {
            application.unregisterActivityLifecycleCallbacks(this);
            running = false;
        }
    }

    public boolean isActive() {
        return active;
    }

    private void update(boolean nowActive) {
        if (nowActive != active) {
            active = nowActive;
            for (AppStateListener listener : new ArrayList<>(listeners)) {
                listener.onAppStateChanged(nowActive);
            }
        }
    }

    public void onActivityStarted(Activity activity) {
        startedActivities++;
        update(true);
    }

    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        update(startedActivities > 0);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
