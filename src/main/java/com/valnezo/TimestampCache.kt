/*
 * Caches last-show times in a concurrent map in front of a ShowCounterStore. Reads try memory
 * first, then the store, and remember what the store returns; writes update both.
 */
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

class TimestampCache(
    private val storage: ShowCounterStore
) : TimestampStorage {
    private val memoryCache = ConcurrentHashMap<String, Long>()

    override fun getTime(identifier: String): Long? {
        val inMemory = memoryCache[identifier]
        if (inMemory != null) {
            return inMemory
        }

        // A value missing from the store returns null and is not cached, so the store is asked
        // again on the next call.
        val stored = storage.getLastShowTime(identifier)
        return if (stored != null) {
            val value = stored.toLong()
            memoryCache[identifier] = value
            value
        } else null
    }

    override fun setTime(time: Long, identifier: String) {
        // The memory is updated before the store, so reads made through this cache see the new
        // time at once.
        memoryCache[identifier] = time
        storage.setLastShowTime(identifier, time)
    }
}
