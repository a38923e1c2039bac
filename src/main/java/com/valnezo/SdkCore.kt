/*
 * Process-wide service locator: one lazily created SdkCore exposes the SDK's components through
 * the AppComponents and ComponentProvider interfaces. Each component is created on first use, and
 * many back several interface getters, so callers going through different getters share one object
 * and its state. The companion's instance, adApi, getInstance and requireInstance all return the
 * same singleton, typed differently.
 */
package com.valnezo

import kotlin.jvm.JvmStatic

class SdkCore private constructor() : AppComponents, ComponentProvider {

    /**
     * Default lazy mode is synchronized, so concurrent first access creates a single instance.
     * Both getPlacementStore and getBannerFactory return this object.
     */
    private val consentStorage: ConsentStorageImpl by lazy { ConsentStorageImpl() }

    private val defaultEventFilter: DefaultEventFilter by lazy { DefaultEventFilter() }

    /**
     * Shared by getTrackerFactory and getConfigStore.
     */
    private val configSource2: ConfigSource2Impl by lazy { ConfigSource2Impl() }

    private val adUnitStateFactory: AdUnitCapStates by lazy { AdUnitCapStates() }

    private val adUnitCapping: AdUnitCapping by lazy { AdUnitCapping() }

    /**
     * Shared by getNetworkFactory and getInstallTracker.
     */
    private val placementCap: PlacementCapTracker by lazy { PlacementCapTracker() }

    /**
     * Shared by getInitFactory and getEventBus.
     */
    private val eventBus: AdInfoStore by lazy { AdInfoStore() }

    private val analyticsTracker: RewardedAdRegistry by lazy { RewardedAdRegistry() }

    /**
     * First access also initializes processLifecycleChecker, which is passed in; lazy makes
     * declaration order irrelevant.
     */
    private val featureGatedAdapter: FeatureGatedAdapter by lazy { FeatureGatedAdapter(processLifecycleChecker) }

    /**
     * Shared by getReportFactory and getServerConfig.
     */
    private val installTracker: InstallTrackerImpl by lazy { InstallTrackerImpl() }

    /**
     * Shared by getLoggerFactory and getPrivacyConfig.
     */
    private val cappingStore: CappingStore by lazy { CappingStore() }

    /**
     * Shared by getApiClient, getBiddingFactory and stateAccess.
     */
    private val adUnitState: AdUnitStateImpl by lazy { AdUnitStateImpl() }

    /**
     * Shared by getSessionFactory and getAdapterRegistry.
     */
    private val adUnitLoader: AdUnitLoaderImpl by lazy { AdUnitLoaderImpl() }

    private val adUnitPriorities: AdUnitPriorities by lazy { AdUnitPriorities() }

    /**
     * Shared by getTokenFactory and getNetworkManager.
     */
    private val serverConfig: ServerConfigImpl by lazy { ServerConfigImpl() }

    private val processLifecycleChecker: ProcessLifecycleChecker by lazy { ProcessLifecycleChecker() }

    /**
     * Shared by getSettingsFactory and getAnalyticsTracker.
     */
    private val loadAdConfigHolder: LoadAdConfigHolder by lazy { LoadAdConfigHolder() }

    private val configSource: ConfigSourceImpl by lazy { ConfigSourceImpl() }

    /**
     * Built with default arguments, so it holds its own CappingStore, separate from cappingStore
     * above. getAdTimer and getConfigFactory both return it.
     */
    private val adDeliveryManager: AdDeliveryManager by lazy { AdDeliveryManager() }

    /**
     * Shared by getSessionTracker and getPlacementFactory; its SessionStore is created only here.
     */
    private val providerInfo: ProviderInfoImpl by lazy { ProviderInfoImpl(SessionStore()) }

    override fun getAdTimer(): AdTimer = adDeliveryManager

    override fun getInitFactory(): EventBus.InitFactory = eventBus

    override fun getReportFactory(): InstallTracker.ReportFactory = installTracker

    override fun getTrackerFactory(): ConfigSource2.ConfigCallback = configSource2

    override fun getCacheFactory(): ConfigSource.ControllerConfigListener = configSource

    override fun getSessionTracker(): ProviderInfo = providerInfo

    override fun getPlacementFactory(): ProviderInfo.ContextListener = providerInfo

    override fun getSessionFactory(): AdUnitLoader.Listener = adUnitLoader

    override fun getEventBus(): EventBus = eventBus

    override fun getLoggerFactory(): AdPlacementProvider.ProviderCallback = cappingStore

    override fun getConfigStore(): ConfigSource2 = configSource2

    override fun getPlacementStore(): ConsentStorage = consentStorage

    override fun getTokenFactory(): ServerConfig.TokenFactory = serverConfig

    override fun getConfigFactory(): AdTimer.ConfigFactory = adDeliveryManager

    override fun getTimeoutConfig(): ConfigSource = configSource

    /**
     * Returns the concrete type; it is the same object as getCacheFactory and getTimeoutConfig
     * return.
     */
    fun getConfig(): ConfigSourceImpl = configSource

    override fun getDeviceInfo(): DefaultEventFilter = defaultEventFilter

    override fun getSettingsFactory(): TestSuiteLoader.LoadCallback = loadAdConfigHolder

    override fun getStorageManager(): AdCapChecker = adUnitStateFactory

    fun adUnitCapping(): AdUnitCapping = adUnitCapping

    override fun getErrorHandler(): ActivityCallback = featureGatedAdapter

    override fun getPrivacyConfig(): AdPlacementProvider = cappingStore

    override fun getNetworkFactory(): PlacementCap.NetworkFactory = placementCap

    override fun getNetworkManager(): ServerConfig = serverConfig

    override fun getBannerFactory(): ConsentStorage.BannerViewFactory = consentStorage

    override fun getApiClient(): AdUnitState = adUnitState

    fun stateAccess(): AdUnitStateImpl = adUnitState

    fun adUnitPriorities(): AdUnitPriorities = adUnitPriorities

    override fun getAnalyticsTracker(): TestSuiteLoader = loadAdConfigHolder

    override fun getBiddingFactory(): AdUnitState.Listener = adUnitState

    override fun getInstallTracker(): PlacementCap = placementCap

    override fun getAdapterRegistry(): AdUnitLoader = adUnitLoader

    override fun getAdUnitFactory(): AdUnitFactory = processLifecycleChecker

    companion object Companion {
        /**
         * Thread-safe lazy, so the private constructor runs at most once per process.
         */
        private val instanceHolder = lazy { SdkCore() }

        @JvmStatic
        val instance: ComponentProvider
            /**
             * Renamed so Java sees instanceComponents() instead of a getInstance() that would
             * clash with the function below.
             */
            @JvmName("instanceComponents") get() = requireInstance()

        fun requireInstance(): SdkCore = instanceHolder.value

        @JvmStatic
        fun getInstance(): SdkCore = requireInstance()

        @JvmStatic
        val adApi: AppComponents
            get() = requireInstance()

        @JvmStatic
        fun settings(): SdkSettings = SdkSettings.INSTANCE
    }

    /**
     * Looked up through EventManager.getInstance() on each call rather than cached in a field.
     */
    fun getEventTracker(): EventManager = EventManager.getInstance()

    /**
     * Shared by getAnalyticsTrackerFor and getInterstitialFactory.
     */
    override fun getAnalyticsTrackerFor(): AnalyticsTracker = analyticsTracker

    override fun getInterstitialFactory(): AnalyticsTracker.BannerFactory = analyticsTracker

    override fun getServerConfig(): InstallTracker = installTracker

    /**
     * Shared by getRewardedFactory and getStorageManager.
     */
    override fun getRewardedFactory(): AdCapChecker.CapChangeListener = adUnitStateFactory

}
