// Stand-in for the mediation SDK's core banner ad unit as seen by the reload strategy (load state flags and callback):
// loads go to the SDK's banner ad unit for its unit data, whose instances are banner instances; binding places the
// loaded instance's view and then reports it shown to the unit's listener.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

open class LoadableAdUnit(val tools: AdSession, val adUnitData: Any?, val listener: Any?) : ErrorReporter {
    var canOverride = false
        private set
    var reloadRequested = false
        private set
    var ready = false
        private set
    var loaded = false
        private set
    var destroyed = false
        private set
    var active = true
        private set
    private var adUnitCallback: AdUnitCallback? = null

    open fun setCanOverride(canOverride: Boolean) {
        this.canOverride = canOverride
    }

    open fun setReloadRequested(requested: Boolean) {
        reloadRequested = requested
    }

    open fun setReady(ready: Boolean) {
        this.ready = ready
    }

    open fun setActive(active: Boolean) {
        this.active = active
    }

    open fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    open fun setAdUnitCallback(callback: AdUnitCallback?) {
        adUnitCallback = callback
    }

    open fun getAdUnitCallback(): AdUnitCallback? = adUnitCallback

    // The unit's load is what delivers the listener's callbacks.
    open fun setAdUnitCallback(listener: BannerAdListener2) {
        load(listener)
    }

    open fun getLoadResult(): LoadResult = LoadResult.Pending

    private val adUnit: BaseAdUnit? by lazy {
        (adUnitData as? AdUnitData)?.let { data ->
            val unitTools = AdTools(tools, data, ManagerState.AdLevel.MEDIATION)
            object : BaseAdUnit(unitTools, data, this) {
                override fun createInstance() = AdInstanceFactory2 { instanceData, payload -> BannerAdInstance(unitTools, instanceData, payload) }
            }
        }
    }

    open val adInstance: AdInstance?
        get() = adUnit?.displayManager?.getNextInstance()

    open fun bindView(viewBinder: BannerView2, listener: BannerLifecycleListener) {
        val instance = adInstance as? BannerAdInstance
        if (instance == null) {
            listener.onFailed(IronSourceError(509, "no banner loaded to show"))
            return
        }
        instance.bindView(viewBinder)
        listener.onReady()
        tools.runDelayed({ (this.listener as? BannerStrategyListener)?.onAdShown(instance.instanceInfo()) })
    }

    open fun show(viewBinder: BannerView2, listener: LoadableAdUnitListener) {
    }

    open fun load(request: Any?) {
        adUnit?.load(request as BannerAdListener2)
    }

    open fun destroy(notify: Boolean) {
        destroyed = true
        adUnit?.destroy(notify)
    }
}
