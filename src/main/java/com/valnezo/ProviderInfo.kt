/*
 * Exposes a provider's name, priority and timestamp, plus a nested callback for attaching a
 * Context.
 */
package com.valnezo

import android.content.Context

interface ProviderInfo {
    fun getName(): String
    fun getPriority(): Int
    fun getTimestamp(): Long

    interface ContextListener {
        fun onAttach(context: Context)
    }
}
