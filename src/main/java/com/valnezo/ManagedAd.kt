/*
 * Declares an ad's lifecycle: listeners, start, load check, show, pause, resume and elapsed time.
 */
package com.valnezo

interface ManagedAd {
    fun addListener(listener: AdEventListener2)
    fun start()
    fun isLoaded(): Boolean
    fun show()
    fun pause()
    fun resume()
    fun getElapsedTime(): Long
}
