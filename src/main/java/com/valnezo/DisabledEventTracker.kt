/*
 * Defines a singleton event filter whose hooks accept every event and otherwise do nothing: each
 * event gets category 1 and is never a trigger, priority or critical event. Its nested Starter
 * sets up request state with the application context, fetches a config, and logs the result as an
 * INIT_DATA event through this same tracker.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider

object DisabledEventTracker : BaseEventFilter() {

    class Starter {

        fun start() {
            val requestState = RequestState()
            requestState.init(ContextProvider.getInstance()
                    .applicationContext)
            val configFetcher = ConfigFetcher2()
            // fetchConfig returns its result directly, so start waits for it before logging.
            val bootstrapResponse = configFetcher
                    .fetchConfig()
            val visitor = AnalyticsEvent(
                    EventType.INIT_DATA,
                    bootstrapResponse
            )
            DisabledEventTracker.logEvent(visitor)
        }
    }

    public override fun eventCategory(event: AnalyticsEvent): Int {
        return 1
    }

    public override fun isTriggerEvent(event: AnalyticsEvent): Boolean {
        return false
    }

    public override fun eventName(eventId: Int): String {
        // Returns the same decoded name whatever eventId is passed.
        return decrypt_string.decrypt(intArrayOf(16132))
    }

    public override fun shouldTrack(currentEvent: AnalyticsEvent): Boolean {
        return true
    }

    public override fun onEventTracked(event: AnalyticsEvent) {}

    public override fun isPriorityEvent(event: AnalyticsEvent): Boolean {
        return false
    }

    public override fun isCriticalEvent(event: AnalyticsEvent): Boolean {
        return false
    }

    public override fun processCombinedEvents(combinedEvents: ArrayList<AnalyticsEvent>) {}

    public override fun reset() {}

    init {
        trackerName = decrypt_string.decrypt(intArrayOf(63848, 7, 29, 28, 11, 7, 5, 13))
        trackerType = 0
        trackerTag = decrypt_string.decrypt(intArrayOf(1010, 162, 170, 190))
        // Called last in init, after the name, type and tag fields are assigned.
        initialize()
    }
}
