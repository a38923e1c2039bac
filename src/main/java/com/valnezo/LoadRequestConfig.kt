/*
 * Adds a timeout in milliseconds and a retry strategy to the flags a load request reads.
 */
package com.valnezo

interface LoadRequestConfig : FlagSource {
    fun getTimeoutMillis(): Long

    fun getRetryPolicy(): RecoveryStrategy
}
