/*
 * Keeps named start times in one shared map. start records a time only for a non-empty name not
 * yet present, stop removes a name, and lookups return -1 for unknown names.
 */
package com.valnezo

object TimingTracker {
    private val timeFrames = HashMap<String, Long>()

    /**
     * Returns the live map itself, so any changes a caller makes act on the tracker's data.
     */
    val timings: HashMap<String, Long>
        get() = timeFrames

    fun stop(instance: String): Boolean {
        if (timeFrames.get(instance) != null) {
            timeFrames.remove(instance)
            return true
        }
        return false
    }

    fun start(instance: String, timingValue: Long): Boolean {
        if (instance.length == 0) {
            return false
        }
        if (!timeFrames.containsKey(instance)) {
            timeFrames.put(instance, timingValue)
            return true
        }
        return false
    }

    fun elapsedSince(instance: String): Long {
        val `val` = timeFrames.get(instance)
        return `val`?.let { System.currentTimeMillis() - `val` } ?: -1L
    }

    fun startedAt(instance: String): Long {
        val `val` = timeFrames.get(instance)
        return `val` ?: -1L
    }
}
