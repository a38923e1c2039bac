/*
 * Single access point that hands out factory and listener objects, one getter per object.
 */
package com.valnezo

/**
 * Facade that provides access to component factories and implementations.
 */
interface ComponentProvider {
    /**
     * Each getter's declared return type, not its name, defines what it yields, since several
     * names differ from the types they return.
     */
    fun getTrackerFactory(): ConfigSource2.ConfigCallback
    fun getLoggerFactory(): AdPlacementProvider.ProviderCallback
    fun getSettingsFactory(): TestSuiteLoader.LoadCallback
    fun getPlacementFactory(): ProviderInfo.ContextListener
    fun getCacheFactory(): ConfigSource.ControllerConfigListener
    fun getSessionFactory(): AdUnitLoader.Listener
    fun getNetworkFactory(): PlacementCap.NetworkFactory
    fun getTokenFactory(): ServerConfig.TokenFactory
    fun getReportFactory(): InstallTracker.ReportFactory
    fun getBannerFactory(): ConsentStorage.BannerViewFactory
    fun getConfigFactory(): AdTimer.ConfigFactory
    fun getInitFactory(): EventBus.InitFactory
    /**
     * The returned listener receives either the SDK init response through onConfigured or a bare
     * onConfigFailed call.
     */
    fun getBiddingFactory(): AdUnitState.Listener
    fun getRewardedFactory(): AdCapChecker.CapChangeListener
    fun getInterstitialFactory(): AnalyticsTracker.BannerFactory
}
