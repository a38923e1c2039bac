package com.valnezo

import android.content.Context

/**
 * Stores and retrieves a timestamp.
 */
interface TimestampStorage {

    /**
     * Read the stored timestamp.
     *
     * @param context Android context
     * @param defaultValue value to return in case nothing was stored
     */
    fun read(context: Context, defaultValue: Long): Long

    /**
     * Store the given timestamp.
     *
     * @param context Android context
     * @param timestamp timestamp to store
     */
    fun write(context: Context, timestamp: Long)

}
