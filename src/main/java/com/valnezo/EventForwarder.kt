/*
 * Passes each event and its parameters unchanged to EventDispatcher.dispatch.
 */
package com.valnezo

class EventForwarder : EventSink {
    override fun onEvent(event: AdConfig.Entry, params: Map<String, Any?>) {
        EventDispatcher.dispatch(event, params)
    }
}
