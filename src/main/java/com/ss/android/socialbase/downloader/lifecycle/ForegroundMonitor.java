/*
 * Tracks whether the app has a started activity and notifies registered listeners each time it
 * moves between foreground and background. init registers lifecycle callbacks on the Application
 * it is given. The callbacks keep the hash of the most recently started or resumed activity in
 * activityHash, with 0 meaning none. A start or resume while it is 0 dispatches foreground, and a
 * stop of that same activity resets it and dispatches background. Nothing is tracked until init
 * receives an Application, and isForeground relies on a process check until the first dispatch.
 */
package com.ss.android.socialbase.downloader.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {
    private Application application;
    private ForegroundCallback callback;
    private WeakReference<Activity> currentActivity;
    private final List<ForegroundListener> listeners = new ArrayList();
    /**
     * -1 means not yet known, 1 foreground and 0 background; the dispatch methods write it, and
     * isForeground also writes it lazily.
     */
    private volatile int foregroundState = -1;
    /**
     * True between an activity pause and the next start, resume or stop; isAppVisible reports not
     * visible while it is set.
     */
    private volatile boolean paused = false;
    /**
     * Hash of the activity whose stop ends the foreground period; 0 means none. Example: A starts
     * (0 becomes hash A, foreground dispatched), A opens B so B starts (hash B, no dispatch), A
     * stops (no match, nothing), B stops (match, reset to 0, background dispatched).
     */
    private int activityHash = 0;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ForegroundMonitor.this.currentActivity = new WeakReference(activity);
            int i = ForegroundMonitor.this.activityHash;
            // A null activity keeps the previous hash; if that was 0, foreground is still
            // dispatched below while the hash stays 0.
            ForegroundMonitor.this.activityHash = activity != null ? activity.hashCode() : i;
            ForegroundMonitor.this.paused = false;
            if (i == 0) {
                ForegroundMonitor.this.dispatchForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int i = ForegroundMonitor.this.activityHash;
            ForegroundMonitor.this.paused = false;
            ForegroundMonitor.this.activityHash = activity != null ? activity.hashCode() : i;
            if (i == 0) {
                ForegroundMonitor.this.dispatchForeground();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ForegroundMonitor.this.paused = true;
            // Records the activity when none is tracked, so its later stop still dispatches
            // background; no foreground is dispatched here, and a following resume sees a nonzero
            // hash and dispatches nothing either.
            if (ForegroundMonitor.this.activityHash == 0) {
                if (activity != null) {
                    ForegroundMonitor.this.activityHash = activity.hashCode();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stops of any activity other than the tracked one are ignored, which keeps the app in
            // foreground while one activity hands over to another.
            if (activity != null && activity.hashCode() == ForegroundMonitor.this.activityHash) {
                ForegroundMonitor.this.activityHash = 0;
                ForegroundMonitor.this.dispatchBackground();
            }
            ForegroundMonitor.this.paused = false;
        }
    };

    public interface ForegroundCallback {
    }

    public interface ForegroundListener {
        @MainThread
        void onBackground();

        @MainThread
        void onForeground();
    }

    private ForegroundMonitor() {
    }

    public static class InstanceHolder {
        private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

        public static ForegroundMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null and duplicate listeners are ignored, so each listener is called once per event.
     */
    public void addListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(ForegroundListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    public void init(Context context) {
        // Only an Application instance is accepted; other contexts are ignored, not converted. The
        // check repeated under the lock makes registration happen once even with concurrent calls.
        if (this.application == null && (context instanceof Application)) {
            synchronized (this) {
                if (this.application == null) {
                    this.application = (Application) context;
                    this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
                }
            }
        }
    }

    public void setCallback(ForegroundCallback callback) {
        this.callback = callback;
    }

    public boolean isForeground() {
        int state = this.foregroundState;
        if (state == -1) {
            // not known yet: assume foreground when running in the main process
            state = isMainProcess() ? 1 : 0;
            // The guess is cached, so later calls return it until a real dispatch replaces it.
            this.foregroundState = state;
        }
        return state == 1;
    }

    public boolean isAppVisible() {
        // Foreground but paused, for example between an activity pause and its stop, counts as not
        // visible.
        return isForeground() && !this.paused;
    }

    private boolean isMainProcess() {
        try {
            Application application = this.application;
            if (application == null) {
                return false;
            }
            ActivityManager activityManager = (ActivityManager) application.getSystemService(decrypt_string.decrypt(new int[]{3265, 160, 162, 181, 168, 183, 168, 181, 184}));
            // Compares the package name with the current process name; false when init has not run
            // or when any lookup throws.
            return TextUtils.equals(application.getPackageName(), DownloadNetworkUtils.getProcessName(application));
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    private void dispatchForeground() {
        this.foregroundState = 1;
        // Listeners are called on a snapshot taken under the lock, so a listener may add or remove
        // listeners during its callback without changing this round.
        Object[] copyListeners = copyListeners();
        if (copyListeners == null) {
            return;
        }
        for (Object obj : copyListeners) {
            ((ForegroundListener) obj).onForeground();
        }
    }

    private void dispatchBackground() {
        this.foregroundState = 0;
        Object[] copyListeners = copyListeners();
        if (copyListeners == null) {
            return;
        }
        for (Object obj : copyListeners) {
            ((ForegroundListener) obj).onBackground();
        }
    }

    private Object[] copyListeners() {
        synchronized (this.listeners) {
            if (this.listeners.size() > 0) {
                return this.listeners.toArray();
            }
            return null;
        }
    }
}
