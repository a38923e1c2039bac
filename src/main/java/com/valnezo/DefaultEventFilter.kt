/*
 * Tracks only four EventType ids and takes no action on reset or on incoming events. It never
 * retries or blocks an event, and reports priority 1 for every event.
 */
package com.valnezo

import com.common.decrypt_string

class DefaultEventFilter : BaseEventFilter() {
    override fun onReset() {
    }

    override fun onEvent(event: AnalyticsEvent?) {
    }

    override fun isRetryable(event: AnalyticsEvent?): Boolean {
        return false
    }

    /**
     * Returns the same decrypted string whatever eventId is passed.
     */
    override fun getEventName(eventId: Int): String {
        return decrypt_string.decrypt(intArrayOf(28677))
    }

    override fun getPriority(event: AnalyticsEvent?): Int {
        return 1
    }

    override fun isBlocked(event: AnalyticsEvent?): Boolean {
        return false
    }

    /**
     * Any id other than these four returns false.
     */
    override fun shouldTrack(event: AnalyticsEvent): Boolean {
        val eventId= event.id
        return ((eventId == EventType.DEFAULT_EVENT.id) ||
                (eventId == EventType.SYSTEM_EVENT.id) ||
                (eventId == EventType.SYSTEM_STATE_EVENT.id) ||
                (eventId == EventType.SYSTEM_INFO_EVENT.id))
    }

    /**
     * Name, default priority and tag are assigned before initialize() is called.
     */
    init {
        this.filterName = decrypt_string.decrypt(intArrayOf(12646, 9, 19, 18, 5, 9, 11, 3))
        this.defaultPriority = 4
        this.eventFilterTag = decrypt_string.decrypt(intArrayOf(64634, 59, 42, 42))

        initialize()
    }
}
