/*
 * Extends BasePlacement only to append a decrypted label and the id to toString.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.BasePlacement

open class NamedPlacement(
    placementId: Int, 
    placementName: String, 
    isDefault: Boolean, 
    placementAvailabilitySettings: AdOptions?
) : BasePlacement(placementId, placementName, isDefault, placementAvailabilitySettings) {
    /**
     * This placementId is the inherited member, since plain constructor parameters are not visible
     * inside functions.
     */
    override fun toString(): String = super.toString() + decrypt_string.decrypt(intArrayOf(49542, 170, 166, 246, 234, 231, 229, 227, 235, 227, 232, 242, 207, 226, 188, 166)) + placementId
}
