/*
 * Holds a placement's numeric ID, name, default flag and optional availability settings, and is
 * the shared base of the interstitial and reward placement types. isPlacementId matches a
 * placement by ID alone, and toString puts a fixed label in front of the name.
 */
package com.valnezo.mediationsdk.model

import com.common.decrypt_string
import com.valnezo.AdOptions

@Deprecated(message = "This class is deprecated and will be removed in version 9.0.0.")
abstract class BasePlacement internal constructor(
    val placementId: Int = 0,
    val placementName: String,
    val isDefault: Boolean = false,
    val placementAvailabilitySettings: AdOptions? = null
) {
    fun isPlacementId(id: Int): Boolean {
        return this.placementId == id
    }

    override fun toString(): String {
        return decrypt_string.decrypt(intArrayOf(30835, 3, 31, 18, 16, 22, 30, 22, 29, 7, 83, 29, 18, 30, 22, 73, 83)) +
            placementName
    }
}
