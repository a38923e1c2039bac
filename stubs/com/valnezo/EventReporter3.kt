// Stand-in for the mediation SDK's core EventReporter3.
package com.valnezo


open class EventReporter3 {
    companion object {
        @JvmStatic fun reportShowEnd(): Unit {}
        @JvmStatic fun reportErrorReason(reason: String): Unit {}
    }
}
