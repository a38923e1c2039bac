/*
 * Tracks activity lifecycle callbacks to work out whether the app is in the foreground, which
 * activity is current and which activities are resumed, and forwards each event to one state
 * listener, weakly held render listeners and foreground listeners. Started activities are keyed by
 * their toString() text. The first start of a new one clears the background flag, and the stop
 * that empties the list sets it and dispatches onBackground. A later start while the flag is set
 * dispatches onForeground. The first resume records a start time, and once a stop finds the app in
 * the background, a worker task reports the span from that time to the stop. Runnables queued for
 * an activity run when it is destroyed.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.config.ReportScheduler;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdSettingsHolder;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.ResumeTracker;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.usage.UsageReporter;
import com.bytedance.sdk.openadsdk.helper.TaskExecutor;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single slot, replaced by setStateListener and nulled by clearStateListener; every lifecycle
     * callback except save-instance-state forwards to it when set.
     */
    private volatile ActivityStateListener stateListener;
    /**
     * Listeners are held weakly, so registering does not keep them alive; entries whose referent
     * was collected are skipped on dispatch but stay in the list.
     */
    private volatile CopyOnWriteArrayList<WeakReference<com.bytedance.sdk.component.adexpress.RenderListener>> renderListeners = new CopyOnWriteArrayList<>();
    private volatile ForegroundListener foregroundListener;
    /**
     * Copy-on-write lets dispatchForegroundChange iterate while other threads add listeners,
     * without a lock.
     */
    private volatile CopyOnWriteArrayList<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts false, so the very first activity start dispatches no onForeground; it becomes true
     * only when the last started activity stops.
     */
    private final AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Holds the toString() text of each activity between its start and stop; it is empty exactly
     * when no tracked activity is started.
     */
    private final ArrayList<String> startedActivities = new ArrayList<>();
    private volatile WeakReference<Activity> currentActivity;
    /**
     * Hash codes are added on resume and removed only on destroy, so an activity that has paused
     * still counts as resumed until it is destroyed.
     */
    private final HashSet<Integer> activeActivityHashes = new HashSet<>();
    /**
     * Runnables queued per activity hashCode until that activity is destroyed; the SparseArray
     * itself is the lock for all access.
     */
    private SparseArray<Set<Runnable>> pendingRunnables = new SparseArray<>();

    /**
     * Static session state: hasResumed and firstResumeTime are set on the first resume after a
     * reset, and the background usage task resets hasResumed and writes lastStopTime.
     */
    public static boolean hasResumed = false;
    public static long firstResumeTime = 0;
    public static long lastStopTime = 0;

    /**
     * Check background state, delegating to the state caller if available.
     */
    private boolean checkBackground() {
        // When a state caller is configured, its answer to request 2 overrides the local flag; any
        // exception from it falls back to inBackground.
        Caller cl = AdConfigHolder.getInstance().getStateCaller();
        if (cl != null) {
            try {
                return cl.call(2, null, Boolean.class);
            } catch (Exception e) {
                // fallback
            }
        }
        return inBackground.get();
    }

    /**
     * Dispatch foreground/background state changes.
     */
    private void dispatchForegroundChange(boolean foreground) {
        // The single listener is notified before the list; because one try wraps the whole
        // dispatch, a listener that throws stops the remaining listeners from being notified.
        try {
            if (foreground) {
                if (foregroundListener != null) {
                    foregroundListener.onForeground();
                }
                for (ForegroundListener listener : foregroundListeners) {
                    if (listener != null) {
                        listener.onForeground();
                    }
                }
            } else {
                if (foregroundListener != null) {
                    foregroundListener.onBackground();
                }
                for (ForegroundListener listener : foregroundListeners) {
                    if (listener != null) {
                        listener.onBackground();
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Clears the activity usage manager.
     */
    public void clearActivityCache() {
        ActivityUsageManager.getInstance().clear();
    }

    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
        if (stateListener != null) {
            stateListener.onCreated();
        }
    }

    @Override
    public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
        // Removing the hash here is what ends isActivityResumed returning true for this activity.
        if (activity != null) {
            activeActivityHashes.remove(activity.hashCode());
        }
        if (stateListener != null) {
            stateListener.onDestroyed();
        }
        // Each render listener call has its own try, so one failing listener does not keep the
        // others from hearing about the destroy.
        if (renderListeners != null && renderListeners.size() > 0) {
            for (WeakReference<com.bytedance.sdk.component.adexpress.RenderListener> item : renderListeners) {
                if (item != null && item.get() != null) {
                    try {
                        item.get().onActivityDestroyed(activity);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Only clear the current activity when it is the one being destroyed, so an activity
        // resumed after it is not lost.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
        if (activity != null) {
            int key = activity.hashCode();
            // Queued runnables run on the calling thread while the lock is held, and the key is
            // then removed, so each runnable runs at most once per activity.
            synchronized (pendingRunnables) {
                Set<Runnable> runnables = pendingRunnables.get(key);
                if (runnables != null) {
                    for (Runnable runnable : runnables) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    pendingRunnables.remove(key);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(@ForbidWrapParam Activity activity) {
        if (stateListener != null) {
            stateListener.onPaused();
        }

        // In restricted mode no per-class usage tracking happens on pause; resume skips it as
        // well.
        if (!AdConfigHolder.getInstance().isRestrictedMode() && activity != null && activity.getComponentName() != null) {
            ActivityUsageManager.getInstance().onActivityPaused(activity.getComponentName().getClassName());
        }
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            activeActivityHashes.add(activity.hashCode());
        }
        if (stateListener != null) {
            stateListener.onResumed();
        }
        // Every resume asks the report scheduler to run, passing a number parsed from a constant
        // string.
        ReportScheduler.triggerReport(AdSdkContext.getContext(), Integer.parseInt(decrypt_string.decrypt(new int[]{52679, 246, 244, 240, 246})));

        // Only the first resume of a session sets the start time; later resumes keep it until the
        // stop task resets hasResumed, so the reported span covers the whole foreground session.
        if (!hasResumed) {
            firstResumeTime = System.currentTimeMillis();
            hasResumed = true;
        }
        ResumeTracker.onResumed();
        // Replaced on every resume and held weakly, so the tracker does not keep a finished
        // activity alive.
        currentActivity = new WeakReference<>(activity);
        if (!AdConfigHolder.getInstance().isRestrictedMode()) {
            if (activity != null && activity.getComponentName() != null) {
                ActivityUsageManager.getInstance().onActivityResumed(activity.getComponentName().getClassName());
            }
            // Intent counting, like usage tracking, is skipped in restricted mode.
            if (activity != null && activity.getIntent() != null) {
                IntentCounter.getInstance().handleIntent(activity.getIntent());
            }
        }
    }

    @Override
    public void onActivityStarted(@ForbidWrapParam Activity activity) {
        // The foreground dispatch tests the local flag before the block below clears it, so it
        // fires only on a return from background.
        if (inBackground.get()) {
            dispatchForegroundChange(true);
        }

        // A second start of an activity with the same toString() text, without a stop in between,
        // is not added twice and does not notify AppStateNotifier again.
        if (!startedActivities.contains(activity.toString())) {
            startedActivities.add(activity.toString());
            inBackground.set(false);
            com.bytedance.sdk.openadsdk.lifecycle.notify.AppStateNotifier.onActivityStarted();
        }

        reportLastUsage();

        if (stateListener != null) {
            stateListener.onStarted();
        }

        DisplayUtils.detectNotch(activity);
    }


    /**
     * Logs how long ago a stored timestamp was, plus two stored strings, but only when that
     * timestamp lies within the last 24 hours; for example, a timestamp 10 minutes old gives diff
     * 600000, which passes.
     */
    private void reportLastUsage() {
        if (AdConfigHolder.getInstance().isRestrictedMode()) {
            return;
        }

        // The store is read inside a named task handed to TaskExecutor rather than directly in the
        // lifecycle callback.
        TaskExecutor.runOnUiThreadChecked(new NamedTask(decrypt_string.decrypt(new int[]{19976,
                125,
                120,
                100,
                103,
                105,
                108,
                87,
                108,
                120,
                100})) {
            @Override
            public void run() {

                KeyValueStore ds = AdSettingsHolder.getStore();
                long ts = ds.getLong(decrypt_string.decrypt(new int[]{39741,
                        78,
                        92,
                        75,
                        88,
                        98,
                        89,
                        77,
                        81,
                        98,
                        78,
                        72,
                        94,
                        94,
                        88,
                        78,
                        78,
                        98,
                        73,
                        84,
                        80,
                        88}), 0L);
                // A missing key reads as 0, so nothing is logged until a timestamp has been
                // stored.
                if (ts <= 0) {
                    return;
                }
                long diff = System.currentTimeMillis() - ts;
                // 86400000 ms is 24 hours; a timestamp in the future gives diff <= 0 and is
                // skipped as well.
                if (diff >= 86400000L || diff <= 0) {
                    return;
                }
                String installChannel = ds.getString(decrypt_string.decrypt(new int[]{22603,
                        56,
                        42,
                        61,
                        46,
                        20,
                        47,
                        59,
                        39,
                        20,
                        56,
                        62,
                        40,
                        40,
                        46,
                        56,
                        56,
                        20,
                        42,
                        47,
                        20,
                        63,
                        42,
                        44}), decrypt_string.decrypt(new int[]{34350}));
                String lastInstallChannel = ds.getString(decrypt_string.decrypt(new int[]{25971,
                        0,
                        18,
                        5,
                        22,
                        44,
                        23,
                        3,
                        31,
                        44,
                        0,
                        6,
                        16,
                        16,
                        22,
                        0,
                        0,
                        44,
                        30,
                        18,
                        7,
                        22,
                        1,
                        26,
                        18,
                        31,
                        30,
                        22,
                        7,
                        18}), decrypt_string.decrypt(new int[]{34350}));
                // Both strings must be non-empty; a missing key yields the constant default passed
                // to getString.
                if (!TextUtils.isEmpty(installChannel) && !TextUtils.isEmpty(lastInstallChannel)) {
                    AdLogger.logInterval(diff, installChannel, lastInstallChannel);
                }
            }
        });
    }

    @Override
    public void onActivityStopped(@ForbidWrapParam Activity activity) {
        // A stop for an activity never recorded as started changes nothing; only the stop that
        // empties the list flips to background and notifies.
        if (startedActivities.contains(activity.toString())) {
            startedActivities.remove(activity.toString());
            if (startedActivities.size() == 0) {
                inBackground.set(true);
                com.bytedance.sdk.openadsdk.lifecycle.notify.AppStateNotifier.onAllActivitiesStopped();
                dispatchForegroundChange(false);
            }
        }

        if (stateListener != null) {
            stateListener.onStopped();
        }
        // Called on every stop; reportAppUsage itself decides whether the app is now in the
        // background.
        reportAppUsage();
    }

    private void reportAppUsage() {
        if (AdConfigHolder.getInstance().isRestrictedMode()) {
            return;
        }
        // Only report usage once the app actually goes to the background
        if (isBackground()) {
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{51828,
                    6,
                    17,
                    4,
                    27,
                    6,
                    0,
                    39,
                    16,
                    31,
                    33,
                    7,
                    17,
                    32,
                    29,
                    25,
                    17})) {
                @Override
                public void run() {
                    // Resetting hasResumed lets the next resume record a fresh start time; the
                    // times are sent in whole seconds, for example 1000500 ms and 1060900 ms
                    // become 1000 and 1060.
                    hasResumed = false;
                    lastStopTime = System.currentTimeMillis();
                    // The session flag chooses the type, 0 when set and 1 otherwise, and is then
                    // cleared for the next session.
                    int backgroundType = MainThreadHandler.sessionFlag.get() ? 0 : 1;
                    UsageReporter.getInstance().reportDuration(firstResumeTime / 1000L, lastStopTime / 1000L, backgroundType);
                    MainThreadHandler.sessionFlag.set(false);


                }
            });
        }
    }

    /**
     * Returns the reference itself, which is null before any resume or after the current activity
     * is destroyed; callers must also check get().
     */
    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    public void clearStateListener() {
        if (stateListener != null) {
            stateListener = null;
        }
    }

    /**
     * Falls back to defaultVal when there is no current activity, it has been collected, or it has
     * no window.
     */
    public boolean isWindowFocused(boolean defaultVal) {
        if (currentActivity == null) {
            return defaultVal;
        }
        Activity act = currentActivity.get();
        if (act == null) {
            return defaultVal;
        }
        Window win = act.getWindow();
        if (win == null) {
            return defaultVal;
        }
        View decor = win.getDecorView();
        return decor.hasWindowFocus();
    }

    /**
     * Matches by hashCode, so the answer is true from resume until destroy, not just while the
     * activity is in the resumed state.
     */
    public boolean isActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity == null) {
            return false;
        }
        return activeActivityHashes.contains(activity.hashCode());
    }

    public void setStateListener(ActivityStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * No duplicate check: adding the same listener twice creates two entries, and it is notified
     * twice.
     */
    public void addRenderListener(com.bytedance.sdk.component.adexpress.RenderListener listener) {
        WeakReference<com.bytedance.sdk.component.adexpress.RenderListener> weakRef = new WeakReference<>(listener);
        renderListeners.add(weakRef);
    }

    public boolean removeRenderListener(com.bytedance.sdk.component.adexpress.RenderListener listener) {
        // WeakReference compares by identity, so look up the stored reference by its referent
        for (WeakReference<com.bytedance.sdk.component.adexpress.RenderListener> weakRef : renderListeners) {
            if (weakRef != null && weakRef.get() == listener) {
                // Removes only the first matching entry; returns false when no stored referent is
                // the given listener.
                return renderListeners.remove(weakRef);
            }
        }
        return false;
    }

    public boolean isBackground() {
        return checkBackground();
    }

    /**
     * Duplicates are rejected by equals(); a null listener can be added but is skipped on
     * dispatch.
     */
    public void addForegroundListener(ForegroundListener listener) {
        if (!foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener);
        }
    }

    /**
     * This slot is separate from the list and is notified before it.
     */
    public void setForegroundListener(ForegroundListener listener) {
        this.foregroundListener = listener;
    }

    /**
     * One method per lifecycle callback; save-instance-state has no counterpart.
     */
    public interface ActivityStateListener {
        void onPaused();

        void onResumed();

        void onStopped();

        void onCreated();

        void onStarted();

        void onDestroyed();
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Returns false for a null activity; otherwise returns Set.add's result, which is false when
     * the same runnable is already queued for that activity.
     */
    public boolean addPendingRunnable(Activity activity, Runnable runnable) {
        if (activity == null) {
            return false;
        }
        int key = activity.hashCode();
        synchronized (pendingRunnables) {
            Set<Runnable> runnables = pendingRunnables.get(key);
            if (runnables == null) {
                runnables = new HashSet<>();
                pendingRunnables.put(key, runnables);
            }
            return runnables.add(runnable);
        }
    }
}
