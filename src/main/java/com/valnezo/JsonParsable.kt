/*
 * Declares a single parse operation that returns a typed result and may throw JSONException.
 */
package com.valnezo

import org.json.JSONException

interface JsonParsable<T> {
    /**
     * @return parsed result
     */
    @Throws(JSONException::class)
    fun parse(): T
}
