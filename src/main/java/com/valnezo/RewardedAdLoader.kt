/*
 * Receives rewarded ad load results and relays them to the publisher's RewardedAdLoaderListener
 * through threadManager.post, so the listener runs on whatever thread that executor uses rather
 * than the caller's. On success the ad's info is logged inside the posted task, just before the
 * listener is notified. On failure the error is logged on the calling thread, and only the
 * notification is posted.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener

class RewardedAdLoader(
    private val threadManager: ThreadExecutor,
    private val publisherListener: RewardedAdLoaderListener
) : AdLoadCallback<RewardedAd> {
    override fun onAdLoaded(adObject: RewardedAd) {
        // The loader itself is handed over so the companion helper can reach its private
        // publisherListener.
        threadManager.post { notifyLoaded(adObject, this) }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        IronLog.CALLBACK.info(
            StringBuilder(decrypt_string.decrypt(intArrayOf(43494, 180, 131, 145, 135, 148, 130, 131, 130, 167, 130, 170, 137, 135, 130, 131, 148, 170, 143, 149, 146, 131, 136, 131, 148, 200, 137, 136, 180, 131, 145, 135, 148, 130, 131, 130, 167, 130, 170, 137, 135, 130, 160, 135, 143, 138, 131, 130, 198, 131, 148, 148, 137, 148, 220, 198))).append(error).toString()
        )
        threadManager.post { notifyLoadFailed(this, error) }
    }

    /**
     * These helpers have no instance receiver, so they take the loader as an argument. They can
     * still read its private members.
     */
    companion object {
        private fun notifyLoaded(ad: RewardedAd, loader: RewardedAdLoader) {
            IronLog.CALLBACK.info(
                StringBuilder(decrypt_string.decrypt(intArrayOf(24783, 157, 170, 184, 174, 189, 171, 170, 171, 142, 171, 131, 160, 174, 171, 170, 189, 131, 166, 188, 187, 170, 161, 170, 189, 225, 160, 161, 157, 170, 184, 174, 189, 171, 170, 171, 142, 171, 131, 160, 174, 171, 170, 171, 239, 174, 171, 134, 161, 169, 160, 245, 239))).append(ad.adInfo).toString()
            )
            loader.publisherListener.onRewardedAdLoaded(ad)
        }

        private fun notifyLoadFailed(loader: RewardedAdLoader, e: IronSourceError) {
            loader.publisherListener.onRewardedAdLoadFailed(e)
        }
    }
}
