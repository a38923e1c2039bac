// Stand-in for the mediation SDK's core FullscreenAdInstance.
package com.valnezo

import android.app.Activity


open class FullscreenAdInstance(val instanceContext: Any?, val data: AdData2, val payload: AdInstancePayload, val listener: FullscreenCallbacks) {
    open fun logDescription(): String? = null
    open fun show(p0: Activity): Unit {}
}
