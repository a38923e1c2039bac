/*
 * Copies an AppUserConfig's callback settings onto a NetworkInitApi, registers a
 * NetworkInitCallback and then starts initialization.
 */
package com.valnezo

import android.content.Context
import com.unity3d.ironsourceads.InitListener

class NetworkInitializer(private val networkInitApi: NetworkInitApi) : AdSdkInitializer {

    override fun init(context: Context, initConfig: AppUserConfig, initListener: InitListener) {
        // Timeout falls back to 0 with no callback; server URL and config JSON are set only when
        // present.
        networkInitApi.setTimeout(initConfig.getCallback()?.timeout ?: 0)
        initConfig.getCallback()?.serverUrl?.let { networkInitApi.setServerUrl(it) }
        initConfig.getCallback()?.extras?.toString()?.let { networkInitApi.setConfigJson(it) }
        val extras = ExtraParams().get()
        // Registered before initialize, which receives the app key, user ID and ExtraParams
        // values.
        networkInitApi.setCallback(NetworkInitCallback(initConfig, initListener))
        networkInitApi.initialize(context, initConfig.appKey, initConfig.userId, extras)
    }

}
