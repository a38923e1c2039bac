// Stand-in for the mediation SDK's core ParallelWaterfall.
package com.valnezo


open class ParallelWaterfall(val adUnitData: AdUnitData, val waterfallInstances: WaterfallInstances) {
}
