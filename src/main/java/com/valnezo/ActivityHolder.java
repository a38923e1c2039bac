package com.valnezo;

import android.app.Activity;
import android.content.MutableContextWrapper;

/**
 * this class represents an activity holder, wrapping the activity in a MutableContextWrapper
 */
public class ActivityHolder {

    /**
     * Null until the first setActivity and again after clearActivity; it is read without the lock.
     */
    public MutableContextWrapper contextWrapper;

    /**
     * Get the hold of the Activity
     *
     * @return return the hold activity
     */
    public Activity getActivity() {
        // Throws NullPointerException if no activity was ever set or after clearActivity.
        return (Activity) contextWrapper.getBaseContext();
    }

    /**
     * Sets the held activity, creating the wrapper on first use.
     *
     * @param activity the activity to hold
     */
    public void setActivity(Activity activity) {
        synchronized (this) {
            if (contextWrapper == null) {
                // The wrapper is created once and reused, so code holding it sees each new
                // activity.
                contextWrapper = new MutableContextWrapper(activity);
            }

            contextWrapper.setBaseContext(activity);
        }
    }

    /**
     * Releases the held activity.
     */
    public void clearActivity() {
        synchronized (this) {
            // Drops the wrapper entirely, so the next setActivity creates a new one; an old
            // wrapper held elsewhere keeps the last activity.
            contextWrapper = null;
        }
    }
}
