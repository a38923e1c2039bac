// Stand-in for the mediation SDK's core BiddingWaterfall.
package com.valnezo


open class BiddingWaterfall(val adUnitData: AdUnitData, val waterfallInstances: WaterfallInstances) {
}
