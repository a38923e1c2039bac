/*
 * Passes the result of network SDK initialization on to the public InitListener. On failure it
 * logs the ErrorInfo, copies its code and message into an IronSourceError and hands that through
 * AdErrorFactory.wrapNetworkError. On success it logs the callback settings (server URL, extras,
 * timeout) with the app key and user ID from the AppUserConfig, then reports success.
 * NetworkInitializer registers an instance on the NetworkInitApi before starting initialization.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

class NetworkInitCallback(
    @JvmField val config: AppUserConfig,
    @JvmField val listener: InitListener
) : InitResultListener {

    override fun onFail(error: ErrorInfo) {
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(51296, 9, 14, 9, 20, 51, 36, 43, 55, 9, 20, 8, 46, 5, 20, 23, 15, 18,
                11, 35, 15, 14, 6, 9, 7, 21, 18, 1, 20, 9, 15, 14, 19, 64, 5, 18, 18, 15, 18, 90, 64)) + error
        )
        // The error code and message carry over unchanged into the SDK error type.
        val sdkError = IronSourceError(error.errorCode, error.message)
        listener.onInitFailed(AdErrorFactory.wrapNetworkError(sdkError))
    }

    /**
     * Safe calls mean a null callback shows up as null in the logged text instead of throwing.
     */
    override fun onSuccess() {
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(10413, 196, 195, 196, 217, 254, 233, 230, 250, 196, 217, 197, 227,
                200, 217, 218, 194, 223, 198, 238, 194, 195, 203, 196, 202, 216, 223, 204, 217, 196, 194, 195, 222, 141,
                222, 216, 206, 206, 200, 222, 222))
        )
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(49729, 34, 46, 47, 53, 51, 46, 45, 45, 36, 51, 20, 19, 13, 97, 124,
                97)) + config.getCallback()?.serverUrl
        )
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(1910, 21, 25, 24, 2, 4, 25, 26, 26, 19, 4, 53, 25, 24, 16, 31, 17, 86,
                75, 86)) + config.getCallback()?.extras
        )
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(2132, 48, 49, 54, 33, 51, 25, 59, 48, 49, 116, 105, 116)) +
                config.getCallback()?.timeout
        )
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(60840, 201, 216, 216, 196, 193, 203, 201, 220, 193, 199, 198, 227,
                205, 209, 136, 149, 136)) + config.appKey
        )
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(7206, 83, 85, 67, 84, 111, 66, 6, 27, 6)) + config.userId
        )
        // The listener hears of success only after every setting has been logged.
        listener.onInitSuccess()
    }
}
