/*
 * Functional interface that turns an AdMode into a T and may throw JSONException.
 */
package com.valnezo

import org.json.JSONException

fun interface ModeParser<out T> {
    @Throws(JSONException::class)
    fun parse(mode: AdMode): T
}
