/*
 * Relays the result of a banner ad load to the publisher's BannerAdLoaderListener and logs each
 * result first. Both callbacks post their work to threadManager, so the publisher is called on
 * that executor's thread and not on the thread that reported the load.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener
import com.unity3d.ironsourceads.banner.BannerAdView

class BannerAdLoadListener(
    private val threadManager: ThreadExecutor,
    private val publisherListener: BannerAdLoaderListener
) : AdLoadTaskListener {
    override fun onAdLoadSuccess(adObject: BannerAdView) {
        // Logging and the publisher call share one posted block, so the log line always comes
        // before the callback it describes.
        threadManager.post {
            IronLog.CALLBACK.info(
                decrypt_string.decrypt(intArrayOf(20924, 254, 221, 210, 210, 217, 206, 253, 216, 240, 211, 221, 216, 217, 206, 240, 213, 207, 200, 217, 210, 217, 206, 146, 211, 210, 254, 221, 210, 210, 217, 206, 253, 216, 240, 211, 221, 216, 217, 216, 156, 221, 216, 245, 210, 218, 211, 134, 156))
                        + adObject.adInfo
            )
            publisherListener.onBannerAdLoaded(adObject)
        }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        threadManager.post {
            IronLog.CALLBACK.info(
                decrypt_string.decrypt(intArrayOf(41659, 249, 218, 213, 213, 222, 201, 250, 223, 247, 212, 218, 223, 222, 201, 247, 210, 200, 207, 222, 213, 222, 201, 149, 212, 213, 249, 218, 213, 213, 222, 201, 250, 223, 247, 212, 218, 223, 253, 218, 210, 215, 222, 223, 155, 222, 201, 201, 212, 201, 129, 155))
                        + error
            )
            // The error is forwarded unchanged after it has been appended to the log message.
            publisherListener.onBannerAdLoadFailed(error)
        }
    }
}
