/*
 * Declares the accessors through which one object hands out the program's shared collaborators,
 * one getter per dependency. Several getter names do not match the types they return, so callers
 * should go by the declared return type.
 */
package com.valnezo

interface AppComponents {
    fun getDeviceInfo(): DefaultEventFilter
    fun getAdTimer(): AdTimer
    fun getAnalyticsTracker(): TestSuiteLoader
    fun getAnalyticsTrackerFor(): AnalyticsTracker
    fun getApiClient(): AdUnitState
    fun getAdapterRegistry(): AdUnitLoader
    fun getNetworkManager(): ServerConfig
    fun getErrorHandler(): ActivityCallback
    fun getPrivacyConfig(): AdPlacementProvider
    fun getEventBus(): EventBus
    fun getSessionTracker(): ProviderInfo
    fun getInstallTracker(): PlacementCap
    fun getTimeoutConfig(): ConfigSource
    fun getAdUnitFactory(): AdUnitFactory
    fun getStorageManager(): AdCapChecker
    fun getPlacementStore(): ConsentStorage
    fun getConfigStore(): ConfigSource2
    fun getServerConfig(): InstallTracker
}
