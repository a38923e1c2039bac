// Stand-in for the ad quality SDK's watcher that reports activities coming to and leaving the foreground.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class ActivityMonitor {
    private final ActivityCallbacks callbacks;

    public ActivityMonitor(final ActivityListener listener) {
        callbacks = new ActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                listener.onForeground(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                listener.onBackground(activity);
            }
        };
        LifecycleHub.getInstance().register(callbacks);
    }

    public void release() {
        LifecycleHub.getInstance().unregister(callbacks);
    }
}
