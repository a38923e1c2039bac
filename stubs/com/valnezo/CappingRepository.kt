// Stand-in for the mediation SDK's core store of per-placement last show times (pacing).
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

open class CappingRepository {
    private val times = ConcurrentHashMap<String, Long>()

    open fun setTime(time: Long, identifier: String) {
        times[identifier] = time
    }

    open fun getTime(identifier: String): Long? = times[identifier]
}
