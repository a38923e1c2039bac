/*
 * Adds nothing to BasePlacement and passes all four values straight to the base constructor, so
 * interstitial placements get their own type.
 */
package com.valnezo.mediationsdk.model

import com.valnezo.AdOptions

@Deprecated(message = "This class is deprecated and will be removed in version 9.0.0.")
class InterstitialPlacement(
    placementId: Int, placementName: String, isDefault: Boolean, placementAvailabilitySettings: AdOptions?
) : BasePlacement(placementId, placementName, isDefault, placementAvailabilitySettings)
