/*
 * Answers capping queries for a placement by routing them to one of two stores, keyed by placement
 * name plus ad format. Delivery state goes to deliveryHandler, and capping and pacing go to
 * cappingService. All methods are synchronized on the instance, so reads across both stores happen
 * under one lock.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlay

class AdDeliveryManager(
    private val cappingService: CappingStore = CappingStore(),
    private val deliveryHandler: CappingManager2 = CappingManager2()
) : AdTimer, AdTimer.ConfigFactory {

    @Synchronized
    override fun getAdInstance(placementName: String, adFormat: LevelPlay.AdFormat): CapStatus {
        val key = PlacementKey(placementName, adFormat).getKey()
        val deliveryResult = deliveryHandler.getPlacement(key)
        // A delivery cap takes precedence, and the capping store is consulted only when delivery
        // is not capped.
        return if (deliveryResult.isCapped) deliveryResult else cappingService.getPlacement(key)
    }

    @Synchronized
    override fun getCappedAd(placementName: String, adFormat: LevelPlay.AdFormat, cappingType: CappingType, cappingConfig: CappingConfig): Any? {
        val key = PlacementKey(placementName, adFormat).getKey()
        return when (cappingType) {
            // The when has no else branch, so a new CappingType value must be routed here before
            // this compiles.
            CappingType.DELIVERY -> deliveryHandler.checkCapping(key, cappingType, cappingConfig)
            CappingType.CAPPING, CappingType.PACING -> cappingService.checkCapping(key, cappingType, cappingConfig)
        }
    }

    @Synchronized override fun recordImpression(placementName: String, adFormat: LevelPlay.AdFormat) {
        val key = PlacementKey(placementName, adFormat).getKey()
        // The capping entry is reset only while delivery is not capped.
        if (!deliveryHandler.getPlacement(key).isCapped) cappingService.resetCapping(key)
    }

}
