/*
 * Destroys an ad instance through the network SDK when the listener callback fires. Any exception
 * becomes a crash report plus a verbose adapter log instead of reaching the caller.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.sdk.IronSourceNetwork

class AdDestroyer : AdInstanceListener {
    override fun onAdInstance(adInstance: AdInstance2) {
        try {
            IronSourceNetwork.destroyAd(adInstance)
        } catch (throwable: Exception) {
            // Only Exception is caught; the log line carries the instance's app key and the
            // exception message.
            ErrorReporter2.getInstance().reportCrash(throwable)
            IronLog.ADAPTER_API.verbose(
                decrypt_string.decrypt(intArrayOf(46583,147,146,132,131,133,152,142,215,150,147,215,128,158,131,159,215,158,147,146,153,131,158,145,158,146,133,205,215)) +
                    adInstance.getAppKey() +
                    decrypt_string.decrypt(intArrayOf(15351,215,145,150,158,155,146,147,217,215,146,133,133,152,133,205,215)) +
                    throwable.message
            )
        }
    }
}
