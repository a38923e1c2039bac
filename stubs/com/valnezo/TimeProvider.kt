// Stand-in for the mediation SDK's core TimeProvider.
package com.valnezo


open class TimeProvider {
    open fun currentTimeMillis(): Long = 0L
}
