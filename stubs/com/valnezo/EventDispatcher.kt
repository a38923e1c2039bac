// Stand-in for the mediation SDK's core EventDispatcher.
package com.valnezo


open class EventDispatcher {
    companion object {
        @JvmStatic fun dispatch(p0: AdConfig.Event, p1: Map<String, Any>): Unit {}
    }
}
