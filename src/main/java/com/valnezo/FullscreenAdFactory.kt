/*
 * Creates an AdUnitAdapter, passing the listener, tools and properties by position and the unit
 * factory by name.
 */
package com.valnezo

class FullscreenAdFactory {
    fun createFullscreenAd(
        listener: AdEventListener,
        adTools: AdTools,
        adProperties: AdBase,
        fullscreenAdUnitFactory: AdUnitFactory,
    ): AdUnitAdapter {
        return AdUnitAdapter(
            listener,
            adTools,
            adProperties,
            fullscreenAdUnitFactory = fullscreenAdUnitFactory,
        )
    }
}
