// Stand-in for the mediation SDK's core FullscreenAdInstance.
package com.valnezo

import android.app.Activity


open class FullscreenAdInstance(val instanceContext: Any?, data: AdData2, payload: AdInstancePayload, val listener: FullscreenCallbacks) : AdInstance(data, payload) {
    open fun logDescription(): String? = null
    open fun show(p0: Activity): Unit {}
}
