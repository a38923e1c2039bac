// Stand-in for the mediation SDK's core per-placement capping front (status, config, impressions).
package com.valnezo

import com.unity3d.mediation.LevelPlay

interface AdTimer {
    /** Receives a placement's capping config; the result carries the config's error, if any. */
    interface ConfigFactory : AdTimer {
        @Suppress("UNCHECKED_CAST")
        fun configureCapping(
            placementName: String,
            adFormat: LevelPlay.AdFormat,
            cappingType: CappingType,
            cappingConfig: CappingConfig
        ): Result<*> = getCappedAd(placementName, adFormat, cappingType, cappingConfig) as? Result<*>
            ?: Result.success(Unit)
    }

    fun getAdInstance(placementName: String, adFormat: LevelPlay.AdFormat): CapStatus
    fun getCappedAd(placementName: String, adFormat: LevelPlay.AdFormat, cappingType: CappingType, cappingConfig: CappingConfig): Any?
    fun recordImpression(placementName: String, adFormat: LevelPlay.AdFormat)
}
