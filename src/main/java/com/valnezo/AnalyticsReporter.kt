/*
 * Turns analytics calls into ManagerState.logEvent calls, one AdEvent per method, with parameter
 * maps keyed by encoded strings. Callers supply only raw values, and the key naming stays inside
 * this class.
 */
package com.valnezo

import com.common.decrypt_string

import java.util.HashMap

class AnalyticsReporter(private val eventsWrapper: ManagerState) {

    fun reportBidFloor(bidFloor: Double) {
        val eventType = AdEvent.BID_FLOOR
        val concat: String =
            decrypt_string.decrypt(intArrayOf(43532, 106, 96, 99, 99, 126, 101, 98, 107, 49)) + bidFloor
        eventsWrapper.logEvent(
            eventType, mapOf(
                decrypt_string.decrypt(
                    intArrayOf(
                        22614,
                        51,
                        46,
                        34,
                        103
                    )
                ) to concat
            )
        )
    }

    fun reportDuration(duration: Long) {
        val eventType = AdEvent.DURATION_REPORTED
        val params: MutableMap<String, Any> = HashMap()
        params[decrypt_string.decrypt(
            intArrayOf(
                20229,
                97,
                112,
                119,
                100,
                113,
                108,
                106,
                107
            )
        )] = duration
        eventsWrapper.logEvent(eventType, params)
    }

    fun reportBasicEvent() {
        val eventType = AdEvent.BASIC_EVENT
        val params: MutableMap<String, Any> = HashMap()
        // Passes an empty map, whereas reportPhaseStart and reportPhaseEnd pass null, so logEvent
        // receives different argument shapes.
        eventsWrapper.logEvent(eventType, params)
    }

    fun reportPhaseEnd() {
        eventsWrapper.logEvent(AdEvent.PHASE_END, null)
    }

    fun reportPhaseStart() {
        eventsWrapper.logEvent(AdEvent.PHASE_START, null)
    }

    /**
     * Logs three entries: the error code, the reason and the duration. The reason's key array is
     * held in code before it is decoded.
     */
    fun reportErrorDetails(duration: Long, errorCode: Int, reason: String) {
        val eventType = AdEvent.ERROR_DETAILS
        val code = intArrayOf(
            8000,
            50,
            37,
            33,
            51,
            47,
            46
        )
        val params: MutableMap<String, Any> = HashMap()
        params[decrypt_string.decrypt(
            intArrayOf(
                17961,
                76,
                91,
                91,
                70,
                91,
                106,
                70,
                77,
                76
            )
        )] = errorCode
        params[decrypt_string.decrypt(code)] = reason
        params[decrypt_string.decrypt(
            intArrayOf(
                10571,
                47,
                62,
                57,
                42,
                63,
                34,
                36,
                37
            )
        )] = duration
        eventsWrapper.logEvent(eventType, params)
    }
}
