// Stand-in for the ad quality SDK's check that decides whether a tracked view counts as shown.
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

public interface VisibilityChecker {
    boolean isShown(View view);
}
