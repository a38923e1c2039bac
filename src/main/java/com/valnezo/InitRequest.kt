/*
 * Holds init parameters, and setLegacyAdFormats replaces the contents of the existing mutable list
 * in place.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource

data class InitRequest(
    val appKey: String,
    val userId: String? = null,
    val legacyAdFormats: MutableList<IronSource.AD_UNIT>
) {

    fun setLegacyAdFormats(adFormats: List<IronSource.AD_UNIT>) {
        legacyAdFormats.clear()
        legacyAdFormats.addAll(adFormats)
    }

}
