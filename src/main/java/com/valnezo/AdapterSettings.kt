/*
 * Exposes an AdapterConfig and AdConfigs3 through the AdNetworkSettings interface. Each value is
 * read from the underlying config on every access, with nothing cached here.
 */
package com.valnezo

class AdapterSettings(
    private val adapterConfig: AdapterConfig,
    private val adFormatConfigurations: AdConfigs3
) : AdNetworkSettings {

    /**
     * Test mode is simply the inverse of the production flag.
     */
    override fun isTestMode(): Boolean = adapterConfig.isProduction().not()

    override val adapterName: String get() = adapterConfig.getAdapterName()

    /**
     * Built from the config's load priority through LoadPriorityFactory.
     */
    override fun getAdapterVersion(): AdInstanceType = AdInstanceType.LoadPriorityFactory.create(adapterConfig.getLoadPriority())

    /**
     * Enabled unless the config marks the adapter disabled.
     */
    override val isEnabled: Boolean get() = !adapterConfig.isDisabled()

    /**
     * Comes from the format configuration rather than the adapter config.
     */
    override fun getRetryDelay(): Long = adFormatConfigurations.getRetryDelay()

    override val sdkVersion: String get() = adapterConfig.getSdkVersion()
}
