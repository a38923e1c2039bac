/*
 * Exposes an ad instance's id, name, underlying FileStore and a validity flag.
 */
package com.valnezo

interface AdInstanceInfo2 {
    fun getInstanceId(): String
    fun getInstanceName(): String
    fun getAdInstance(): FileStore
    fun isValid(): Boolean
}
