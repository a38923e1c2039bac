// Stand-in for the mediation SDK's core BiddingWaterfall: every loadable instance joins the selection until it is full.
package com.valnezo


open class BiddingWaterfall(adUnitData: AdUnitData, waterfallInstances: WaterfallInstances) :
    Waterfall(adUnitData, waterfallInstances) {
    override fun handleInstance(instance: AdInstance, loadSelection: WaterfallState) {
        loadSelection.prioritizedInstances.add(instance)
    }
}
