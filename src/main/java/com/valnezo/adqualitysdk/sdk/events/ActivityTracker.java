/*
 * Extends Android's activity lifecycle callbacks with two more hooks, for an activity being
 * entered and for one being exited.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;

public interface ActivityTracker extends Application.ActivityLifecycleCallbacks {
    void onActivityEntered(Activity activity);
    void onActivityExited(Activity activity);
}
