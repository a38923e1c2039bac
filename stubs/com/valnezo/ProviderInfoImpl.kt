// Stand-in for the mediation SDK's core session info (first session time, read once a context is attached).
package com.valnezo

import android.content.Context

open class ProviderInfoImpl(private val sessionStore: SessionStore) : ProviderInfo, ProviderInfo.ContextListener {
    @Volatile
    private var timestamp = System.currentTimeMillis()

    override fun onAttach(context: Context) {
        timestamp = sessionStore.getFirstSessionTimestamp(context, timestamp)
    }

    override fun getName(): String = "session"

    override fun getPriority(): Int = 0

    override fun getTimestamp(): Long = timestamp
}
