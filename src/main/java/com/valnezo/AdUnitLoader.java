/*
 * Contract for an ad-unit loader. createAdapter turns a context, placement and ad unit into a
 * PlacementValidator.Result, and canLoad answers yes or no for the same three inputs. The nested
 * Listener reports initialization, keyed by panel identifier, and placement readiness.
 */
package com.valnezo;

import android.content.Context;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.model.BasePlacement;

public interface AdUnitLoader {
    PlacementValidator.Result createAdapter(Context ironSourceActivity, BasePlacement placement, IronSource.AD_UNIT adUnit);

    boolean canLoad(Context context, BasePlacement basePlacement, IronSource.AD_UNIT adUnit);

    interface Listener {

        void onInitialized(Context context, String panelIdentifier, IronSource.AD_UNIT adUnit);

        void onPlacementReady(Context context, BasePlacement basePlacement, IronSource.AD_UNIT adUnit);
    }
}
