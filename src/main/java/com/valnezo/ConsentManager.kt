/*
 * Holds one app-level consent flag and pushes it, or a per-network override, into mediation
 * adapters. A network's consent comes from its application settings when they contain the consent
 * key, else from the flag set by setConsent2. Custom networks and null settings always use the
 * flag. Push failures are caught, reported, logged and sent as a CONSENT_FAILURE analytics event
 * instead of being thrown. It also sends CMP data from the shared placement store as a CMP_INFO
 * event, and logs which default instances carry their own consent value.
 */
package com.valnezo

import android.text.TextUtils

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.AbstractAdapter
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterConsentInterface
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils

import org.json.JSONObject

import java.util.concurrent.ConcurrentHashMap

class ConsentManager() {

    /**
     * Taken from the SdkCore singleton when the manager is constructed, and read again by each CMP
     * call.
     */
    private val storage: ConsentStorage = SdkCore.getInstance().getPlacementStore()
    /**
     * Null until setConsent2 is called; while it is null, adapters without a settings override are
     * left untouched.
     */
    private var consent: Boolean? = null

    /**
     * Example: applicationSettings holding the key as false, with the flag true, gives false;
     * without the key it gives true. A non-boolean value under the key reads as false through
     * optBoolean.
     */
    private fun getConsentFromSettings(settings: NetworkSettings?): Boolean? {
        if (settings == null || settings.isCustomNetwork()) {
            return consent
        }
        val consentKey = decrypt_string.decrypt(intArrayOf(23832, 123, 118, 107, 108, 123, 117, 104))

        return if (settings.applicationSettings.has(consentKey))
            settings.applicationSettings.optBoolean(consentKey)
        else
            consent
    }

    /**
     * A null or empty message still sends an event, with empty data. If putting the message fails,
     * no event is sent at all.
     */
    private fun sendMessageEvent(message: String?) {
        val data = JSONObject()
        if (!TextUtils.isEmpty(message)) {
            val key = decrypt_string.decrypt(intArrayOf(41169, 163, 180, 176, 162, 190, 191))
            try {
                data.put(key, message)
            } catch (e: Exception) {
                ErrorReporter2.getInstance().report(e)
                IronLog.INTERNAL.error(e.toString())
                return
            }
        }
        try {
            val event = AnalyticsEvent(EventType.CONSENT_FAILURE, data)
            EventManager.getInstance().log(event)
        } catch (e: Exception) {
            ErrorReporter2.getInstance().report(e)
            IronLog.INTERNAL.error(e.toString())
        }
    }

    fun getConsent(): Boolean? {
        return consent
    }

    /**
     * Throwables from the adapter are caught here, so applyConsentToAll goes on to the next
     * adapter. The failure message joins the provider name and the error text.
     */
    fun applyConsentToAdapter(adapter: AbstractAdapter, settings: NetworkSettings?) {
        try {
            val newConsent = getConsentFromSettings(settings)
            if (newConsent != null) {
                adapter.setNewConsent(newConsent)
            }
        } catch (e: Throwable) {
            ErrorReporter2.getInstance().report(e)
            val msg = StringBuilder(decrypt_string.decrypt(intArrayOf(11436, 201, 222, 222, 195, 222, 140, 219, 196, 197, 192, 201, 140, 223, 201, 216, 216, 197, 194, 203, 140, 207, 195, 194, 223, 201, 194, 216, 140, 195, 202, 140))).append(adapter.getProviderName())
                .append(decrypt_string.decrypt(intArrayOf(61757, 7, 29))).append(e.getLocalizedMessage())
                .toString()
            sendMessageEvent(msg)
            IronLog.INTERNAL.error(msg)
        }
    }

    /**
     * Only adapters implementing AdapterConsentInterface receive the value; others are skipped
     * without a log. The failure message takes the provider name from settings, which prints null
     * when settings is null.
     */
    fun applyConsentToInterface(adapter: AdapterBaseInterface, settings: NetworkSettings?) {
        try {
            val newConsent = getConsentFromSettings(settings)
            if ((newConsent != null) && (adapter is AdapterConsentInterface)) {
                (adapter as AdapterConsentInterface).setConsent(newConsent)
            }
        } catch (e: Throwable) {
            ErrorReporter2.getInstance().report(e)
            val msg = StringBuilder(decrypt_string.decrypt(intArrayOf(26021, 192, 215, 215, 202, 215, 133, 210, 205, 204, 201, 192, 133, 214, 192, 209, 209, 204, 203, 194, 133, 198, 202, 203, 214, 192, 203, 209, 133, 202, 195, 133))).append(settings?.providerName)
                .append(decrypt_string.decrypt(intArrayOf(30582, 76, 86))).append(e.getLocalizedMessage())
                .toString()
            sendMessageEvent(msg)
            IronLog.INTERNAL.error(msg)
        }
    }

    /**
     * Adapters in the first map are passed null settings, so they only ever get the global flag.
     * Wrappers in the second map pass their own settings, so a network override can apply to them.
     */
    fun applyConsentToAll(adapters: ConcurrentHashMap<String, AbstractAdapter>, networkAdapters: ConcurrentHashMap<String, AdapterBaseWrapper>) {
        for (adapter in adapters.values) {
            applyConsentToAdapter(adapter, null)
        }
        for (adapter in networkAdapters.values) {
            val adapterInterface = adapter.getAdapterBaseInterface()
            // Stays null when the wrapper holds no adapter, which is then logged
            var result: Unit? = null
            if (adapterInterface != null) {
                applyConsentToInterface(adapterInterface, adapter.settings)
                result = Unit

            }
            if (result == null) {
                IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(59558, 199, 194, 199, 214, 210, 195, 212, 134, 207, 213, 134, 200, 211, 202, 202)))
            }
        }
    }

    /**
     * Only the stored flag changes; adapters see it on the next applyConsent call.
     */
    fun setConsent2(consentValue: Boolean) {
        this.consent = consentValue
    }

    /**
     * The CMP field holds the id and the stored CMP data joined by ';', e.g. id 7 and data "abc"
     * give "7;abc". If reading the store or the put fails, the event is still tracked without that
     * field.
     */
    fun sendCmpEvent(cmpId: Int) {
        val mediationData = IronSourceUtils.getMediationAdditionalData(false)
        try {
            val cmpInfo = storage.getCmpData(ContextProvider.getInstance().getApplicationContext())
            mediationData.put(decrypt_string.decrypt(intArrayOf(40824, 29, 0, 12, 73)), "$cmpId;$cmpInfo")
        } catch (e: Exception) {
            ErrorReporter2.getInstance().report(e)
            IronLog.INTERNAL.error(e.stackTraceToString())
        }
        val event = AnalyticsEvent(EventType.CMP_INFO, mediationData)
        SdkCore.getInstance().getEventTracker().track(event)
    }

    /**
     * Logs the stored CMP data, the id and a header. It then lists each default instance whose
     * applicationSettings has the consent key, skipping null default instances and those equal to
     * one fixed excluded name. The providerSettings values are read, never changed.
     */
    fun logProviderSettings(cmpId: Int, providerSettings: ConcurrentHashMap<String, NetworkSettings>) {
        val cmpInfo = storage.getCmpData(ContextProvider.getInstance().getApplicationContext())
        IronLog.API.general(StringBuilder(decrypt_string.decrypt(intArrayOf(43424, 244, 227, 230, 128, 225, 196, 196, 201, 212, 201, 207, 206, 193, 204, 128, 227, 207, 206, 211, 197, 206, 212, 154, 128))).append(cmpInfo).toString())
        IronLog.API.general(StringBuilder(decrypt_string.decrypt(intArrayOf(18013, 30, 16, 13, 125, 20, 25, 103, 125))).append(cmpId).toString())
        IronLog.API.general(decrypt_string.decrypt(intArrayOf(23991, 249, 210, 195, 192, 216, 197, 220, 151, 244, 216, 217, 196, 210, 217, 195, 151, 229, 210, 199, 216, 197, 195, 222, 217, 208, 141)))
        IronLog.API.general(decrypt_string.decrypt(intArrayOf(42858, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71, 71)))
        val consentKey = decrypt_string.decrypt(intArrayOf(27500, 15, 2, 31, 24, 15, 1, 28))
        val usedDefaultInstances = ArrayList<NetworkSettings>()
        for (settings in providerSettings.values) {
            if ((settings.providerDefaultInstance != null) && settings.providerDefaultInstance != (decrypt_string.decrypt(intArrayOf(12572, 79, 105, 108, 121, 110, 111, 115, 114, 117, 127, 93, 120, 111)))) {
                val applicationSettings = settings.applicationSettings

                if ((applicationSettings != null) && applicationSettings.has(consentKey)) {
                    usedDefaultInstances.add(settings)
                }
            }
        }
        // Keeps one entry per default instance
        val usedAdapters = HashSet<Any?>()
        val used = ArrayList<NetworkSettings>()
        for (settings in usedDefaultInstances) {
            // HashSet.add returns false for repeats, so for each default instance only the first
            // settings met in map iteration order is kept.
            if (usedAdapters.add(settings.providerDefaultInstance)) {
                used.add(settings)
            }
        }
        for (settings in used) {
            // Each line is the default instance, a separator and its consent value read with
            // optBoolean.
            IronLog.API.general(StringBuilder().append(settings.providerDefaultInstance).append(decrypt_string.decrypt(intArrayOf(38817, 155, 129))).append(settings.applicationSettings?.optBoolean(consentKey)).toString())
        }
    }

    fun getConsentStorage(): ConsentStorage = storage
}
