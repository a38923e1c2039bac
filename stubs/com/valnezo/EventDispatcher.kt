// Stand-in for the mediation SDK's core EventDispatcher.
package com.valnezo


open class EventDispatcher {
    companion object {
        @JvmStatic fun dispatch(event: Any?, params: Map<String, Any?>): Unit {}
    }
}
