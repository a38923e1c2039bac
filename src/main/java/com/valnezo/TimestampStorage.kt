package com.valnezo

/**
 * Contract for storing a Long time per identifier; reads may return null.
 */
interface TimestampStorage {
    fun setTime(
        time: Long,
        identifier: String,
    )

    fun getTime(identifier: String): Long?
}
