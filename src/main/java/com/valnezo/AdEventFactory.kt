/*
 * Picks the event class that wraps a params provider, based on the ad unit this factory was built
 * with. Each toEventData call wraps its input in the class chosen for that unit, so one factory
 * always yields one kind of event.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource

internal class AdEventFactory(private val adUnit: IronSource.AD_UNIT) : EventDataFactory {

    /**
     * Only interstitial, rewarded video and banner units are mapped. Any other unit throws
     * IllegalArgumentException with the unit appended to the message, and it does so on each call
     * rather than at construction.
     */
    override fun toEventData(adEventData: ParamsProvider): AdEvent2 = when (adUnit) {
        IronSource.AD_UNIT.INTERSTITIAL -> DefaultEventTracker2(adEventData)
        IronSource.AD_UNIT.REWARDED_VIDEO -> DefaultEvent(adEventData)
        IronSource.AD_UNIT.BANNER -> DefaultEventTracker(adEventData)
        else -> throw IllegalArgumentException(
            decrypt_string.decrypt(intArrayOf(
                    47231,
                    42,
                    17,
                    12,
                    10,
                    15,
                    15,
                    16,
                    13,
                    11,
                    26,
                    27,
                    95,
                    30,
                    27,
                    95,
                    25,
                    16,
                    13,
                    18,
                    30,
                    11,
                    69,
                    95
                )
            ) + adUnit)
    }
}
