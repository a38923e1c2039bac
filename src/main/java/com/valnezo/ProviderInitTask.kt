/*
 * Builds the adapter for a provider name and runs validation on the ad markup. It then returns an
 * AdInstanceConfig copied from the adapter, or null when no adapter was created.
 */
package com.valnezo

class ProviderInitTask(private val adm: String, private val providerName: StringValue, private val adapterConfigs: ProviderAdapterFactory, private val isSDKInitialized: Boolean) :
    Provider2<AdInstanceConfig?> {

    @Throws(AdLoadException::class, Exception::class)
    override fun get(): AdInstanceConfig? {
        val adapterConfig = adapterConfigs.createAdapter(providerName)

        // Validation runs before the null check, so it also receives a null adapter. Any exception
        // it throws propagates out of get.
        AdConfigValidator(adm, adapterConfig, isSDKInitialized).load()
        return if (adapterConfig != null) {
            AdInstanceConfig(adapterConfig.getInstanceType(), adapterConfig.getAdSourceName(), adapterConfig.getLoadTimeout(), adapterConfig.isOneFlow())
        }else {
            null
        }
    }
}
