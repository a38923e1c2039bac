/*
 * Receives the app's moves into foreground and into background, each reported with the activity
 * that caused it.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public interface ActivityListener {
    void onForeground(Activity activity);
    void onBackground(Activity activity);
}
