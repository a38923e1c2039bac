/*
 * Keeps a shared map in ActivityRegistry from each live activity to its lifecycle stage, and
 * reports when the app gains or loses a started/resumed activity. Started and resumed callbacks
 * record state 1, while created, paused and stopped record state 2. Destroyed removes the entry.
 * The recording callbacks first set and apply a custom tag. Only when automatic lifecycle
 * detection is enabled do they update the map and recompute the foreground and empty flags, under
 * the map's lock. Registry callbacks fire only when one of those two flags changes.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.decrypt_string;
import com.uc.crashsdk.util.Logger;

import java.util.Iterator;
import java.util.Map;

/**
 * @brief Activity生命周期监听。
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final int STATE_RESUMED = 1;
    private static final int STATE_OTHER = 2;

    // 是否有Resumed的Activity。
    private boolean hasResumedActivity = false;

    // 界面是否为空。
    private boolean wasEmpty = false;

    /**
     * The tag is set and applied even when auto-detection is off. Only the map and the flags
     * depend on CrashConfig.
     */
    private void recordActivityState(Activity activity, int state) {

        if(STATE_RESUMED == state) {
            // A resumed or started activity tags itself with its short component name. Every other
            // state uses one fixed string.
            ActivityRegistry.setCustomTag(activity.getComponentName().flattenToShortString());
        } else {
            ActivityRegistry.setCustomTag(decrypt_string.decrypt(new int[]{33512}));
        }

        ActivityRegistry.applyCustomTag();
        if (!CrashConfig.isAutoDetectLifeCycle()) {
            return;
        }

        ActivityRegistry.markInitialized();
        // The put and the recomputation share one lock on the map. This lets the scan in
        // updateForegroundState iterate without concurrent changes from other callbacks.
        synchronized (ActivityRegistry.getActivityStates()) {
            ActivityRegistry.getActivityStates().put(activity, Integer.valueOf(state));
            updateForegroundState(state);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        recordActivityState(activity, STATE_OTHER);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (!CrashConfig.isAutoDetectLifeCycle()) {
            return;
        }

        ActivityRegistry.markInitialized();
        synchronized (ActivityRegistry.getActivityStates()) {
            ActivityRegistry.getActivityStates().remove(activity);
            // Passing STATE_OTHER after removal forces a scan of the remaining entries rather than
            // assuming the app is still in the foreground.
            updateForegroundState(STATE_OTHER);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        recordActivityState(activity, STATE_OTHER);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        recordActivityState(activity, STATE_RESUMED);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Started is recorded as resumed, so a visible but not yet resumed activity already counts
        // as foreground.
        recordActivityState(activity, STATE_RESUMED);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        recordActivityState(activity, STATE_OTHER);
    }

    /**
     * @brief 更新前台状态。
     */
    private void updateForegroundState(int state) {
        // While tracking is suspended, the method logs and returns without touching either flag.
        // The next unsuspended call therefore compares against the flags as they were before
        // suspension.
        if (FeatureSwitch.isTrackingSuspended()) {
            Logger.logInfo(decrypt_string.decrypt(new int[]{24639, 92, 77, 94, 76, 87, 76, 91, 84}),
                    decrypt_string.decrypt(new int[]{62190, 181, 162, 135, 136, 139, 173, 151, 141, 130, 139, 179, 206,
                    135, 137, 128, 129, 156, 139, 206, 157, 154, 143, 154, 139, 206, 141, 134, 143, 128, 137, 139, 206,
                    153, 134, 135, 130, 139, 206, 141, 156, 143, 157, 134, 135, 128, 137}));
            return;
        }

        // For example, if activity A pauses while B still holds state 1, the scan finds B,
        // hasResumed stays true and nothing fires.
        boolean hasResumed = STATE_RESUMED == state;
        if (!hasResumed) {
            Iterator<Map.Entry<Activity, Integer>> i = ActivityRegistry.getActivityStates().entrySet().iterator();
            while (i.hasNext()) {
                Integer value = i.next().getValue();
                if (value != null && STATE_RESUMED == value.intValue()) {
                    hasResumed = true;
                    break;
                }
            }
        }

        // This fires only on a transition. Stopping the last state-1 activity turns true into
        // false and calls onForegroundChanged(false) once.
        if (hasResumedActivity != hasResumed) {
            ActivityRegistry.onForegroundChanged(hasResumed);
            hasResumedActivity = hasResumed;
        }

        boolean isEmpty = ActivityRegistry.getActivityStates().isEmpty();
        // wasEmpty starts false, so the first time the map becomes empty this fires. It fires
        // again only after the map has held an entry and then emptied.
        if (wasEmpty != isEmpty) {
            if (isEmpty) {
                // 界面为空。
                ActivityRegistry.onCrashDetected();
            }

            wasEmpty = isEmpty;
        }
    }

}
