// Stand-in for the mediation SDK's core clock.
package com.valnezo

open class CurrentTimeProvider {
    class Default : CurrentTimeProvider()

    class SystemClock2 : CurrentTimeProvider()

    open fun now(): Long = System.currentTimeMillis()
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
    open fun getCurrentTime(): Long = System.currentTimeMillis()
    open fun currentTime(): Long = System.currentTimeMillis()
    open fun getTimestamp(): Long = System.currentTimeMillis()
}
