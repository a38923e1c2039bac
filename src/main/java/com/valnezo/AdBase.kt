/*
 * Holds the identity and load settings of one ad request and maps its IronSource ad unit to the
 * LevelPlay ad format; placement and loadContext stay mutable so they can be set after
 * construction.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlay
import java.util.UUID

open class AdBase(
    val adFormat: IronSource.AD_UNIT,
    val adId: UUID,
    val adUnitId: String,
    var placement: Placement? = null,
    val loadAdConfig: TestSuiteConfig? = null,
    val bidFloor: Double? = null
) {
    var loadContext: Any? = null

    val levelPlayAdFormat: LevelPlay.AdFormat
        get() {
            // The when has no else branch, so every AD_UNIT constant must have a branch here for
            // this to compile.
            return when (adFormat) {
                IronSource.AD_UNIT.REWARDED_VIDEO -> LevelPlay.AdFormat.REWARDED
                IronSource.AD_UNIT.INTERSTITIAL -> LevelPlay.AdFormat.INTERSTITIAL
                IronSource.AD_UNIT.BANNER -> LevelPlay.AdFormat.BANNER
                IronSource.AD_UNIT.NATIVE_AD -> LevelPlay.AdFormat.NATIVE_AD
            }
        }
}
