// Stand-in for the mediation SDK's core wall clock.
package com.valnezo

open class TimeProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
