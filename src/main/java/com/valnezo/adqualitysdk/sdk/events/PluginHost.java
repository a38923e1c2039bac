/*
 * Turns activity lifecycle callbacks into app-level foreground and background events for one
 * listener. The callbacks go to the LifecycleHub singleton when the host is built, and release
 * takes them off. A pause posts a delayed background check to a main-looper handler; if the check
 * fires, the host sets its background flag. The next resume then reports foreground once, and
 * every resume cancels the pending checks.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class PluginHost
{
    /**
     * May be null; both dispatch paths check it before calling.
     */
    private ActivityListener listener;
    private ActivityTracker lifecycleCallbacks;
    /**
     * Starts false, so the first resume after construction reports no foreground event.
     */
    private boolean inBackground = false;
    /**
     * Uses the main looper, so the delayed checks and the listener calls run on the main thread.
     */
    private Handler handler;

    public PluginHost(ActivityListener activityListener) {
        // Captured so the anonymous callbacks can pass this host to the static helpers.
        final PluginHost safePluginEmitter = this;
        listener = activityListener;
        handler = new Handler(Looper.getMainLooper());
        lifecycleCallbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // Creating, starting or destroying an activity cancels a pending background check;
                // stopping or saving the paused one does not.
                cancelChecks(safePluginEmitter);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                cancelChecks(safePluginEmitter);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Each pause posts its own check, so two pauses within 500 ms leave two pending
                // checks, and both report background if nothing cancels them.
                scheduleCheck(safePluginEmitter, activity);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                dispatchForeground(safePluginEmitter, activity);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                cancelChecks(safePluginEmitter);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }
        };
        // Registration happens here, so a host receives callbacks as soon as it exists.
        LifecycleHub.getInstance().register(lifecycleCallbacks);
    }


    public final void release() {
        // Pending checks are dropped first so that no background report fires after release; a
        // second call only clears the handler again.
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            LifecycleHub.getInstance().unregister(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
    /**
     * Reports background only if no create, start, resume or destroy cancels the check within
     * 500 ms of the pause.
     */
    public static void scheduleCheck(final PluginHost safePluginEmitter, final Activity activity) {
        safePluginEmitter.handler.postDelayed(new ReportTask() {
            @Override
            public final void run() {
                // The flag is set before the listener is called, so a later resume reports
                // foreground even when the listener was null here.
                markBackground(safePluginEmitter);
                if (getListener(safePluginEmitter) != null) {
                    getListener(safePluginEmitter).onBackground(activity);
                }
            }
        }, 500L);
    }

    /**
     * A null token removes every callback and message on this handler, and in this class the
     * handler only ever receives background checks.
     */
    public static void cancelChecks(PluginHost host) {
        host.handler.removeCallbacksAndMessages(null);
    }

    public static ActivityListener getListener(PluginHost host) {
        return host.listener;
    }

    /**
     * Only a move out of background reports onForeground; a resume while already in foreground
     * just cancels pending checks.
     */
    public static void dispatchForeground(PluginHost host, Activity activity) {
        if (host.inBackground) {
            host.inBackground = false;
            ActivityListener activityListener = host.listener;
            if (activityListener != null) {
                activityListener.onForeground(activity);
            }
        }

        host.handler.removeCallbacksAndMessages(null);
    }
    /**
     * Returns the value of the assignment, which is always true.
     */
    public static boolean markBackground(PluginHost host) {
        return host.inBackground = true;
    }
}
