package com.valnezo

import com.valnezo.mediationsdk.IronSource.AD_UNIT
import kotlin.jvm.JvmStatic

/**
 * Maps the SDK's AD_UNIT enum to the matching internal AdUnits.AdUnit value.
 */
object AdUnitMapper {

    /**
     * Converts an AD_UNIT into its internal AdUnits.AdUnit representation.
     *
     * @param adUnit The ad unit type to convert.
     * @return The matching internal AdUnits.AdUnit value.
     */
    @JvmStatic
    fun getAdUnitConfig(adUnit: AD_UNIT) = when (adUnit) {
        // Exhaustive over AD_UNIT, so adding a constant there fails compilation here until it is
        // mapped.
        AD_UNIT.REWARDED_VIDEO -> AdUnits.AdUnit.REWARDED_VIDEO
        AD_UNIT.INTERSTITIAL -> AdUnits.AdUnit.INTERSTITIAL
        AD_UNIT.BANNER -> AdUnits.AdUnit.BANNER
        AD_UNIT.NATIVE_AD -> AdUnits.AdUnit.NATIVE_AD
    }
}
