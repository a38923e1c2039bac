/*
 * Handles callbacks for an ad that already holds ad info, acting as one state of AdInternal2. Load
 * and show requests are refused by reporting failures with codes 629 and 630. Ready, load, click,
 * close and info-change callbacks only go to handleUnexpectedCallback. A display failure moves the
 * ad to a retry or fallback state, depending on whether the mapped error is recoverable. A shown
 * ad moves to AdShowRecord, and in both transitions setState runs before the report or display
 * callback.
 */
package com.valnezo

import android.app.Activity

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * adInfo is fixed at construction and is what every report and the next state receive, even when
 * onAdLoaded or onAdInfoChanged supply another value.
 */
internal class LevelPlayAdAdapter(private val adInternal: AdInternal2, private val adInfo: LevelPlayAdInfo) :
    LevelPlayAdCallback {

    override fun onAdReadyForShow() {
        // Readiness is not acted on in this state: no state change and no report follow.
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(4597, 154, 155, 180, 145, 176, 141, 133, 156, 135, 144, 145, 213, 154, 155, 213, 134, 157, 154, 130, 156, 155, 146, 213, 134, 129, 148, 129, 144
        
        )))
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // The error's own message is appended to the fixed text; the failure is not reported as a
        // load failure.
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(15983, 0, 1, 46, 11, 35, 0, 14, 11, 41, 14, 6, 3, 10, 11, 79, 0, 1, 79, 28, 7, 0, 24, 6, 1, 8, 79, 28, 27, 14, 27, 10, 79, 24, 6, 27, 7, 79, 10, 29, 29, 0, 29, 85, 79
        
        )) + error.getErrorMessage())
    }

    /**
     * A repeated load is refused by reporting code 629 as a load failure with the current ad id
     * and ad unit id. The state is not changed.
     */
    override fun loadAd() {
        val adId = adInternal.getAdId().toString()
        adInternal.reportLoadFailed(
            LevelPlayAdError(
                adId,
                adInternal.getAdUnitId(),
                629, decrypt_string.decrypt(intArrayOf(
                    58483,
                    63,
                    28,
                    18,
                    23,
                    83,
                    26,
                    0,
                    83,
                    16,
                    18,
                    31,
                    31,
                    22,
                    23,
                    83,
                    4,
                    27,
                    26,
                    31,
                    22,
                    83,
                    18,
                    23,
                    83,
                    26,
                    0,
                    83,
                    0,
                    27,
                    28,
                    4,
                    26,
                    29,
                    20
                
                ))
            ))
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // The new ad info passed here is ignored; the adapter keeps the one from construction.
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(12600, 87, 86, 121, 92, 116, 87, 89, 92, 93, 92, 24, 87, 86, 24, 75, 80, 87, 79, 81, 86, 95, 24, 75, 76, 89, 76, 93
        
        )))
    }

    override fun onAdClicked() {
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(64040, 71, 70, 105, 76, 107, 68, 65, 75, 67, 77, 76, 8, 71, 70, 8, 91, 64, 71, 95, 65, 70, 79, 8, 91, 92, 73, 92, 77
        
        )))
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError) {
        // The state is switched before the failure is reported, so any code run by
        // reportShowFailed already sees the retry or fallback state.
        adInternal.setState(resolveNextListener(error, adInfo))
        adInternal.reportShowFailed(error, adInfo)
    }

    /**
     * The raw error goes through ErrorMapper, and ErrorClassifier then decides. Recoverable errors
     * get RetryAdAdapter, carrying this ad info and the original load data. All others get
     * FallbackAdapter with DISPLAY_FAILED.
     */
    private fun resolveNextListener(
        displayError: LevelPlayAdError,
        currentAdInfo: LevelPlayAdInfo
    ): LevelPlayAdCallback {
        return if (ErrorClassifier.isRecoverable(ErrorMapper.map(displayError))) {
            RetryAdAdapter(adInternal, currentAdInfo, adInternal.getLoadData())
        } else {
            FallbackAdapter(adInternal, FallbackAdapter.FallbackReason.DISPLAY_FAILED)
        }
    }

    override fun getAdInfo(): LevelPlayAdInfo = adInfo

    override fun onAdClosed() {
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(9695, 176, 177, 158, 187, 156, 179, 176, 172, 186, 187, 255, 176, 177, 255, 172, 183, 176, 168, 182, 177, 184, 255, 172, 171, 190, 171, 186
        
        )))
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        // As with onAdLoaded, the supplied ad info is not stored.
        adInternal.handleUnexpectedCallback(decrypt_string.decrypt(intArrayOf(59979, 36, 37, 10, 47, 2, 37, 45, 36, 8, 35, 42, 37, 44, 46, 47, 107, 36, 37, 107, 56, 35, 36, 60, 34, 37, 44, 107, 56, 63, 42, 63, 46
        
        )))
    }

    /**
     * Showing is refused in this state by reporting code 630 as a show failure with the held
     * adInfo. Neither activity nor placementName is used.
     */
    override fun showAd(activity: Activity, placementName: String?) {
        val adId = adInternal.getAdId().toString()
        adInternal.reportShowFailed(
            LevelPlayAdError(
                adId,
                adInternal.getAdUnitId(),
                630, decrypt_string.decrypt(intArrayOf(
                    31636,
                    213,
                    240,
                    180,
                    253,
                    231,
                    180,
                    245,
                    248,
                    230,
                    241,
                    245,
                    240,
                    237,
                    180,
                    231,
                    252,
                    251,
                    227,
                    253,
                    250,
                    243
                
                ))
            ), adInfo
        )
    }

    /**
     * Built from a fixed constant only, not from any placement name passed to showAd.
     */
    override fun getPlacementInfo(): AdPlacementInfo = AdPlacementInfo.AdPlacementInfoBuilder(decrypt_string.decrypt(intArrayOf(52657, 208, 213, 145, 216, 194, 145, 194, 217, 222, 198, 216, 223, 214
    
    )))

    /**
     * The steps run in order: log, report the display event, switch to AdShowRecord, then post
     * onAdDisplayed through postCallback rather than calling it inline.
     */
    override fun onAdShown() {
        val pau = adInternal.getAdUnitTools()

        IronLog.INTERNAL.verbose(
            pau.formatLog(
                decrypt_string.decrypt(intArrayOf(
                    50074,
                    245,
                    244,
                    219,
                    254,
                    222,
                    243,
                    233,
                    234,
                    246,
                    251,
                    227,
                    255,
                    254,
                    186,
                    251,
                    254,
                    211,
                    244,
                    252,
                    245,
                    160,
                    186
                
                )) + adInfo
            )
        )
        pau.getEvents()
            .getDisplayEvents().reportDisplayed()

        // From here on adInternal holds an AdShowRecord for the same ad info.
        adInternal.setState(AdShowRecord(adInternal, adInfo))

        // The listener is read inside the posted block, not now. If getListener() returns null at
        // that point, no callback is made.
        pau.postCallback { adInternal.getListener()?.onAdDisplayed(adInfo) }
    }
}
