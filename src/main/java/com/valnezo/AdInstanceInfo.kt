/*
 * Read-only view of an ad instance: enablement, readiness, name, id and config.
 */
package com.valnezo

interface AdInstanceInfo {
    fun isEnabled(): Boolean
    fun getName(): String
    fun getConfig(): InstanceConfig
    fun isReady(): Boolean
    fun getId(): String
}
