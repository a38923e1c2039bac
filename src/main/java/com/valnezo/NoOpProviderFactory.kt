/*
 * Provider factory that never creates an adapter: createAdapter returns null for every provider
 * name.
 */
package com.valnezo

class NoOpProviderFactory : ProviderAdapterFactory {

    override fun createAdapter(providerName: StringValue): AdNetworkSettings? {
        return null
    }
}
