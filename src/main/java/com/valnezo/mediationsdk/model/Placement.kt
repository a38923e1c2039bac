/*
 * Extends a base placement with a reward name and amount, and toString appends both reward fields
 * to the base text.
 */
package com.valnezo.mediationsdk.model

import com.common.decrypt_string
import com.valnezo.AdOptions

@Deprecated(message = "This class is deprecated and will be removed in version 9.0.0.")
class Placement(
    placementId: Int, placementName: String, isDefault: Boolean,
    val rewardName: String, val rewardAmount: Int, placementAvailabilitySettings: AdOptions?
) : BasePlacement(placementId, placementName, isDefault, placementAvailabilitySettings) {
    /**
     * Turns any BasePlacement into a Placement by copying its ID, name, default flag and settings.
     * The reward name is set to a fixed value, and the reward amount is 0 for every placement
     * built this way.
     */
    constructor(placement: BasePlacement) : this(
        placement.placementId,
        placement.placementName,
        placement.isDefault,
        decrypt_string.decrypt(intArrayOf(59838)),
        0,
        placement.placementAvailabilitySettings
    )

    override fun toString(): String {
        return super.toString() + decrypt_string.decrypt(intArrayOf(46492, 176, 188, 238, 249, 235, 253, 238, 248, 188,
            242, 253, 241, 249, 166, 188)) + rewardName +
            decrypt_string.decrypt(intArrayOf(46639, 15, 3, 15, 78, 66, 64, 90, 65, 91, 21, 15)) + rewardAmount
    }
}
