/*
 * Drives a load trigger from the app's foreground state. An anonymous lifecycle listener pauses
 * the trigger on pause and unpauses it on resume, ignoring start and stop.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.lifecycle.LifecycleManager

class AppLifecycleTrigger(
    private val lifeCycleObserver: LifecycleManager,
) : LoadTrigger() {

    private val lifecycleListener =
        object : LifecycleCallbacks {
            override fun onPause() = this@AppLifecycleTrigger.setPaused(true)

            override fun onResume() = this@AppLifecycleTrigger.setPaused(false)

            override fun onStart() {}
            override fun onStop() {}
        }

    init {
        lifeCycleObserver.addListener(lifecycleListener)
        // Sets the starting state because the listener only sees later transitions; a trigger
        // created while the app is in the background starts paused.
        setPaused(lifeCycleObserver.isInBackground())
    }

    override fun getKey(): String =
        decrypt_string.decrypt(intArrayOf(7470, 111, 94, 94, 98, 71, 72, 75, 77, 87, 77, 66, 75, 122, 92, 71, 73, 73, 75, 92))

    /**
     * Removes the same listener object added in init, so later pause and resume events stop
     * changing the paused state.
     */
    fun unregisterObserver() {
        lifeCycleObserver.removeListener(lifecycleListener)
    }

    companion object {
        private const val TAG = "AppLifecycleTrigger"
    }
}
