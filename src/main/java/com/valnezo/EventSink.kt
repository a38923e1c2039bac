/*
 * Receives an event entry together with its parameter map, whose values may be null.
 */
package com.valnezo

interface EventSink {
    fun onEvent(event: AdConfig.Entry, params: Map<String, Any?>)
}
