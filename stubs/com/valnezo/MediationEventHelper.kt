// Stand-in for the mediation SDK's core MediationEventHelper: bidder tokens, the mediation data of an event, and posting it.
package com.valnezo

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

open class MediationEventHelper {
    companion object {
        private val bidderTokens = ConcurrentHashMap<String, String>()

        @JvmStatic fun getBidderTokens(): MutableMap<String, String> = bidderTokens

        @JvmStatic fun getMediationData(includeTokens: Boolean): JSONObject =
            if (includeTokens) JSONObject(bidderTokens as Map<*, *>) else JSONObject()

        @JvmStatic fun postEvent(eventType: EventType, payload: JSONObject) {
            EventManager.getInstance().post(AnalyticsEvent(eventType, payload))
        }
    }
}
