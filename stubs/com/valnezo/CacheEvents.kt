// Stand-in for the mediation SDK's core CacheEvents (the controller file was loaded, or could not be), logged through the config's reporter.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronLog

open class CacheEvents {
    open class Reporter {
        open fun cacheHit(durationMillis: Long) = IronLog.INTERNAL.verbose("controller file loaded in $durationMillis ms")
        open fun cacheMiss() = IronLog.INTERNAL.verbose("controller file not loaded")
    }

    class CacheHitEvent(private val reporter: Reporter, private val since: Long, private val timeSource: CurrentTimeProvider) {
        fun send() = reporter.cacheHit(timeSource.getCurrentTime() - since)
    }

    class CacheMissEvent(private val reporter: Reporter) {
        fun send() = reporter.cacheMiss()
    }
}
