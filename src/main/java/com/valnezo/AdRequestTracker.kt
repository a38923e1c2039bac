/*
 * Tags an analytics event with a provider name and an ad id once, at construction. Later calls
 * report show events through that same event, so both reports carry those params.
 */
package com.valnezo

import com.valnezo.AnalyticsEvent2.AdShowEvent
import com.valnezo.mediationsdk.logger.IronSourceError

class AdRequestTracker(
    private val analytics: AdEvent2,
    adRequestAdId: String,
    adRequestProviderName: StringValue
) {

    init {
        analytics.addParams(
            SourceNameParam(adRequestProviderName.value()),
            TextParam(adRequestAdId)
        )
    }

    fun unregister() {
        AdShowEvent.empty().report(analytics)
    }

    fun reportError(error: IronSourceError) {
        // An error report always sends a zero duration, along with the error's code and message.
        AdShowEvent.error(
            CodeParam(error.getErrorCode()),
            ReasonParam(
                error.getErrorMessage()
            ),
            DurationParam(0L)
        ).report(analytics)
    }
}
