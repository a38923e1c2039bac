/*
 * Forwards the placement id, name, default flag and availability settings unchanged to
 * BasePlacement, adding no behaviour.
 */
package com.valnezo

import com.valnezo.mediationsdk.model.BasePlacement

class DefaultPlacement(
    placementId: Int,
    placementName: String,
    isDefault: Boolean,
    placementAvailabilitySettings: AdOptions?,
) : BasePlacement(placementId, placementName, isDefault, placementAvailabilitySettings)
