/*
 * Loads a ranked set of ad instances, reports the loaded ones to a listener and shows one on
 * request. loadAds fetches waterfall data through the registry. On success it builds a Waterfall
 * and a controller, then loads each prioritized instance with this object as the listener. Each
 * load failure runs the selection again. showAd marks one instance as showing and discards the
 * others, and once destroyed or showing, late callbacks stop or their instances are discarded.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError

class AdWaterfallManager(
    private val adTools: AdTools,
    private val adUnitData: AdUnitData,
    private val listener: AdListener
) :
    InstanceListener {
    private val instanceRegistry = AdInstanceLoader.create(adTools, adUnitData)
    /**
     * Instances that finished loading, in arrival order. The showing one is removed, and the first
     * to arrive is the one reported through onAdLoaded.
     */
    private val loadedInstances = mutableListOf<AdInstance>()
    /**
     * Stays null until a fetch succeeds, so until then showAd does nothing and getNextInstance
     * returns null.
     */
    private var currentWaterfall: Waterfall? = null
    private var instanceController: BaseAdListener2? = null
    /**
     * Once showAd sets this, onInstanceLoaded discards every later load.
     */
    private var showingInstance: AdInstance? = null
    /**
     * Set by destroy, and the fetch and instance callbacks check it and stop early.
     */
    private var destroyed = false

    fun loadAds(adInstanceFactory: AdInstanceFactory2) {
        instanceRegistry.startFetch(
            adInstanceFactory,
            object : LoadCallback {
                override fun onSuccess(waterfallInstances: WaterfallInstances) {
                    if (destroyed) {
                        return
                    }
                    applyWaterfall(waterfallInstances)
                }

                override fun onFailure(errorCode: Int, errorReason: String) {
                    if (destroyed) {
                        return
                    }
                    listener.onLoadFailed(errorCode, errorReason)
                }
            })
    }

    private fun applyWaterfall(waterfallInstances: WaterfallInstances) {
        val waterfall = Waterfall.create(adUnitData, waterfallInstances)
        this.currentWaterfall = waterfall
        // Both fields are stored before loadNextInstance because that method reads them.
        this.instanceController = BaseAdListener2.createController(
            adTools, adUnitData,
            instanceRegistry.waterfallController, waterfallInstances,
            waterfall
        )
        loadNextInstance()
    }

    private fun loadNextInstance() {
        val data = currentWaterfall?.runSelection()
        // A null result means no waterfall is applied yet, and both this and an empty selection
        // report error 509 with a decoded message.
        if (data == null || data.isEmpty()) {
            listener.onLoadFailed(
                509,
                decrypt_string.decrypt(intArrayOf(13518, 131, 171, 170, 167, 175, 186, 167, 161, 160, 238, 128, 161, 238, 168, 167, 162, 162))
            )
            return
        }
        // When a selection exists but has no instances, loading is left to the controller instead
        // of the loop below.
        if (data.hasNoInstances()) {
            instanceController?.loadInstances()
            return
        }
        for (instance in data.prioritizedInstances) {
            instance.load(this)
        }
    }

    override fun onInstanceLoaded(instance: AdInstance) {
        if (destroyed || hasShowingInstance()) {
            instance.discard()
            return
        }
        instanceController?.loadInstance(instance)
        loadedInstances.add(instance)
        if (loadedInstances.size == 1) {
            instanceController?.prepareInstance(instance)
            listener.onAdLoaded(instance)
        } else if (currentWaterfall?.selectInstanceToShow()?.orderedInstances?.contains(instance) == true) {
            listener.onAdReady(instance)
        }
    }

    override fun onInstanceLoadFailed(error: IronSourceError?, instance: AdInstance) {
        if (destroyed) return
        // The error is ignored, and each failure starts another selection pass.
        loadNextInstance()
    }

    fun showAd(adInstancePresenter: Any?) {
        val currentItem = currentWaterfall?.selectInstanceToShow()
        if (currentItem != null) {
            val instance = currentItem.instanceToShow
            if (instance != null) {
                // Marking the instance as showing first removes it from loadedInstances, so
                // releaseInstances discards only the others. Any load finishing after this point
                // is discarded.
                onInstanceClosed(instance)
                instanceController?.showInstance(instance, currentItem.orderedInstances)
                instance.show(adInstancePresenter)
            }
        }
    }

    private fun hasShowingInstance(): Boolean {
        return showingInstance != null
    }

    private fun onInstanceClosed(showingAdInstance: AdInstance) {
        markShowing(showingAdInstance)
        releaseInstances()
    }

    private fun markShowing(showingAdInstance: AdInstance) {
        this.showingInstance = showingAdInstance
        loadedInstances.remove(showingAdInstance)
    }

    fun releaseInstances() {
        IronLog.INTERNAL.verbose(
            adTools.formatMessage(
                decrypt_string.decrypt(intArrayOf(2244, 160, 173, 183, 180, 171, 183, 161))
            )
        )
        for (instance in loadedInstances) {
            instance.discard()
        }
        // The list is cleared after the loop, not during it, so it is never changed while being
        // iterated.
        loadedInstances.clear()
        adTools.environment.sessionStore.release()
    }

    fun destroy() {
        destroyed = true
        // Only the showing instance is destroyed here, and loaded ones stay until releaseInstances
        // runs.
        showingInstance?.destroy()
    }

    fun notifyInstanceReady(instance: AdInstance) {
        instanceController?.loadInstance(instance)
    }

    fun getNextInstance(): AdInstance? {
        return currentWaterfall?.selectInstanceToShow()?.instanceToShow
    }

    fun hasPlayableInstance(): Boolean {
        // Returns false on an empty list, and the showing instance is never counted because showAd
        // removed it.
        for (adInstance in loadedInstances) {
            if (adInstance.isPlayable) {
                return true
            }
        }
        return false
    }
}
