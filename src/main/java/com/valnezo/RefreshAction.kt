/*
 * Answers the reload callback on behalf of a banner refresh controller: it reports itself ready,
 * uses the controller's refresh interval as its load time, and routes each remaining callback to
 * strategy.logError with its own fixed message.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

class RefreshAction(private val strategy: BannerRefreshController) : ReloadCallback {
    override fun onAdDetached(adUnitCallback: AdUnitInfo) {
        // Parameter unused; the message is the same for any ad unit.
        strategy.logError(decrypt_string.decrypt(intArrayOf(57458, 32, 23, 17, 23, 27, 4, 23, 22, 82, 30, 29, 19, 22, 82, 1, 7, 17, 17, 23, 1, 1, 82, 29, 28, 82, 19, 82, 22, 23, 1, 6, 0, 29, 11, 23, 22, 82, 19, 22)))
    }

    /**
     * Does no resetting itself; only logs.
     */
    override fun reset() {
        strategy.logError(decrypt_string.decrypt(intArrayOf(26055, 131, 162, 180, 179, 181, 168, 190, 174, 169, 160, 231, 166, 231, 163, 162, 180, 179, 181, 168, 190, 162, 163, 231, 166, 163)))
    }

    /**
     * Constant true regardless of strategy state.
     */
    override val isReady: Boolean
        get() = true

    override val loadTimeMillis: Long
        get() = strategy.refreshInterval

    /**
     * The error argument is ignored; only the fixed message is logged.
     */
    override fun onError(error: IronSourceError?) {
        strategy.logError(decrypt_string.decrypt(intArrayOf(19724, 94, 105, 111, 105, 101, 122, 105, 104, 44, 96, 99, 109, 104, 44, 106, 109, 101, 96, 105, 104, 44, 99, 98, 44, 109, 44, 104, 105, 127, 120, 126, 99, 117, 105, 104, 44, 109, 104)))
    }

    override fun prepare() {
        strategy.logError(decrypt_string.decrypt(intArrayOf(47745, 209, 224, 244, 242, 232, 239, 230, 161, 224, 244, 245, 238, 161, 243, 228, 231, 243, 228, 242, 233, 161, 238, 239, 161, 224, 161, 229, 228, 242, 245, 243, 238, 248, 228, 229, 161, 224, 229)))
    }

    override fun release() {
        strategy.logError(decrypt_string.decrypt(intArrayOf(54201, 245, 214, 216, 221, 208, 215, 222, 153, 216, 215, 153, 216, 221, 153, 216, 223, 205, 220, 203, 153, 216, 221, 153, 204, 215, 208, 205, 153, 221, 220, 202, 205, 203, 214, 192, 220, 221)))
    }

    override fun show() {
        strategy.logError(decrypt_string.decrypt(intArrayOf(32615, 53, 2, 20, 18, 10, 14, 9, 0, 71, 6, 18, 19, 8, 71, 21, 2, 1, 21, 2, 20, 15, 71, 8, 9, 71, 6, 71, 3, 2, 20, 19, 21, 8, 30, 2, 3, 71, 6, 3)))
    }
}
