package com.valnezo

import com.valnezo.AnalyticsEvent2.AdShowEvent
import com.valnezo.mediationsdk.logger.IronSourceError

class AdLoadFailureTask(
    val error: IronSourceError,
    private val adLoadTaskListener: AdLoadTaskListener,
    private val analytics: AdEvent2,
) : Startable {

    /**
     * Sends a request event before the failure so the analytics pair stays consistent even though
     * no load ran.
     */
    override fun start() {
        AdShowEvent.apply {
            empty().report(analytics)
            error(
                CodeParam(error.getErrorCode()),
                ReasonParam(error.getErrorMessage()),
                DurationParam(0L)
            ).report(analytics)
        }
        // The listener is told after both events are sent.
        adLoadTaskListener.onAdLoadFailed(error)
    }
}
