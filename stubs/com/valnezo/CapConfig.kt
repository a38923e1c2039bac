// Stand-in for the mediation SDK's core pacing rule (minimum time between shows).
package com.valnezo

open class CapConfig(private val interval: TimeInterval) {
    open fun intervalMillis(): Long = interval.millis
}
