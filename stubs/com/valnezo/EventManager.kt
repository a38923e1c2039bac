// Stand-in for the mediation SDK's core analytics event queue (keeps the events reported in this session).
package com.valnezo

import java.util.concurrent.CopyOnWriteArrayList

open class EventManager {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    open fun log(event: AnalyticsEvent) {
        events.add(event)
    }

    open fun post(event: AnalyticsEvent) = log(event)

    open fun track(event: AnalyticsEvent) = log(event)

    open fun getEvents(): List<AnalyticsEvent> = events

    companion object {
        private val instance = EventManager()

        @JvmStatic fun getInstance(): EventManager = instance
    }
}
