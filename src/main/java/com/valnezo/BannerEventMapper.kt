package com.valnezo

import com.valnezo.mediationsdk.ISBannerSize

/**
 * Adds the banner size data to the event parameters of a placement.
 */
class BannerEventMapper(
    private val adTools: AdSession,
    private val size: ISBannerSize,
    placement: String,
) : PlacementDataProvider(placement) {
    /**
     * Copies the base params into a new mutable map, so the banner size is added without touching
     * the map the base class returned.
     */
    override fun toParams(event: AdEvent?): MutableMap<String, Any> {
        val params = super.toParams(event).toMutableMap()

        adTools.applyBannerData(params, size)

        return params
    }
}
