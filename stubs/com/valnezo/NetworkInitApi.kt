// Stand-in for the mediation SDK's core NetworkInitApi.
package com.valnezo

import android.content.Context


open class NetworkInitApi {
    private var callback: NetworkInitCallback? = null

    open fun setTimeout(p0: Any?): Unit {}
    open fun setServerUrl(p0: Any?): String? = null
    open fun setConfigJson(p0: Any?): Any? = null
    open fun setCallback(p0: NetworkInitCallback): Unit { callback = p0 }
    open fun initialize(p0: Context, p1: Any?, p2: Any?, p3: Any?): Unit { callback?.onSuccess() }
}
