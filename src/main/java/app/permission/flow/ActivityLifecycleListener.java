/*
 * Callback contract for relaying a host Activity's lifecycle events, activity results, new intents
 * and restarts to a listener; each method receives the Activity that raised the event.
 */
package app.permission.flow;

import android.app.Activity;
import android.content.Intent;

/**
 * listener to track Activity callback (lifecycle) of the host activity
 */
public interface ActivityLifecycleListener {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onRestart(Activity activity);
}
