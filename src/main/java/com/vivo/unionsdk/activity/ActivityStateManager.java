/*
 * Keeps one process-wide integer state and pushes each change to registered listeners, using a
 * tracker that follows activity lifecycles and reports the foreground activity. initTracker must
 * run first: it makes the tracker receive lifecycle callbacks, take over transferred activity
 * records and subscribe itself, after which the tracker drives most state changes through
 * setState. A listener added late is brought up to date by a replay of the intermediate states on
 * the UI thread, while setState notifies synchronously on the caller's thread.
 */
package com.vivo.unionsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.unionsdk.activity.tracker.ForegroundActivityTracker;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityStateManager {
    private int state = 1;
    private List<ActivityStateListener> listeners = new ArrayList<>();
    private ForegroundActivityTracker tracker = new ForegroundActivityTracker();

    private ActivityStateManager() {
    }

    public static class Holder {
        /**
         * Created when Holder is first touched, so class initialization makes the singleton lazy
         * and creates it only once.
         */
        private static final ActivityStateManager instance = new ActivityStateManager();

        public static ActivityStateManager getInstance() {
            return instance;
        }
    }

    public static ActivityStateManager getInstance() {
        return Holder.getInstance();
    }

    public int getState() {
        return state;
    }

    public void removeListener(ActivityStateListener listener){
        listeners.remove(listener);
    }

    public Activity getCurrentActivity(){
        return tracker.getForegroundActivity();
    }

    public void initTracker(Context context, SparseArray<ActivityInfo> transfer) {
        // Callbacks are registered before the transfer is merged, and restoreActivities then
        // subscribes the tracker to this manager.
        tracker.register(context);
        tracker.restoreActivities(transfer);
    }

    public void addListener(ActivityStateListener listener) {
        // A duplicate add is ignored, but the replay below still runs, so that listener receives
        // the catch-up sequence again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        notifyListener(listener);
    }

    /**
     * 通知新加入的listener，确保它处于一致的状态。
     */
    private void notifyListener(ActivityStateListener listener) {
        // Captured now so the posted task replays the state as of this call, even if setState
        // changes it before the task runs.
        int currentState = state;
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Replays a chain starting at 1: state 2 or 6 gives 1,2; 3 or 5 gives 1,2,3; 4
                // gives 1,2,3,4; any other value, such as 7, gives only 1.
                listener.onStateChanged(1);
                if (currentState == 2 || currentState == 6) {
                    listener.onStateChanged(2);
                }
                if (currentState == 3 || currentState == 5) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                }
                if (currentState == 4) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                    listener.onStateChanged(4);
                }
            }
        });
    }


    public void setState(int state) {
        String tag = decrypt_string.decrypt(new int[]{23116, 11, 45, 33, 41, 0, 37, 42, 41, 47, 53, 47, 32, 41, 1, 45, 34,
                45, 43, 41, 62});
        // Setting the current state again logs and returns without notifying anyone.
        if (this.state == state) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{8648, 173, 165, 161, 188, 232, 164, 161, 174, 173, 171, 177, 171,
                    164, 173, 232, 187, 169, 165, 173, 232, 173, 190, 173, 166, 188, 232, 245, 232}) + state);
            return;
        }
        this.state = state;
        LOG.d(tag, decrypt_string.decrypt(new int[]{37682, 87, 95, 91, 70, 18, 94, 91, 84, 87, 81, 75, 81, 94, 87, 18, 87,
                68, 87, 92, 70, 18, 15, 18}) + state);
        // Iterates over a copy because a listener may remove itself while being notified, as the
        // tracker does on state 2, and listeners may call setState again from inside this loop.
        List<ActivityStateListener> listenerList = new ArrayList<>(listeners);
        for (ActivityStateListener listener : listenerList) {
            listener.onStateChanged(state);
        }
    }

}
