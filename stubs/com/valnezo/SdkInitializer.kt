// Stand-in for the mediation SDK's core SdkInitializer (its obfuscated twin bt.kt needs classes that are missing).
package com.valnezo

import android.content.Context

/**
 * Keeps the last config or init error and the listeners waiting for one; the server request itself
 * is made by SdkManager, whose answer comes back through onServerResponse or onInitError.
 */
object SdkInitializer {
    private val listeners = ArrayList<InitCallback2>()
    private var config: SdkInitResponse? = null
    private var error: InitError? = null
    private var inProgress = false

    @JvmStatic
    @Synchronized
    fun init(context: Context, initRequest: InitRequest, listener: InitCallback2) {
        val cached = config
        if (cached != null) {
            listener.onConfigLoaded(cached)
            return
        }
        listeners.add(listener)
        if (inProgress) return
        error = null
        inProgress = true
    }

    @JvmStatic
    @Synchronized
    fun onStart() {
        inProgress = true
    }

    @JvmStatic
    fun onServerResponse(response: InitResponseWrapper) {
        val cfg = SdkInitResponse(response)
        val waiting: List<InitCallback2>
        synchronized(this) {
            config = cfg
            inProgress = false
            waiting = ArrayList(listeners)
            listeners.clear()
        }
        waiting.forEach { it.onConfigLoaded(cfg) }
    }

    @JvmStatic
    fun onInitError(initError: InitError) {
        val waiting: List<InitCallback2>
        synchronized(this) {
            error = initError
            inProgress = false
            waiting = ArrayList(listeners)
            listeners.clear()
        }
        waiting.forEach { it.onConfigError(initError) }
    }
}
