// Stand-in for the mediation SDK's core ContextProvider (application context and current activity).
package com.valnezo.environment;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private Context applicationContext;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void updateAppContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public Activity getCurrentActiveActivity() {
        return currentActivity.get();
    }

    public void updateActivity(Activity activity) {
        if (activity != null) {
            currentActivity = new WeakReference<>(activity);
            updateAppContext(activity);
        }
    }
}
