// Stand-in for the mediation SDK's core banner refresh trigger (paused while refresh is manual).
package com.valnezo

open class RefreshController(val refreshTriggeredManually: Boolean) : LoadTrigger(refreshTriggeredManually) {
    override fun getKey(): String? = "refresh"

    open fun pause() = setPaused(true)

    open fun resume() = setPaused(false)
}
