// Stand-in for the mediation SDK's core banner ad unit as seen by the reload strategy (load state flags and callback).
package com.valnezo

open class LoadableAdUnit(val tools: AdSession, val adUnitData: Any?, val listener: Any?) {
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

    open val adInstance: AdInstance? = null

    open fun bindView(viewBinder: BannerView2, listener: BannerLifecycleListener) {
        listener.onReady()
    }

    open fun show(viewBinder: BannerView2, listener: LoadableAdUnitListener) {
    }

    open fun load(request: Any?) {
    }

    open fun destroy(notify: Boolean) {
        destroyed = true
    }
}
