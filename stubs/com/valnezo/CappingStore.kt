// Stand-in for the mediation SDK's core capping store: capping goes to CappingManager, pacing to CappingManager3.
package com.valnezo

open class CappingStore : AdPlacementProvider, AdPlacementProvider.ProviderCallback {
    private val capping = CappingManager(CurrentTimeProvider.Default(), ServiceDataRepository())
    private val pacing: AdPlacementProvider = CappingManager3(TimeProvider(), CappingRepository())

    override fun getPlacement(identifier: String): CapStatus {
        val cappingStatus = capping.getPlacement(identifier)
        return if (cappingStatus.isCapped) cappingStatus else pacing.getPlacement(identifier)
    }

    override fun checkCapping(identifier: String, cappingType: CappingType, cappingConfig: CappingConfig): Any =
        when (cappingType) {
            CappingType.PACING -> (pacing as AdPlacementProvider.ProviderCallback).checkCapping(identifier, cappingType, cappingConfig)
            else -> capping.checkCapping(identifier, cappingType, cappingConfig)
        }

    override fun resetCapping(identifier: String) {
        capping.resetCapping(identifier)
        (pacing as AdPlacementProvider.ProviderCallback).resetCapping(identifier)
    }
}
