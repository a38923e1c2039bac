// Stand-in for the mediation SDK's core RuntimeEventsTracker (the tracker of runtime events).
package com.valnezo

open class RuntimeEventsTracker : BaseEventFilter() {
    companion object {
        private val instance = RuntimeEventsTracker()

        @JvmStatic
        fun getInstance(): RuntimeEventsTracker = instance
    }
}
