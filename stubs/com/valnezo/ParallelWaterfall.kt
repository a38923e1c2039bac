// Stand-in for the mediation SDK's core ParallelWaterfall: every loadable instance joins the selection until it is full.
package com.valnezo


open class ParallelWaterfall(adUnitData: AdUnitData, waterfallInstances: WaterfallInstances) :
    Waterfall(adUnitData, waterfallInstances) {
    override fun handleInstance(instance: AdInstance, loadSelection: WaterfallState) {
        loadSelection.prioritizedInstances.add(instance)
    }
}
