/*
 * Wraps one native-ad network adapter for the mediation layer, on top of the generic AdSmash base.
 * loadAd and destroy reach the adapter only when it implements AdapterNativeAdInterface, and
 * otherwise log an error. The adapter calls back through NativeAdListener. A load success stores
 * the ad data and view binder before the base class handles it, and an open is forwarded only
 * while one is pending.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterNativeAdInterface
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.valnezo.mediationsdk.adunit.adapter.listener.NativeAdListener
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.Placement

/**
 * The base gets an AdapterConfig built from nativeAdSettings and tagged with the NATIVE_AD unit.
 */
class NativeAdSmash(
    threadInterface: ThreadInterface, adSmashData: AdSessionInfo, adapter: BaseAdAdapter<*, AdapterAdListener>?, placement: Placement?,
    item: AdItem, listener: AdUnitEventsHandler?
) :
    AdSmash<AdUnitEventsHandler?>(
        threadInterface,
        adSmashData,
        adapter,
        AdapterConfig(adSmashData.getAdapterSettings(), adSmashData.getAdapterSettings().nativeAdSettings, IronSource.AD_UNIT.NATIVE_AD),
        item,
        listener
    ), NativeAdListener, AdDataProvider {
    /**
     * Set only by storeNativeAd after a successful load, and null until then.
     */
    var nativeAdData: AdapterNativeAdData? = null
        private set
    var nativeAdViewBinder: AdapterNativeAdViewBinder? = null
        private set

    /**
     * The placement passed in is kept on the inherited property, which toParams later checks for
     * null.
     */
    init {
        this.placement = placement
    }

    override fun loadAd() {
        if (adapter is AdapterNativeAdInterface) {
            // The adapter needs the currently active activity. With none available, no load is
            // attempted, and the failure is only logged and reported.
            if (ContextProvider.getInstance().currentActiveActivity != null) {
                (adapter as AdapterNativeAdInterface).loadAd(
                    adData,
                    ContextProvider.getInstance().currentActiveActivity,
                    this
                )
            } else {
                val log = decrypt_string.decrypt(intArrayOf(56427, 10, 8, 31, 2, 29, 2, 31, 18, 75, 6, 30, 24, 31, 75,
                        5, 4, 31, 75, 9, 14, 75, 5, 30, 7, 7))
                IronLog.INTERNAL.error(withPrefix(log))
                managerState?.reporter?.reportError(log)
            }
        } else {
            IronLog.INTERNAL.error(
                withPrefix(
                    decrypt_string.decrypt(intArrayOf(4798, 223, 218, 223, 206, 202, 219, 204, 158, 208,
                        209, 202, 158, 215, 208, 205, 202, 223, 208, 221, 219, 158, 209, 216, 158, 255, 218, 223, 206, 202,
                        219, 204, 240, 223, 202, 215, 200, 219, 255, 218, 247, 208, 202, 219, 204, 216, 223, 221, 219))
                )
            )
        }
    }

    /**
     * Destroy current ad.
     */
    fun destroy() {
        // State becomes DESTROYED before the adapter check. With a null adapter, the early return
        // also skips the impression callback at the end.
        IronLog.INTERNAL.verbose(name)
        changeState(State.DESTROYED)
        if (adapter == null) {
            IronLog.INTERNAL.warning(decrypt_string.decrypt(intArrayOf(49359, 162, 142, 171, 174, 191, 187, 170, 189, 239, 242, 242,
                    239, 161, 186, 163, 163)))
            return
        }

        try {
            if (adapter is AdapterNativeAdInterface) {
                (adapter as AdapterNativeAdInterface).destroyAd(adData)
            } else {
                IronLog.INTERNAL.error(withPrefix(decrypt_string.decrypt(intArrayOf(38129, 144, 149, 144, 129, 133, 148, 131, 209, 159, 158,
                        133, 209, 152, 159, 130, 133, 144, 159, 146, 148, 209, 158, 151, 209, 176, 149, 144, 129,
                        133, 148, 131, 191, 144, 133, 152, 135, 148, 176, 149, 184, 159, 133, 148, 131, 151, 144,
                        146, 148))))
            }
        } catch (t: Throwable) {
            // Any throwable from the adapter's destroyAd is caught, sent to the crash reporter and
            // logged with its localized message appended, so destroy still goes on to the
            // impression callback.
            ErrorReporter2.getInstance().reportCrash(t)
            val log = decrypt_string.decrypt(intArrayOf(61782, 50, 51, 37, 34, 36, 57, 47, 24, 55, 34,
                    63, 32, 51, 23, 50, 118, 123, 118, 51, 46, 53, 51, 38, 34, 63, 57, 56, 118, 107, 118)) +
                    (t.localizedMessage)
            IronLog.INTERNAL.error(withPrefix(log))
            managerState?.reporter?.reportError(log)
        }

        // Runs after both a successful destroy and a caught failure, passing stateCode to the
        // impression listener if one is set.
        managerState?.impressionListener?.onImpression(stateCode)
    }

    /**
     * Adds the placement name under one extra key to the base event parameters. When placement is
     * null, the map is returned as the base built it.
     */
    override fun toParams(event: AdEvent): Map<String, Any> {
        val params: MutableMap<String, Any> = super.toParams(event)

        if (placement != null) {
            params[decrypt_string.decrypt(intArrayOf(56900, 52, 40, 37, 39, 33, 41, 33, 42, 48))] = getPlacementName()
        }

        return params
    }

    override fun onAdLoadSuccess(
        adapterNativeAdData: AdapterNativeAdData,
        nativeAdViewBinder: AdapterNativeAdViewBinder
    ) {
        // Both branches end in storeNativeAd. isMainThread decides whether it runs inline or is
        // queued through threadInterface().post.
        if (!threadInterface().isMainThread()) {
            storeNativeAd(adapterNativeAdData, nativeAdViewBinder)
        } else {
            threadInterface().post({
                storeNativeAdAsync(this, adapterNativeAdData, nativeAdViewBinder)
            })
        }
    }

    private fun storeNativeAd(
        adapterNativeAdData: AdapterNativeAdData,
        nativeAdViewBinder: AdapterNativeAdViewBinder
    ) {
        // The fields are set before super.onAdLoadSuccess, so they already hold the new ad when
        // the base class handles the load.
        this.nativeAdData = adapterNativeAdData
        this.nativeAdViewBinder = nativeAdViewBinder
        super.onAdLoadSuccess()
    }

    override fun onAdOpened() {
        if (!threadInterface().isMainThread()) {
            reportOpened()
        } else {
            threadInterface().post({
                reportOpenedAsync(this)
            })
        }
    }

    private fun reportOpened() {
        val logTag = logTag()
        IronLog.INTERNAL.verbose(logTag)
        // Only a pending open is forwarded to the base class. Otherwise, a warning formatted with
        // name and state is reported when the state is not SHOWING. An open while already SHOWING
        // is dropped without a report.
        if (isOpenPending()) {
            super.onAdOpened()
        } else {
            if (state != State.SHOWING) {
                val err: String = String.format(
                    decrypt_string.decrypt(intArrayOf(40910, 187, 160, 171, 182, 190, 171, 173, 186,
                        171, 170, 238, 161, 160, 143, 170, 129, 190, 171, 160, 171, 170, 238, 168, 161, 188, 238, 235, 189,
                        226, 238, 189, 186, 175, 186, 171, 238, 227, 238, 235, 189)),
                    name,
                    state
                )
                managerState?.reporter?.reportWarning(err)
            }
        }
    }

    companion object {
        private fun storeNativeAdAsync(
            nativeAdSmash: NativeAdSmash,
            adapterNativeAdData: AdapterNativeAdData,
            nativeAdViewBinder: AdapterNativeAdViewBinder
        ) {
            nativeAdSmash.storeNativeAd(adapterNativeAdData, nativeAdViewBinder)
        }

        private fun reportOpenedAsync(nativeAdSmash: NativeAdSmash) {
            nativeAdSmash.reportOpened()
        }
    }
}
