/*
 * Picks, once, which lifecycle registry backs this adapter and forwards observer registrations to
 * it. setup builds the registry through Factory from the network settings and the availability
 * service. Factory logs both inputs and logs a FEATURE_AVAILABLE event when the service reports
 * availability. It returns an AppLifecycleRegistrar only when test mode is on and the feature is
 * available, and a LifecycleObserverRegistry otherwise. Until setup runs, addObserver and
 * removeObserver do nothing.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.utils.IronSourceUtils

open class FeatureGatedAdapter(private val featureAvailabilityService: AdUnitFactory) :
        ActivityCallback {
    private var observable: LifecycleObservable? = null

    // Creates the observable only on the first call.
    override fun setup(settings: NetworkConfig?) {
        if (observable == null) {
            observable =
                    Factory().create(
                            settings,
                            featureAvailabilityService
                    )
        }
    }

    override fun addObserver(observer: LifecycleCallbacks) {
        // An observer added before setup is dropped, not queued, because the safe call skips a
        // null observable.
        observable?.addObserver(observer)
    }

    override fun removeObserver(observer: LifecycleCallbacks) {
        observable?.removeObserver(observer)
    }

    class Factory {
        fun create(
                settings: NetworkConfig?,
                featureAvailabilityService: AdUnitFactory
        ): LifecycleObservable {
            IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(36956, 53, 47, 29, 50, 56, 46, 51, 53, 56,
                    36, 29, 44, 44, 48, 53, 63, 61, 40, 53, 51, 50, 16, 53, 58, 57, 63, 37, 63, 48, 57, 29, 42, 61, 53,
                    48, 61, 62, 48, 57, 102, 124)) +
                    featureAvailabilityService.isAvailable())
            IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(4364, 101, 127, 77, 98, 104, 126, 99, 101,
                    104, 116, 77, 124, 124, 96, 101, 111, 109, 120, 101, 99, 98, 64, 101, 106, 105, 111, 117, 111, 96,
                    105, 73, 98, 109, 110, 96, 105, 104, 54, 44)) +
                    settings?.testMode)

            if (featureAvailabilityService.isAvailable()) {
                val data = IronSourceUtils.getMediationAdditionalData(false)
                val analyticsEvent = AnalyticsEvent(EventType.FEATURE_AVAILABLE, data)
                RuntimeEventsTracker.getInstance().logEvent(analyticsEvent)
            }

            // A null settings or null testMode fails the == true check, so the result is false and
            // a LifecycleObserverRegistry is returned.
            val isTestModeEnabled =
                    (settings?.testMode == true) && featureAvailabilityService.isAvailable()
            IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(35003, 210, 200, 250, 213, 223, 201, 212,
                    210, 223, 195, 254, 213, 218, 217, 215, 222, 223, 129, 155)) + isTestModeEnabled)
            return if (isTestModeEnabled)
                AppLifecycleRegistrar()
            else
                LifecycleObserverRegistry()
        }
    }
}
