/*
 * Defines how analytics events are reported, plus an implementation. A shared base map is seeded
 * with the provider name and a fixed integer, copied on each call, extended with one call-specific
 * entry, wrapped in a JSONObject and logged through the event manager. Because every report works
 * on a copy, per-call entries never reach later events, whereas put on the base data affects every
 * later report.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

interface EventReporter5 {
    fun reportEvent(eventName: EventType, initState: EventHandler?)
    fun reportInstanceEvent(eventName: EventType, instanceId: String)


    class EventBaseData(providerName: String) {
        private val data: MutableMap<String, Any> = mutableMapOf(
            decrypt_string.decrypt(
                intArrayOf(
                    41764,
                    84,
                    86,
                    75,
                    82,
                    77,
                    64,
                    65,
                    86
                )
            ) to providerName,
            decrypt_string.decrypt(
                intArrayOf(
                    39029,
                    28,
                    6,
                    49,
                    16,
                    24,
                    20,
                    27,
                    17,
                    58,
                    27,
                    25,
                    12
                )
            ) to 1
        )

        fun getData() = data.toMutableMap()

        fun put(key: String, value: Any) {
            data.put(key, value)
        }
    }

    class EventReporterImpl(
        private val eventManager: EventManager,
        private val eventBaseData: EventBaseData

    ) : EventReporter5 {

        override fun reportEvent(eventName: EventType, initState: EventHandler?) {
            val data = eventBaseData.getData()
            // The state is stored as its toString() text, and the key is left out entirely when
            // initState is null.
            initState?.let { data[decrypt_string.decrypt(intArrayOf(906, 239, 242, 254, 187))] = it.toString() }
            eventManager.log(AnalyticsEvent(eventName, JSONObject(data.toMap())))
        }

        override fun reportInstanceEvent(
            eventName: EventType,
            instanceId: String,
        ) {
            val data = eventBaseData.getData()
            // The instance id is written after copying, so it replaces any base entry put under
            // the same key.
            data[decrypt_string.decrypt(intArrayOf(55362, 49, 50, 11, 38))] = instanceId
            eventManager.log(AnalyticsEvent(eventName, JSONObject(data.toMap())))
        }
    }
}
