package com.valnezo

import com.valnezo.mediationsdk.IronSource

/**
 * Interface for checking if an ad format is capped.
 */
interface AdCapChecker {

    /**
     * Notified with the ad format and its new capped status.
     */
    interface CapChangeListener {
        fun onCapChanged(
            adFormat: IronSource.AD_UNIT,
            isCapped: Boolean,
        )
    }

    fun isCapped(adFormat: IronSource.AD_UNIT): Boolean
}
