// Stand-in for the ad quality SDK's foreground watcher that reports listed activities to the scripts.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class CpClosure5 implements ActivityListener {
    public final AdEventDispatcher dispatcher;
    private final List<String> names;

    public CpClosure5(AdEventDispatcher dispatcher, List<String> names) {
        this.dispatcher = dispatcher;
        this.names = names;
    }

    @Override
    public void onForeground(Activity activity) {
        report("onForeground", activity);
    }

    @Override
    public void onBackground(Activity activity) {
        report("onBackground", activity);
    }

    // Reports at once, then again from the worker through CpClosure5x3.
    private void report(String name, Activity activity) {
        if (AdEventDispatcher.activityMatches(activity, names)) {
            AdEventDispatcher.reportEventFor(dispatcher, name, true, false, Collections.<Object>singletonList(activity));
            EventQueue.runOffMainThread(new CpClosure5x3(this, name, activity));
        }
    }
}
