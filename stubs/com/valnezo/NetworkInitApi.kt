// Stand-in for the mediation SDK's core NetworkInitApi.
package com.valnezo

import android.content.Context


open class NetworkInitApi {
    private var callback: NetworkInitCallback? = null

    open fun setTimeout(timeout: Any?): Unit {}
    open fun setServerUrl(serverUrl: Any?): String? = null
    open fun setConfigJson(configJson: Any?): Any? = null
    open fun setCallback(callback: NetworkInitCallback): Unit { this.callback = callback }
    open fun initialize(context: Context, appKey: Any?, userId: Any?, extras: Any?): Unit { callback?.onSuccess() }
}
