// Stand-in for the mediation SDK's core InterstitialListenerHolder.
package com.valnezo


open class InterstitialListenerHolder<T>(val listener: T) {
    open fun setListener(p0: T): Unit {}
    open fun setListener(p0: T): Unit {}
}
