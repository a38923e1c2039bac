// Stand-in for the Open Measurement SDK's app foreground observer.
package com.iab.omid.library.unity3d.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class d implements Application.ActivityLifecycleCallbacks {
    public interface a {
        void a(boolean active);
    }

    private final ArrayList<a> listeners = new ArrayList<>();
    private Application application;
    private int startedActivities;
    private boolean active;
    private boolean running;

    public void a(Context context) {
        if (application == null && context != null) {
            application = (Application) context.getApplicationContext();
        }
    }

    public void a(a listener) {
        listeners.add(listener);
    }

    public void e() {
        if (!running && application != null) {
            application.registerActivityLifecycleCallbacks(this);
            running = true;
        }
    }

    public void f() {
        if (running) {
            application.unregisterActivityLifecycleCallbacks(this);
            running = false;
        }
    }

    public boolean c() {
        return active;
    }

    private void update(boolean nowActive) {
        if (nowActive != active) {
            active = nowActive;
            for (a listener : new ArrayList<>(listeners)) {
                listener.a(nowActive);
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
