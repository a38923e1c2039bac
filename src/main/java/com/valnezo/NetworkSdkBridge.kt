/*
 * Implements NetworkSdkService by forwarding each call unchanged to the static IronSourceNetwork
 * and SDKUtils entry points, so callers can depend on the interface instead of those static
 * objects.
 */
package com.valnezo

import android.content.Context
import com.valnezo.sdk.IronSourceNetwork
import com.valnezo.sdk.utils.SDKUtils

internal class NetworkSdkBridge : NetworkSdkService {
    override fun setDebugMode(debugMode: Int) {
        SDKUtils.setDebugMode(debugMode)
    }

    /**
     * Context, key, user id and params are passed through as given, with no checks made here.
     */
    override fun initSdk(
        applicationContext: Context,
        applicationKey: String,
        userId: String,
        initParams: Map<String, String>
    ) {
        IronSourceNetwork.initSDK(applicationContext, applicationKey, userId, initParams)
    }

    override fun addInitListener(onNetworkSDKInitListener: NetworkSdkInitListener) {
        IronSourceNetwork.addInitListener(onNetworkSDKInitListener)
    }

    override fun setControllerConfig(controllerConfig: String) {
        SDKUtils.setControllerConfig(controllerConfig)
    }

    override fun setControllerUrl(controllerUrl: String) {
        SDKUtils.setControllerUrl(controllerUrl)
    }
}
