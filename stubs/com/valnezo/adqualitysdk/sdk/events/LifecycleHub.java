// Stand-in for the ad quality SDK's hub that hands activity lifecycle callbacks to the application.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleHub {
    private static final LifecycleHub INSTANCE = new LifecycleHub();

    private final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private Application application;

    public static LifecycleHub getInstance() {
        return INSTANCE;
    }

    // Callbacks registered before the application is known are handed over once it is.
    public synchronized void attach(Application application) {
        this.application = application;
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            application.registerActivityLifecycleCallbacks(callback);
        }
    }

    public synchronized void register(Application.ActivityLifecycleCallbacks callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callback);
        }
    }

    public synchronized void unregister(Application.ActivityLifecycleCallbacks callback) {
        if (callbacks.remove(callback) && application != null) {
            application.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    public void add(Application.ActivityLifecycleCallbacks callback) {
        register(callback);
    }

    public void remove(Application.ActivityLifecycleCallbacks callback) {
        unregister(callback);
    }

    public Activity currentActivity() {
        return ActivityHelper.getActivity();
    }
}
