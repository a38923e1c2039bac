package com.valnezo

/**
 * Wraps adapter and ad format configs as AdNetworkSettings; getters reread the backing configs on
 * every access, so later config changes show through without rebuilding the wrapper.
 */
class AdapterConfigWrapper(
    private val adapterConfig: AdapterConfig,
    private val adFormatConfigurations: AdConfigs2
) : AdNetworkSettings {

    override val isEnabled: Boolean
        // Enabled unless the adapter is disabled
        get() = !adapterConfig.isDisabled()

    override val adapterName: String
        // Get the adapter name from the configuration
        get() = adapterConfig.getAdapterName()

    override val loadPriority: AdInstanceType
        // Get the load priority from the ad instance type factory
        get() = AdInstanceType.LoadPriorityFactory.fromValue(adapterConfig.getLoadPriority())

    // Bidding is always supported
    override fun isBiddingSupported(): Boolean = true

    // Timeout taken from the ad format configurations
    override fun getTimeoutMs(): Long = adFormatConfigurations.getDelay()

    // Get the SDK version from the configuration
    override val sdkVersion: String
        get() = adapterConfig.getSdkVersion()
}
