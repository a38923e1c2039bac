// Stand-in for the ad quality SDK's plugin lifecycle callbacks that report listed activities to the scripts.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class ActivityCallbacksImpl extends ActivityCallbacks {
    private final AdEventDispatcher dispatcher;
    private final List<String> names;

    public ActivityCallbacksImpl(AdEventDispatcher dispatcher, List<String> names) {
        this.dispatcher = dispatcher;
        this.names = names;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        report("onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        report("onActivityPaused", activity);
    }

    private void report(String name, Activity activity) {
        if (AdEventDispatcher.activityMatches(activity, names)) {
            dispatcher.emitEvent(name, Collections.<Object>singletonList(activity));
        }
    }
}
