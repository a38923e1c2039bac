// Stand-in for the mediation SDK's core AnalyticsEvents.
package com.valnezo


open class AnalyticsEvents {
    class Event(private val event: AnalyticsEvent2) {
        fun send(analytics: AdEvent2) = event.report(analytics)
    }

    object LoadEvents {
        fun loadRequest(): Event = Event(AnalyticsEvent2.AdShowEvent.empty())

        fun loadFailure(
            errorCode: EventParam.ErrorCode,
            errorReason: EventParam.ErrorReason,
            duration: EventParam.Duration
        ): Event = Event(AnalyticsEvent2.AdShowEvent.error(errorCode, errorReason, duration))
    }
}
