/*
 * Describes a banner ad request: it passes the banner unit type and the shared ad values up to
 * AdBase and keeps size, auto-refresh and refresh interval on itself.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlayAdSize
import java.util.UUID

/**
 * IronSource banner ad.
 */
class BannerAd2(adId: UUID, adUnitId: String, placement: Placement? = null, val adSize: LevelPlayAdSize = LevelPlayAdSize.BANNER, val autoRefresh: Boolean? = null, val refreshInterval: Long? = null, testSuiteLoadAdConfig: TestSuiteConfig? = null, bidFloor: Double? = null) : AdBase(IronSource.AD_UNIT.BANNER, adId, adUnitId, placement, testSuiteLoadAdConfig, bidFloor) {
    /**
     * The no-argument form takes a fresh id from Ids.generateUuid and a decoded unit id, so size
     * stays BANNER and both refresh settings stay null.
     */
    constructor() : this(Ids.generateUuid(), decrypt_string.decrypt(intArrayOf(39149)))
}
