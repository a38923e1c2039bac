// Stand-in for the mediation SDK's core EventsManager.
package com.valnezo


open class EventsManager {
    open fun track(p0: Any?): Unit {}
    open fun log(p0: AnalyticsEvent): Unit {}
}
