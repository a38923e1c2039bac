/*
 * Implements AdUnitListener2 for one AdUnit2 by routing its callbacks into the shared AdStrategy.
 * Click, close, load success and show failure only pass a decrypted message to strategy.log.
 * loadAd and showAd reject at once with error codes 627 and 628. A load failure replaces
 * strategy.loadState and a shown ad replaces strategy.callback, each before the strategy listener
 * is told.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

class AdUnitListener(
    private val strategy: AdStrategy,
    private val adUnit: AdUnit2
) : AdUnitListener2 {

    override fun onAdClicked() {
        strategy.log(decrypt_string.decrypt(intArrayOf(32750, 157, 134, 129, 153, 206, 157, 155, 141, 141, 139, 157, 157, 206, 153, 134, 135, 130, 139, 206, 130, 129, 143, 138, 135, 128, 137)))
    }

    override fun onAdClosed() {
        strategy.log(decrypt_string.decrypt(intArrayOf(63844, 5, 0, 68, 1, 28, 20, 13, 22, 1, 0, 68, 19, 12, 13, 8, 1, 68, 8, 11, 5, 0, 13, 10, 3)))
    }

    override fun showAd(activity: Activity) {
        // Shows nothing: the listener gets an IronSourceError with code 628 and a decrypted
        // message.
        strategy.listener.onShowFailed(IronSourceError(628, decrypt_string.decrypt(intArrayOf(52809, 26, 33, 38, 62, 105, 42, 40, 37, 37, 44, 45, 105, 43, 44, 47, 38, 59, 44, 105, 37, 38, 40, 45, 105, 58, 60, 42, 42, 44, 58, 58))))
    }

    override fun onLoadFailed(error: IronSourceError?) {
        // The handler is replaced before the listener call, so code run from that call already
        // sees the new load state.
        strategy.loadState = AdLoadStateHandler(strategy, adUnit)
        strategy.listener.onLoadFailed(error)
    }

    override fun loadAd() {
        // Every load request fails here with code 627; no load is started.
        strategy.listener.onLoadFailed(IronSourceError(627, decrypt_string.decrypt(intArrayOf(36587, 167, 132, 138, 143, 203, 136, 138, 135, 135, 142, 143, 203, 137, 142, 141, 132, 153, 142, 203, 135, 132, 138, 143, 203, 152, 158, 136, 136, 142, 152, 152))))
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        strategy.log(decrypt_string.decrypt(intArrayOf(50, 94, 93, 83, 86, 18, 65, 71, 81, 81, 87, 65, 65, 18, 69, 91, 70, 90, 18, 80, 87, 70, 70, 87, 64, 18, 83, 86, 18, 69, 90, 91, 94, 87, 18, 94, 93, 83, 86, 91, 92, 85)))
    }

    override fun onAdShowed(adInfo: LevelPlayAdInfo) {
        // As on load failure, the new callback handler is in place before onInfoChanged receives
        // adInfo.
        strategy.callback = AdUnitCallbackHandler(strategy, adUnit)
        strategy.listener.onInfoChanged(adInfo)
    }

    override fun onShowFailed(error: IronSourceError?) {
        strategy.log(decrypt_string.decrypt(intArrayOf(33527, 132, 159, 152, 128, 215, 145, 150, 158, 155, 146, 147, 215, 128, 159, 158, 155, 146, 215, 155, 152, 150, 147, 158, 153, 144)))
    }
}
