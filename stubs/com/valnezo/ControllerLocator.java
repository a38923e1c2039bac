// Stand-in for the mediation SDK's publisher agent lookup: one agent per process holding the controller manager.
package com.valnezo;

import android.app.Activity;

import com.valnezo.sdk.controller.SdkController;

import org.json.JSONObject;

public class ControllerLocator {
    private static ControllerLocator instance;

    private final SdkController state;

    private ControllerLocator(Activity activity) {
        ActivityHolder holder = new ActivityHolder();
        holder.setActivity(activity);
        state = new SdkController(activity.getApplicationContext(), holder, null, TaskExecutor.INSTANCE, 0,
                new JSONObject(), null, null, new AnalyticsTracker2());
    }

    public static synchronized ControllerLocator locate(Activity activity) {
        if (instance == null) {
            instance = new ControllerLocator(activity);
        }
        return instance;
    }

    public SdkController getState() {
        return state;
    }
}
