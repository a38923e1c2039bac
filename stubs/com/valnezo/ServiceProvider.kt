// Stand-in for the mediation SDK's core ServiceProvider.
package com.valnezo


open class ServiceProvider {
    class InitSettings(private val delayDisabled: Boolean = false) {
        fun isDelayDisabled(): Boolean = delayDisabled
    }

    class TimingSettings(private val delayAfterInitMs: Long = 0L) {
        fun getDelayAfterInitMs(): Long = delayAfterInitMs
    }

    class Configs {
        fun getInitSettings(): InitSettings = InitSettings()
        fun getTimingSettings(): TimingSettings = TimingSettings()
    }

    /** Remembers whether init finished; the applied configuration goes on to the SDK's config state. */
    class InitTracker {
        @Volatile var isInitFinished: Boolean = false
            private set

        fun onInitFinished() {
            isInitFinished = true
        }

        fun onConfigApplied(config: SdkInitResponse) {
            SdkCore.getInstance().getBiddingFactory().onConfigured(config)
        }
    }

    /** Holds the per-format configurations handed over by AdSettings. */
    class SettingsController {
        @Volatile var formatConfigs: Any? = null
    }

    class Controllers {
        private val initTracker = InitTracker()
        private val settingsController = SettingsController()

        fun getInitTracker(): InitTracker = initTracker
        fun getSettingsController(): SettingsController = settingsController
        fun getPlacementController(): AdTimer.ConfigFactory = SdkCore.getInstance().getConfigFactory()
        fun getRewardedController(): AnalyticsTracker.BannerFactory = SdkCore.getInstance().getInterstitialFactory()
    }

    companion object {
        private val controllers = Controllers()
        private val configs = Configs()

        @JvmStatic fun getControllers(): Controllers = controllers
        @JvmStatic fun getConfigs(): Configs = configs
    }
}
