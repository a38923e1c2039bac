// Stand-in for the ad quality SDK's registry of activity lifecycle listeners.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker2 {
    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    private final List<ActivityCallbacks> listeners = new CopyOnWriteArrayList<>();

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    public void addListener(ActivityCallbacks listener) {
        listeners.add(listener);
    }

    public void removeListener(ActivityCallbacks listener) {
        listeners.remove(listener);
    }

    public void onActivityDestroyed(Activity activity) {
        for (ActivityCallbacks listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
