package com.valnezo

/**
 * A single-method callback. T is the payload passed to each call.
 */
interface RecordCallback<T> {

    /**
     * Dispatched whenever the callback is needed
     *
     * @param record action specific parameter
     */
    fun onRecord(record: T)

}
