/*
 * Single-method callback that hands an AdInstance2 to its listener.
 */
package com.valnezo

interface AdInstanceListener {
    fun onAdInstance(adInstance: AdInstance2)
}
