/*
 * Implementers must supply getInstanceId, while prepareLoad defaults to doing nothing.
 */
package com.valnezo

interface AdLoadCallback2 {
    fun getInstanceId(): String

    fun prepareLoad(adInstance: AdInstance2, loadParams: MutableMap<String, String>) {
    }
}
