/*
 * Sends impression data as a JSON POST to a configurable endpoint. Until configurations arrive,
 * the sender is enabled and uses a built-in endpoint. The onLoadAds callback then sets the enabled
 * flag and the endpoint from the impression data configuration. Each send wraps the caller's data
 * source and impression JSON with device details gathered at call time, then logs the body and
 * posts it. A nested callback logs only when the request fails, and exceptions during building or
 * sending are reported as crashes and logged rather than thrown.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.server.HttpFunctions
import com.valnezo.mediationsdk.utils.IronSourceUtils
import org.json.JSONObject

class ImpressionDataSender : AdLoadListener {
    /**
     * Starts true, so sends made before configurations arrive go to the default endpoint.
     */
    private var enabled: Boolean = true

    /**
     * Replaced by the configured value in onLoadAds.
     */
    private var endpointUrl: String = decrypt_string.decrypt(
        intArrayOf(30267,83,79,79,75,72,1,20,20,84,22,94,67,79,21,86,94,95,82,90,79,82,84,85,21,78,85,82,79,66,8,95,21,88,84,86,20,90,94,86,127,90,79,90)
    )

    /**
     * Builds the device object fresh on each send. One key always gets a fixed value, while the
     * device type, advertising id, id type and app key are added only when the context,
     * advertising id or app key is non-null.
     */
    private fun buildDeviceInfo(): JSONObject {
        val device = JSONObject().apply {
            put(
                decrypt_string.decrypt(intArrayOf(24281,189,188,175,176,186,188,150,138)),
                decrypt_string.decrypt(intArrayOf(17978,91,84,94,72,85,83,94))
            )
        }

        // Without an application context, neither the device type nor the advertising fields are
        // added.
        ContextProvider.getInstance().applicationContext?.let { context ->
            device.put(
                decrypt_string.decrypt(intArrayOf(5675,79,78,93,66,72,78,127,82,91,78)),
                IronSourceUtils.getDeviceType(context)
            )
            IronSourceUtils.getIronSourceAdvId(context)?.let { adv ->
                device.put(
                    decrypt_string.decrypt(intArrayOf(16452,37,32,50,13,32)),
                    adv.id
                )
                device.put(
                    decrypt_string.decrypt(intArrayOf(22922,235,238,252,195,238,222,243,250,239)),
                    adv.type
                )
            }
        }

        SdkManager.getInstance().getAppKey()?.let { appKey ->
            device.put(
                decrypt_string.decrypt(intArrayOf(38425,120,105,105,117,112,122,120,109,112,118,119,82,124,96)),
                appKey
            )
        }

        return device
    }

    /**
     * When disabled, only a verbose log is written and nothing is sent.
     */
    fun sendImpressionData(dataSource: String, impressionData: JSONObject) {
        if (!enabled) {
            IronLog.INTERNAL.verbose(
                decrypt_string.decrypt(
                    intArrayOf(3488,196,201,211,193,194,204,197,196,128,198,210,207,205,128,211,197,210,214,197,210)
                )
            )
            return
        }

        try {
            val deviceInfo = buildDeviceInfo()
            // putOpt leaves out null values; here all three values are non-null parameters or a
            // freshly built object.
            val requestBody = JSONObject().apply {
                putOpt(
                    decrypt_string.decrypt(intArrayOf(59175,66,95,83,66,85,73,70,75,106,66,67,78,70,83,78,72,73,116,72,82,85,68,66)),
                    dataSource
                )
                putOpt(
                    decrypt_string.decrypt(intArrayOf(4845,136,149,153,136,159,131,140,129,160,136,137,132,140,153,132,130,131,169,140,153,140)),
                    impressionData
                )
                putOpt(
                    decrypt_string.decrypt(intArrayOf(19041,2,13,8,4,15,21,49,0,19,0,12,18)),
                    deviceInfo
                )
            }

            IronLog.API.info(
                decrypt_string.decrypt(
                    intArrayOf(16006,239,235,246,244,227,245,245,239,233,232,194,231,242,231,188,166)
                ) + requestBody
            )

            // The request's outcome is passed to ResponseCallback as a success flag.
            HttpFunctions.sendPostRequest(
                endpointUrl,
                requestBody.toString(),
                ResponseCallback()
            )
        } catch (e: Exception) {
            ErrorReporter2.getInstance().reportCrash(e)
            IronLog.API.error(
                decrypt_string.decrypt(
                    intArrayOf(19226,127,98,121,127,106,110,115,117,116,58)
                ) + e.message + decrypt_string.decrypt(
                    intArrayOf(22469,229,182,160,171,161,172,171,162,229,172,168,181,183,160,182,182,172,170,171,229,161,164,177,164)
                )
            )
        }
    }

    /**
     * Only failures are logged; a successful request is ignored.
     */
    class ResponseCallback : RequestCallback {
        override fun onRequestCompleted(requestSucceeded: Boolean) {
            if (!requestSucceeded) {
                IronLog.API.error(
                    decrypt_string.decrypt(
                        intArrayOf(57076,146,149,157,152,145,144,212,128,155,212,135,145,154,144,212,157,153,132,134,145,135,135,157,155,154,212,144,149,128,149)
                    )
                )
            }
        }
    }

    /**
     * onReady and onFailed do nothing; only onLoadAds changes this sender's state.
     */
    override fun onReady() { }

    override fun onLoadAds(
        adUnits: MutableList<IronSource.AD_UNIT>?,
        revived: Boolean,
        configurations: AdConfigurations2?
    ) {
        // Null configurations leave the current flag and endpoint unchanged.
        if (configurations != null) {
            // The impression data configuration is required once configurations arrive.
            val cfg = configurations.applicationConfigurations?.impressionDataConfigurations!!
            enabled = cfg.isEnabled
            // The endpoint is taken from the configuration's placementId field.
            endpointUrl = configurations.applicationConfigurations.impressionDataConfigurations.placementId
        }
    }

    override fun onFailed(reason: String) { }
}
