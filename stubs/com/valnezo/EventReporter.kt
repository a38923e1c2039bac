// Stand-in for the mediation SDK's core provider settings holder (EventReporter): network settings by provider name.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.NetworkSettings
import java.util.concurrent.ConcurrentHashMap

open class EventReporter {
    private val providerSettings = ConcurrentHashMap<String, NetworkSettings>()

    open fun addProviderSettings(settings: NetworkSettings) {
        providerSettings[settings.getProviderName()] = settings
    }

    open fun getProviderSettings(providerName: String): NetworkSettings? = providerSettings[providerName]

    open fun flush() {
        IronLog.INTERNAL.verbose("flush")
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic fun getInstance(): EventReporter = instance
    }
}
