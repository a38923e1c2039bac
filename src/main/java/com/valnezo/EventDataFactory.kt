/*
 * Converts a ParamsProvider into an AdEvent2.
 */
package com.valnezo

interface EventDataFactory {
    fun toEventData(eventBaseData: ParamsProvider): AdEvent2
}
