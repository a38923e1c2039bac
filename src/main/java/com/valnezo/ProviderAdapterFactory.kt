package com.valnezo

/**
 * Maps a provider name to its network settings, or null.
 */
fun interface ProviderAdapterFactory {
    fun createAdapter(providerName: StringValue): AdNetworkSettings?
}
