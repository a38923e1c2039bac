/*
 * Holds one AtomicBoolean capped flag for each of the rewarded video, interstitial and banner ad
 * units, written by setCapped and read by isCapped.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import java.util.concurrent.atomic.AtomicBoolean

internal class AdUnitCapStates: CapStateReader,
    CapStateReader.Writer {

    private val capStates = mapOf(
        IronSource.AD_UNIT.REWARDED_VIDEO to AtomicBoolean(false),
        IronSource.AD_UNIT.INTERSTITIAL to AtomicBoolean(false),
        IronSource.AD_UNIT.BANNER to AtomicBoolean(false)
    )

    override fun setCapped(adFormat: IronSource.AD_UNIT, isCapped: Boolean) {
        // Ad units outside these three keys are ignored on write, and isCapped reports them as not
        // capped.
        capStates[adFormat]?.set(isCapped)
    }

    override fun isCapped(adFormat: IronSource.AD_UNIT): Boolean {
        return capStates[adFormat]?.get() ?: false
    }
}
