/*
 * Declares getters for feature flags and for timeout, retry and interval settings.
 */
package com.valnezo

interface ConfigSettings {
    fun isEnabled(): Boolean
    fun getTimeout(): Long
    fun getRetryCount(): Int
    fun isPreloadEnabled(): Boolean
    fun getInterval(): Long
    fun isCacheEnabled(): Boolean
    fun isDebugEnabled(): Boolean
}
