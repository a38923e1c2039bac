/*
 * Adapts interstitial load results into calls on the publisher's InterstitialAdLoaderListener.
 * Each result is handed to threadManager.post, so the publisher callback runs wherever that
 * executor runs it. Each report writes a CALLBACK log line before the publisher is notified.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener

class ThreadedInterstitialListener(
    private val threadManager: ThreadExecutor,
    private val publisherListener: InterstitialAdLoaderListener,
) : AdLoadCallback<InterstitialAd> {

    /**
     * The helpers take the listener instance explicitly, so the posted lambdas only need to
     * capture the outer object.
     */
    companion object {
        /**
         * Logs the error after a fixed prefix, then notifies the publisher of the failure.
         */
        private fun reportLoadFailed(e: IronSourceError, listener: ThreadedInterstitialListener) {
            IronLog.CALLBACK.info(
                StringBuilder(decrypt_string.decrypt(intArrayOf(21125, 204, 235, 241, 224, 247, 246, 241, 236, 241, 236, 228, 233, 196, 225, 201, 234, 228, 225, 224, 247, 201, 236, 246, 241, 224, 235, 224, 247, 171, 234, 235, 204, 235, 241, 224, 247, 246, 241, 236, 241, 236, 228, 233, 196, 225, 201, 234, 228, 225, 195, 228, 236, 233, 224, 225, 165, 224, 247, 247, 234, 247, 191, 165)))
                    .append(e)
                    .toString()
            )
            listener.publisherListener.onInterstitialAdLoadFailed(e)
        }

        /**
         * Logs the ad's adInfo, then passes the ad itself to the publisher.
         */
        private fun reportLoaded(ad: InterstitialAd, listener: ThreadedInterstitialListener) {
            IronLog.CALLBACK.info(
                StringBuilder(decrypt_string.decrypt(intArrayOf(28001, 40, 15, 21, 4, 19, 18, 21, 8, 21, 8, 0, 13, 32, 5, 45, 14, 0, 5, 4, 19, 45, 8, 18, 21, 4, 15, 4, 19, 79, 14, 15, 40, 15, 21, 4, 19, 18, 21, 8, 21, 8, 0, 13, 32, 5, 45, 14, 0, 5, 4, 5, 65, 0, 5, 40, 15, 7, 14, 91, 65)))
                    .append(ad.adInfo)
                    .toString()
            )
            listener.publisherListener.onInterstitialAdLoaded(ad)
        }
    }
    /**
     * Neither callback calls the publisher directly; both defer through post, so their ordering
     * follows the executor.
     */
    override fun onAdLoaded(adObject: InterstitialAd) {
        threadManager.post {
            reportLoaded(adObject, this@ThreadedInterstitialListener)
        }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        threadManager.post {
            reportLoadFailed(error, this@ThreadedInterstitialListener)
        }
    }
}
