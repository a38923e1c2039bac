/*
 * Pushes per-placement capping rules from each ad format's configuration into a capping service.
 * applyCapping walks every format and each of its placements, applying delivery, impression and
 * time capping in that order. Each step builds a LimitedAdConfig, hands it to the service, and
 * sends any failed Result to the dispatcher as a placement failure with an error code chosen by
 * capping type. Delivery capping is configured even when its feature is absent, while impression
 * and time capping are skipped when theirs is null.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlay

class CappingManager4(
    private val tools: AdDispatcher,
    private val adFormatsConfigurations: Map<LevelPlay.AdFormat, FormatConfig>
) {

    private fun applyBooleanCapping(
        cappingService: AdTimer.ConfigFactory,
        placementName: String,
        adFormat: LevelPlay.AdFormat,
        features: FormatConfig.AdUnitHolder
    ) {
        // capping may be null; the config then gets a null enabled value rather than the step
        // being skipped.
        val capping = features.enabledCapping
        val config = LimitedAdConfig(capping?.enabled)
        val type = CappingType.DELIVERY
        reportCappingError(
            cappingService.configureCapping(placementName, adFormat, type, config),
            placementName,
            adFormat,
            type
        )
    }

    private fun applyImpressionCapping(
        cappingService: AdTimer.ConfigFactory,
        placementName: String,
        adFormat: LevelPlay.AdFormat,
        features: FormatConfig.AdUnitHolder
    ) {
        // With no impression feature, nothing is configured or reported for this type.
        val capping = features.impressionCapping ?: return
        val config = LimitedAdConfig(capping.flag, capping.limit, capping.format)
        val type = CappingType.CAPPING
        reportCappingError(
            cappingService.configureCapping(placementName, adFormat, type, config),
            placementName,
            adFormat,
            type
        )
    }

    private fun applyTimeCapping(
        cappingService: AdTimer.ConfigFactory,
        placementName: String,
        adFormat: LevelPlay.AdFormat,
        features: FormatConfig.AdUnitHolder
    ) {
        val capping = features.timeCapping ?: return
        // The third argument is fixed to TIME_CAPPING rather than taken from the feature.
        val config = LimitedAdConfig(capping.booleanFeature, capping.intFeature, AdFormat2.TIME_CAPPING)
        val type = CappingType.PACING
        reportCappingError(
            cappingService.configureCapping(placementName, adFormat, type, config),
            placementName,
            adFormat,
            type
        )
    }

    private fun reportCappingError(
        cappingResult: Result<*>,
        placementName: String,
        adFormat: LevelPlay.AdFormat,
        cappingType: CappingType
    ) {
        // A successful Result holds no exception, so success returns here without reporting.
        val error = cappingResult.exceptionOrNull() ?: return
        // The code depends only on the capping type; for example, a failed pacing call is mapped
        // through getLimit(CappingType.PACING). The message is the exception's own.
        val errorCode = CappingLimitMapper().getLimit(cappingType)
        tools.reportPlacementFailure(placementName, adFormat, errorCode, error.message)
    }

    fun applyCapping(cappingService: AdTimer.ConfigFactory) {
        for ((adFormat, formatConfiguration) in adFormatsConfigurations) {
            // A failure on one placement is reported, and the loop goes on to the next step and
            // placement.
            for ((placementName, placementConfig) in formatConfiguration.placements) {
                applyBooleanCapping(cappingService, placementName, adFormat, placementConfig)
                applyImpressionCapping(cappingService, placementName, adFormat, placementConfig)
                applyTimeCapping(cappingService, placementName, adFormat, placementConfig)
            }
        }
    }
}
