/*
 * Reports an ad load that failed before any load started: it sends a load request event, then a
 * load failure event with the error's code and message and zero duration.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

class AdLoadFailureTask(
    val error: IronSourceError,
    private val adLoadTaskListener: AdLoadTaskListener,
    private val analytics: AdEvent2,
) : Startable {

    override fun start() {
        AnalyticsEvents.LoadEvents.apply {
            loadRequest().send(analytics)
            loadFailure(
                EventParam.ErrorCode(error.getErrorCode()),
                EventParam.ErrorReason(error.getErrorMessage()),
                EventParam.Duration(0L)
            ).send(analytics)
        }
        // The listener is told only after both analytics events are sent.
        adLoadTaskListener.onAdLoadFailed(error)
    }
}
