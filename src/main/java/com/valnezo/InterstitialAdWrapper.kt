/*
 * Exposes an interstitial ad unit to the app by passing showing, readiness checks, listener setup,
 * description and destruction to an AdInternal2 built for the INTERSTITIAL format. Each public
 * call except describe logs a message through IronLog.API before delegating. The ad factory handed
 * to AdInternal2 builds InterstitialAdUnit instances from the API client's ad unit and passes on
 * whether the load came from the publisher.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

class InterstitialAdWrapper(
    adUnitId: String,
    config: AdInternal2.AdConfig,
    adTools: AdSession,
    adControllerFactory: FullscreenAdFactory,
    provider: AppComponents,
    currentTimeProvider: CurrentTimeProvider,
    idFactory: Ids
) {
    private val appComponents: AppComponents
    private val adInternal: AdInternal2

    init {
        // appComponents is assigned before AdInternal2 is built, because the factory's createAd
        // reads it when called, which may happen after construction.
        appComponents = provider
        adInternal = AdInternal2(
            LevelPlay.AdFormat.INTERSTITIAL, adUnitId, config, adTools,
            adControllerFactory, createAdFactory(), provider, currentTimeProvider, idFactory
        )
    }

    private fun createAdFactory(): AdFactory {
        return object : AdFactory {
            /**
             * Runs for each ad created, and reads the ad unit from appComponents' current API
             * client each time instead of caching it.
             */
            override fun createAd(isPublisherLoad: Boolean, adProperties: AdBase): AdUnitData {
                return InterstitialAdUnit.Factory.create(adProperties, appComponents.getApiClient().adUnit, isPublisherLoad)
            }
        }
    }

    fun showAd(activity: Activity, placementName: String?) {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(61875, 255, 214, 197, 214, 223, 227, 223, 210, 202, 250, 221, 199, 214, 193, 192, 199, 218, 199, 218, 210, 223, 242, 215, 157, 192, 219, 220, 196, 242, 215, 155, 154, 147, 195, 223, 210, 208, 214, 222, 214, 221, 199, 253, 210, 222, 214, 137, 147)) + placementName)
        adInternal.showAd(activity, placementName)
    }

    fun setListener(listener: LevelPlayInterstitialAdListener?) {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(63724, 160, 137, 154, 137, 128, 188, 128, 141, 149, 165, 130, 152, 137, 158, 159, 152, 133, 152, 133, 141, 128, 173, 136, 194, 159, 137, 152, 160, 133, 159, 152, 137, 130, 137, 158, 196, 197)))
        // A null listener passes straight through as null; otherwise InterstitialListenerWrapper
        // wraps it first.
        val adExposed = listener?.let { InterstitialListenerWrapper.wrap(it) }
        adInternal.setListener(adExposed)
    }

    fun describe(): String {
        // Returns the string form of AdInternal2's identifier.
        return adInternal.getIdentifier().toString()
    }

    val isReady: Boolean
        get() {
            IronLog.API.info(decrypt_string.decrypt(intArrayOf(24187, 55, 30, 13, 30, 23, 43, 23, 26, 2, 50, 21, 15, 30, 9, 8, 15, 18, 15, 18, 26, 23, 58, 31, 85, 18, 8, 58, 31, 41, 30, 26, 31, 2, 83, 82)))
            return adInternal.isReady()
        }

    fun destroy() {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(57347, 79, 102, 117, 102, 111, 83, 111, 98, 122, 74, 109, 119, 102, 113, 112, 119, 106, 119, 106, 98, 111, 66, 103, 45, 111, 108, 98, 103, 66, 103, 43, 42)))
        adInternal.destroy()
    }
}
