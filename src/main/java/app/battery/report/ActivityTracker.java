package app.battery.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Follows the activity lifecycle so a report can tell whether the app was in front and which
 * screens were opened last.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Only the last ten lifecycle events are kept, and the oldest is dropped first.
     */
    private static final int MAX_HISTORY = 10;

    private final LinkedList<String> history = new LinkedList<>();
    /**
     * Counts resumes not yet matched by a pause, so above 0 means an activity is in front.
     */
    private int resumedCount;

    public ActivityTracker(Application application) {
        // Registration happens in the constructor, so events from before construction are never
        // seen.
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean isResumed() {
        return resumedCount > 0;
    }

    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("resumed", resumedCount > 0);
            // This runs under the lock, so no record is added while the history is read.
            json.put("history", new JSONArray(history));
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Entries read as class name, colon, event, for example "a.b.MainActivity:resumed".
     */
    private synchronized void record(Activity activity, String event) {
        history.addLast(activity.getClass().getName() + ":" + event);
        if (history.size() > MAX_HISTORY) {
            history.removeFirst();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        record(activity, "created");
    }

    /**
     * Started, stopped and state-saved events are not recorded.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumedCount++;
        record(activity, "resumed");
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Clamped at 0, so a pause without a matching resume, such as for an activity resumed
        // before registration, cannot make the count negative.
        resumedCount = Math.max(0, resumedCount - 1);
        record(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        record(activity, "destroyed");
    }
}
