// Stand-in for the mediation SDK's core event sink and its log levels.
package com.valnezo

open class ManagerState {
    enum class AdLevel { DEFAULT, MEDIATION, AD_INSTANCE }
    enum class Level { DEFAULT, MEDIATION, AD_INSTANCE }

    object Standard

    open fun sendEvent(event: AdEvent, data: Map<String, Any?>?) {}

    open fun sendTimedEvent(event: AdEvent, data: Map<String, Any?>?, delay: Long) {
        sendEvent(event, data)
    }
    open fun logEvent(event: AdEvent, data: Map<String, Any?>?) {
        sendEvent(event, data)
    }
}
