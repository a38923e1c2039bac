/*
 * Abstract hook whose subclasses run their loading work against the Activity they are given.
 */
package ads.listener;

import android.app.Activity;

public abstract class ActivityLoader {
    public abstract void load(Activity activity);
}
