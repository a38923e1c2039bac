// Stand-in for the mediation SDK's core Ads.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface


open class Ads {
    companion object {
        @JvmStatic fun reportEvent(p0: EventType, p1: Any?): Unit {}
        @JvmStatic fun isActivityRequired(p0: AdapterBaseInterface, p1: IronSource.AD_UNIT, p2: String): Boolean = false
        @JvmStatic fun getAdUnitCode(p0: Any?): Int = 0
        @JvmStatic fun forUnit(p0: IronSource.AD_UNIT): Any? = null
        @JvmStatic fun getAdData(p0: AdUnitData, p1: Any?): Any? = null
        @JvmStatic fun getSegment(): Any? = null
        @JvmStatic fun reportThrowable(p0: Throwable): Unit {}
    }
}
