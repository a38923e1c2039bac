/*
 * Contract for placement adapters: readiness check, toggling network-state tracking, and showing a
 * placement in an activity.
 */
package com.valnezo;

import android.app.Activity;
import android.content.Context;

import com.valnezo.mediationsdk.model.Placement;

public interface PlacementAdapter extends PlacementBase {
    boolean isReady();
    void shouldTrackNetworkState(Context context,  boolean track);
    void showPlacement(Activity activity, Placement placement);
}
