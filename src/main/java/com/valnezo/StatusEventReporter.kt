/*
 * Posts status events built on the mediation data payload, adding an error code, an optional
 * bidder-token list and a reason where given. Each public method fixes the event type and which of
 * these extras apply.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONArray

object StatusEventReporter {
    /**
     * Returns null when the bidder-token map lacks the key; otherwise it wraps the stored value in
     * a JSONArray.
     */
    private fun getPendingNames(): JSONArray? {
        val tokenMap = MediationEventHelper.getBidderTokens()
        val key = decrypt_string.decrypt(
            intArrayOf(61902, 167, 189, 145, 186, 171, 189, 186, 145, 189, 187, 167, 186, 171),
        )
        if (tokenMap.containsKey(key)) {
            return JSONArray(tokenMap[key])
        }
        return null
    }

    private fun reportEvent(
        eventType: EventType,
        errorCode: Int?,
        reason: String?,
    ) {
        val helper = MediationEventHelper
        val payload = helper.getMediationData(false)
        // The token list is only attached alongside an error code, so events without a code never
        // carry it.
        if (errorCode != null) {
            payload.put(decrypt_string.decrypt(intArrayOf(61326, 235, 252, 252, 225, 252, 205, 225, 234, 235)), errorCode)
            getPendingNames()?.let { names ->
                payload.put(
                    decrypt_string.decrypt(intArrayOf(25214, 23, 13, 33, 10, 27, 13, 10, 33, 13, 11, 23, 10, 27)),
                    names,
                )
            }
        }
        if (reason != null) {
            payload.put(decrypt_string.decrypt(intArrayOf(49027, 241, 230, 226, 240, 236, 237)), reason)
        }
        helper.postEvent(eventType, payload)
    }

    fun reportErrorCode(errorCode: Int) = reportEvent(EventType.ERROR, errorCode, null)

    /**
     * Always passes error code 1724, so reason events also carry the token list when one is
     * present.
     */
    fun reportErrorReason(errorReason: String) =
        reportEvent(EventType.ERROR_WITH_REASON, 1724, errorReason)

    fun reportLoadStart() = reportEvent(EventType.LOAD_START, null, null)

    fun reportLoadEnd() = reportEvent(EventType.LOAD_END, null, null)

    fun reportShowEnd() = reportEvent(EventType.SHOW_END, null, null)
}
