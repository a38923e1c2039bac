// Stand-in for the mediation SDK's core RuntimeEventsTracker.
package com.valnezo


open class RuntimeEventsTracker {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
