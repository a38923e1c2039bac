/*
 * Records the lifecycle state of each live activity in the application, keyed by the activity's
 * hashCode, through Application lifecycle callbacks. Each callback maps to a number from 1 to 6
 * and passes through updateActivityState, which subclasses override to react before or after the
 * bookkeeping. Destroyed activities are dropped instead of stored, so the map holds only
 * activities seen since registration or restoration and not yet destroyed.
 */
package com.vivo.unionsdk.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

/**
 * 负责跟踪Activity状态，Activity的具体状态由子类处理
 */
public class ActivityTracker {

    /**
     * Key is activity.hashCode(); the value holds the activity and its latest state number.
     */
    public SparseArray<ActivityInfo> activityInfos = new SparseArray<>();
    // Activity状态: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            updateActivityState(activity, 1);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            updateActivityState(activity, 2);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            updateActivityState(activity, 3);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            updateActivityState(activity, 4);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            updateActivityState(activity, 5);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            updateActivityState(activity, 6);
        }
    };

    public void register(Context context) {
        // The context's application context must be an Application, otherwise this cast throws
        // ClassCastException.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Activity状态改变时通知，各Activity可用activity.hashCode()区分
     */
    public void updateActivityState(Activity activity, int state) {
        int hash = activity.hashCode();
        LOG.d(decrypt_string.decrypt(new int[]{61755, 122, 88, 79, 82, 77, 82, 79, 66, 121, 90, 72, 94, 105, 94, 88, 84,
                        73, 95, 94, 73}),
                decrypt_string.decrypt(new int[]{20278, 68, 83, 85, 89, 68, 82, 22, 87, 85, 66, 95, 64, 95, 66, 79,
                        22}) + hash + decrypt_string.decrypt(new int[]{61617, 157, 145}) + state);
        // Destruction removes the entry, so an activity never stays in the map with state 6.
        if (state == 6) {
            activityInfos.remove(hash);
            return;
        }
        // An existing record is updated in place and keeps its activity reference; for example,
        // create (1) puts a new record and a later resume sets its mState to 3.
        if (activityInfos.get(hash) != null) {
            activityInfos.get(hash).mState = state;
        } else {
            activityInfos.put(hash, new ActivityInfo(activity, state));
        }
    }



    /**
     * Returns the live map itself, so changes made by callers affect tracking.
     */
    public SparseArray<ActivityInfo> getActivityInfos() {
        return activityInfos;
    }

}
