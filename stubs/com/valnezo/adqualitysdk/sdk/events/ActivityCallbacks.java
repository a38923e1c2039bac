// Stand-in for the ad quality SDK's activity lifecycle callbacks with empty defaults.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityCallbacks implements ActivityTracker {
    @Override
    public void onActivityEntered(Activity activity) {
    }

    @Override
    public void onActivityExited(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
