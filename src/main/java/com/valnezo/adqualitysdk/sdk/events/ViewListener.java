/*
 * Receives views as they start or stop being tracked.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

public interface ViewListener {
    void onViewAdded(View view);
    void onViewRemoved(View view);
}
