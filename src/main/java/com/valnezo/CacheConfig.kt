/*
 * Holds cache settings and exposes them through its own getters and through AdInstanceInfo2. Under
 * that interface, getInstanceId returns the cache folder, getInstanceName returns the controller
 * URL, isValid returns the versioned-flow flag, and getAdInstance returns the root FileStore.
 */
package com.valnezo

import com.common.decrypt_string

/**
 * Both string defaults come from the same decrypt_string.decrypt input. rootFolder defaults to a
 * FileStore built from controllerUrl, so passing only controllerUrl also changes the default root.
 */
class CacheConfig(
    private val controllerUrl: String = decrypt_string.decrypt(
        intArrayOf(
            32508
        )
    ),
    private val cacheFolder: String = decrypt_string.decrypt(
        intArrayOf(
            32508
        )
    ),
    private val shouldUseVersionedFlow: Boolean = false,
    private val rootFolder: FileStore = FileStore(controllerUrl),
    private val eventReporter: CacheEvents.Reporter = CacheEvents.Reporter()
) : AdInstanceInfo2 {
    fun getFolderPath(): String {
        return cacheFolder
    }

    fun getStoreConfig(): String {
        return controllerUrl
    }

    fun getEventReporter(): CacheEvents.Reporter {
        return eventReporter
    }

    override fun getAdInstance(): FileStore {
        return rootFolder
    }

    override fun isValid(): Boolean {
        return shouldUseVersionedFlow
    }

    override fun getInstanceId(): String {
        return cacheFolder
    }

    override fun getInstanceName(): String {
        return controllerUrl
    }
}
