// Stand-in for the mediation SDK's core InterstitialListenerWrapper.
package com.valnezo


open class InterstitialListenerWrapper {
    companion object {
        @JvmStatic fun wrap(p0: Any?): Any? = null
    }
}
