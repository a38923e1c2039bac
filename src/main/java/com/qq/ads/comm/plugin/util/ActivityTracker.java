/*
 * Keeps, per task id, an ordered map from each activity's hashCode to the last lifecycle state
 * seen for it: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed during a
 * configuration change. The lifecycle callbacks write to this map through getTaskStates and
 * recordState. onActivityCreated reads the newest entry with getLastState, either to drop a record
 * left by a configuration-change rebuild or to mark the new activity as active. One shared
 * instance comes from getInstance, and only its creation is locked.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.common.decrypt_string;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 * 按任务记录每个Activity的生命周期状态
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityTracker instance;

    /**
     * Maps task id to (activity hashCode → state). Task entries are created on demand and never
     * removed, so a task whose activities are all gone keeps an empty map.
     */
    public SparseArray<LinkedHashMap<Integer, Integer>> taskActivityStates = new SparseArray<>();

    private ActivityTracker() {
    }

    /**
     * Stores a new empty map the first time a task id is seen, so callers never get null.
     */
    private LinkedHashMap<Integer, Integer> getTaskStates(Activity activity) {
        LinkedHashMap<Integer, Integer> linkedHashMap = taskActivityStates.get(activity.getTaskId());
        if (linkedHashMap == null) {
            linkedHashMap = new LinkedHashMap<Integer, Integer>();
            taskActivityStates.put(activity.getTaskId(), linkedHashMap);
        }

        return linkedHashMap;
    }

    /**
     * Putting an existing hashCode again updates its state but keeps its place in the
     * LinkedHashMap, so the order follows first recording, not the latest callback.
     */
    private void recordState(Activity activity, int state) {
        getTaskStates(activity).put(activity.hashCode(), state);
    }

    private void logEvent(Activity activity, String event) {

    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Walks to the final entry, which is the activity added to this task most recently, or returns
     * null for an empty task. If A is recorded, then B, and then A resumes, the result is still B.
     */
    private Map.Entry<Integer, Integer> getLastState(Activity activity) {
        LinkedHashMap<Integer, Integer> states = getTaskStates(activity);
        Map.Entry<Integer, Integer> entry = null;
        Iterator<Map.Entry<Integer, Integer>> iter = states.entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
        }

        return entry;
    }

    /**
     * Set only in onActivityCreated; 0 when unset or after that activity is destroyed.
     */
    private int activeActivityId;

    public int getActiveActivityId() {
        return activeActivityId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Must run before recordState below, or the new activity's own entry would be the last
        // one.
        Map.Entry<Integer, Integer> last = getLastState(activity);
        if (last != null) {
            // A rebuilt instance has a new hashCode, so the old record marked 6 would otherwise
            // stay in the map.
            if (last.getValue() == 6) {
                // 配置变更重建，移除旧记录
                getTaskStates(activity).remove(last.getKey());
            } else if (last.getValue() == 5) {
                // 上一个Activity已停止
                activeActivityId = activity.hashCode();
            }
        }
        logEvent(activity, decrypt_string.decrypt(new int[]{35459, 236, 237, 194, 224, 247, 234, 245, 234, 247, 250, 192, 241, 230, 226, 247, 230, 231}));
        recordState(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logEvent(activity, decrypt_string.decrypt(new int[]{64896, 239, 238, 193, 227, 244, 233, 246, 233, 244, 249, 211, 244, 225, 242, 244, 229, 228}));
        recordState(activity, 2);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logEvent(activity, decrypt_string.decrypt(new int[]{51600, 255, 254, 209, 243, 228, 249, 230, 249, 228, 233, 194, 245, 227, 229, 253, 245, 244}));
        recordState(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logEvent(activity, decrypt_string.decrypt(new int[]{19657, 166, 167, 136, 170, 189, 160, 191, 160, 189, 176, 153, 168, 188, 186, 172, 173}));
        recordState(activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logEvent(activity, decrypt_string.decrypt(new int[]{23891, 60, 61, 18, 48, 39, 58, 37, 58, 39, 42, 0, 39, 60, 35, 35, 54, 55}));
        recordState(activity, 5);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // During a configuration change the entry stays, marked 6, so the next onActivityCreated
        // in this task can drop it; otherwise it is removed now.
        if (activity.isChangingConfigurations()) {
            recordState(activity, 6);
        } else {
            getTaskStates(activity).remove(activity.hashCode());
        }

        if (activity.hashCode() == activeActivityId) {
            activeActivityId = 0;
        }
        logEvent(activity, decrypt_string.decrypt(new int[]{3874, 77, 76, 99, 65, 86, 75, 84, 75, 86, 91, 102, 71, 81, 86, 80, 77, 91, 71, 70}));

    }
}
