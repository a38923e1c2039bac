// Stand-in for the ad quality SDK's foreground watcher that reports listed activities to the scripts.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class ActivityListenerImpl implements ActivityListener {
    private final AdEventDispatcher dispatcher;
    private final List<String> names;

    public ActivityListenerImpl(AdEventDispatcher dispatcher, List<String> names) {
        this.dispatcher = dispatcher;
        this.names = names;
    }

    @Override
    public void onForeground(Activity activity) {
        if (AdEventDispatcher.activityMatches(activity, names)) {
            dispatcher.emitEvent("onForeground", Collections.<Object>singletonList(activity));
        }
    }

    @Override
    public void onBackground(Activity activity) {
        if (AdEventDispatcher.activityMatches(activity, names)) {
            dispatcher.emitEvent("onBackground", Collections.<Object>singletonList(activity));
        }
    }
}
