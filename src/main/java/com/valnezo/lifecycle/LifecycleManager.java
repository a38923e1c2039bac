/*
 * Tracks whether the app is in the foreground and reports transitions to registered
 * LifecycleCallbacks. The singleton registers once for application activity callbacks and attaches
 * a LifecycleFragment to each new activity. The fragment's start and resume events raise
 * startedCount and resumedCount, while the application's pause and stop events lower them. The
 * first start or resume posts onStart or onResume to listeners on the mediation background thread.
 * When the last activity pauses, a check runs 700 ms later on the UI thread and, if nothing has
 * resumed, posts onPause and then onStop.
 */
package com.valnezo.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.LifecycleCallbacks;
import com.valnezo.LifecycleState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleManager implements Application.ActivityLifecycleCallbacks {
    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * compareAndSet lets only the first caller register, so repeated calls never add this object
     * to the application twice. It casts the application context, so the context must belong to an
     * Application.
     */
    public void register(Context context) {
        if (registered.compareAndSet(false, true)) {
            final Application app = (Application) context.getApplicationContext();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    /**
     * Ignored until the provider's onCreate has run; null and already-present listeners are also
     * skipped.
     */
    public void addListener(LifecycleCallbacks listener) {
        if (IronsourceLifecycleProvider.isInitialized()) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(LifecycleCallbacks listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public LifecycleState getState() {
        return this.state;
    }

    /**
     * True only after checkStop has run; the PAUSED state alone still counts as foreground.
     */
    public boolean isInBackground() {
        return this.state == LifecycleState.STOPPED;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Attach, then find, then setListener: the fragment must exist before its callback can be
        // set.
        LifecycleFragment.attach(activity);
        final LifecycleFragment fragment = LifecycleFragment.find(activity);
        if (fragment != null) {
            fragment.setListener(fragmentCallback);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void activityStarted(Activity activity) {
        this.startedCount++;
        // canDispatchStart is reset only by checkStop, so onStart fires once per return from the
        // stopped state, not once per activity.
        if (this.startedCount == 1 && this.canDispatchStart) {
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(this.startDispatch);
            this.canDispatchStart = false;
            this.state = LifecycleState.STARTED;
        }
    }

    public void activityResumed(Activity activity) {
        this.resumedCount++;
        if (this.resumedCount == 1) {
            // A resume within the delay after the last pause leaves canDispatchForeground false.
            // The pending check is then cancelled, so switching from activity A to B sends no
            // events.
            if (this.canDispatchForeground) {
                IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(this.foregroundDispatch);
                this.canDispatchForeground = false;
                this.state = LifecycleState.RESUMED;
            } else {
                IronSourceThreadManager.INSTANCE.removeUiThreadTask(this.pauseCheck);
            }
        }
    }

    public void activityPaused(Activity activity) {
        this.resumedCount--;
        if (this.resumedCount == 0) {
            // Delayed so that a quick switch between activities does not count as going to the background
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(this.pauseCheck, BACKGROUND_DELAY_MS);
        }
    }

    public void activityStopped(Activity activity) {
        this.startedCount--;
        // Right after a pause, canDispatchForeground is still false, so this call does nothing.
        // The delayed pauseCheck calls checkStop again once it has set the flag.
        checkStop();
    }

    /**
     * Re-checked here because the delayed task runs 700 ms after the pause. If resumedCount is
     * still 0, the app is treated as backgrounded: canDispatchForeground is set, so the next
     * resume fires onResume again.
     */
    private void checkBackground() {
        if (this.resumedCount == 0) {
            this.canDispatchForeground = true;
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(this.backgroundDispatch);
            this.state = LifecycleState.PAUSED;
        }
    }

    private void checkStop() {
        if (this.startedCount == 0 && this.canDispatchForeground) {
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(this.stopDispatch);
            this.canDispatchStart = true;
            this.state = LifecycleState.STOPPED;
        }
    }

    private static final LifecycleManager INSTANCE = new LifecycleManager();
    private static AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Milliseconds between the last pause and the background check.
     */
    public static final long BACKGROUND_DELAY_MS = 700;

    private LifecycleState state = LifecycleState.NONE;
    private int startedCount = 0;
    private int resumedCount = 0;
    private boolean canDispatchForeground = true;
    private boolean canDispatchStart = true;

    /**
     * Copy-on-write lets the dispatch tasks iterate on the background thread while listeners are
     * added or removed elsewhere; each loop sees a snapshot.
     */
    private final List<LifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();
    /**
     * Worked case of leaving the app: pause brings resumedCount to 0 and schedules this task, then
     * stop brings startedCount to 0. After 700 ms, checkBackground posts onPause and sets PAUSED,
     * then checkStop posts onStop and sets STOPPED.
     */
    private final Runnable pauseCheck = () -> {
        checkBackground();
        checkStop();
    };
    private final Runnable backgroundDispatch = () -> {
        for (LifecycleCallbacks callback : listeners) {
            callback.onPause();
        }
    };
    private final Runnable stopDispatch = () -> {
        for (LifecycleCallbacks callback : listeners) {
            callback.onStop();
        }
    };
    private final Runnable foregroundDispatch = () -> {
        for (LifecycleCallbacks callback : listeners) {
            callback.onResume();
        }
    };
    private final Runnable startDispatch = () -> {
        for (LifecycleCallbacks callback : listeners) {
            callback.onStart();
        }
    };

    /**
     * Creation events are ignored; only start and resume feed the counters.
     */
    private final LifecycleFragment.FragmentListener fragmentCallback = new LifecycleFragment.FragmentListener() {
        public void onCreated(Activity activity) {
        }

        public void onStarted(Activity activity) {
            LifecycleManager.this.activityStarted(activity);
        }

        public void onResume(Activity activity) {
            LifecycleManager.this.activityResumed(activity);
        }
    };
}
