/*
 * Receives the load outcome of an AdInstance: loaded or failed.
 */
package com.valnezo

interface AdInstanceCallback {
    fun onInstanceLoaded(instance: AdInstance)
    fun onInstanceFailed(instance: AdInstance)
}
