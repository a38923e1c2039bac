// Stand-in for the mediation SDK's core EventDispatcher.
package com.valnezo


open class EventDispatcher {
    companion object {
        @JvmStatic fun dispatch(p0: Any?, p1: Map<String, Any?>): Unit {}
    }
}
