// Stand-in for the mediation SDK's core AdUnitStateRouter: the progressive strategy's state while the current unit shows.
package com.valnezo

class AdUnitStateRouter(
    val strategy: FullscreenProgressiveAdUnit,
    val currentAdUnit: AdUnit2,
    val nextAdUnit: AdUnit2?
) : AdUnitEventListener
