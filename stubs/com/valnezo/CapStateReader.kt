// Stand-in for the mediation SDK's core per-format cap state (reader and writer).
package com.valnezo

import com.valnezo.mediationsdk.IronSource

interface CapStateReader : AdCapChecker {
    interface Writer : AdCapChecker.CapChangeListener {
        fun setCapped(adFormat: IronSource.AD_UNIT, isCapped: Boolean)

        override fun onCapChanged(adFormat: IronSource.AD_UNIT, isCapped: Boolean) = setCapped(adFormat, isCapped)
    }
}
