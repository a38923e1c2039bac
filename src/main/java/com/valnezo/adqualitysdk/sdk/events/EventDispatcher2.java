/*
 * Keeps a map from task id to ReportType that addTask fills and that the AdTask subclasses in this
 * package reach through the static getTask, getTasks and setTasks accessors. Those tasks run a
 * step, a load or a state change on the named entry, and one clears the map and sets it to null.
 * getTask and describeTask both treat a null map as "no task", while isAllDone checks every entry
 * while holding the dispatcher's monitor.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EventDispatcher2 {

    private Map<String, ReportType> tasks = new HashMap<>();

    public EventDispatcher2() {
        super();
        new Handler(Looper.getMainLooper());
    }

    public static Map<String, ReportType> getTasks(EventDispatcher2 dispatcher) {
        return dispatcher.tasks;
    }

    public static ReportType getTask(EventDispatcher2 dispatcher, String taskId) {
        Map<String, ReportType> tasks = dispatcher.tasks;
        return tasks != null ? tasks.get(taskId) : null;
    }

    public static Map<String, ReportType> setTasks(EventDispatcher2 dispatcher, Map<String, ReportType> tasks) {
        dispatcher.tasks = tasks;
        return tasks;
    }

    public final void addTask(final String taskId) {
        // A repeated id replaces the earlier ReportType with a fresh one built from the same id.
        this.tasks.put(taskId, new ReportType(taskId));
    }

    public final String describeTask(String taskId) {
        ReportType task = this.tasks != null ? this.tasks.get(taskId) : null;
        // Returns null both for an unknown id and for a map that has been set to null.
        return task != null ? task.describe() : null;
    }

    // True only once every task reports isDone().
    public final boolean isAllDone() {
        synchronized(this) {
            // Iterating over a copy gives the loop a fixed snapshot of the values; with no tasks
            // the loop ends at once and the method returns true.
            Iterator<ReportType> iterator = (new ArrayList<>(this.tasks.values())).iterator();

            ReportType task;
            do {
                if(!iterator.hasNext()) {
                    return true;
                }

                task = iterator.next();
            } while(task.isDone());

            return false;
        }
    }

    public interface AdListener extends JsCallback {

    }
}
