/*
 * Reports each load and show outcome of an ad unit to an AdStrategy, using one of two fixed
 * messages chosen by the expired flag. Most outcomes go through strategy.reportStatus. A failed
 * show instead goes to the strategy's current listener as an IronSourceError with code 628. loadAd
 * starts a new cycle: it builds a unit from the strategy's factory, makes an AdUnitListener for
 * that unit the strategy's listener, then loads the unit.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * expired defaults to false and decides, in every report method, which of the two messages is
 * sent.
 */
class AdLoadStateHandler(
    private val strategy: AdStrategy,
    private val adUnit: AdUnit2?,
    private val expired: Boolean = false
) : AdUnitListener2 {

    override fun reportLoadFailed() {
        // Every report picks its message the same way: the first string when expired is true, the
        // second otherwise.
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(42177, 160, 165, 225, 164, 185, 177, 168, 179, 164, 165, 225, 174, 175, 225, 164, 185, 177, 168, 179, 164, 165, 225, 160, 165))
        else
            decrypt_string.decrypt(intArrayOf(17627, 186, 191, 251, 190, 163, 171, 178, 169, 190, 191, 251, 185, 190, 189, 180, 169, 190, 251, 183, 180, 186, 191, 251, 184, 186, 183, 183, 190, 191))
        strategy.reportStatus(reason)
    }

    override fun reportShowFailed(activity: Activity) {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(1139, 32, 27, 28, 4, 83, 16, 18, 31, 31, 22, 23, 83, 28, 29, 83, 22, 11, 3, 26, 1, 22, 23, 83, 18, 23))
        else
            decrypt_string.decrypt(intArrayOf(57725, 46, 21, 18, 10, 93, 30, 28, 17, 17, 24, 25, 93, 31, 24, 27, 18, 15, 24, 93, 17, 18, 28, 25, 93, 14, 8, 30, 30, 24, 14, 14))
        // This report goes to whatever listener the strategy holds at this moment, not to
        // reportStatus. The code 628 is the same for both values of expired.
        strategy.getListener().onShowFailed(IronSourceError(628, reason))
    }

    /**
     * The incoming error is not read here; only expired shapes the message.
     */
    override fun reportLoadError(error: IronSourceError?) {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(9499, 119, 116, 122, 127, 59, 125, 122, 114, 119, 126, 127, 59, 116, 117, 59, 126, 99, 107, 114, 105, 126, 127, 59, 122, 127))
        else
            decrypt_string.decrypt(intArrayOf(33848, 84, 87, 89, 92, 24, 94, 89, 81, 84, 93, 92, 24, 90, 93, 94, 87, 74, 93, 24, 84, 87, 89, 92, 24, 91, 89, 84, 84, 93, 92))
        strategy.reportStatus(reason)
    }

    /**
     * adInfo is not read here, so every successful load sends the same message for a given expired
     * value.
     */
    override fun reportAdLoaded(adInfo: LevelPlayAdInfo) {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(51110, 202, 201, 199, 194, 134, 209, 207, 210, 206, 134, 196, 195, 210, 210, 195, 212, 134, 199, 194, 134, 201, 200, 134, 195, 222, 214, 207, 212, 195, 194, 134, 199, 194))
        else
            decrypt_string.decrypt(intArrayOf(54881, 13, 14, 0, 5, 65, 18, 20, 2, 2, 4, 18, 18, 65, 22, 8, 21, 9, 65, 3, 4, 21, 21, 4, 19, 65, 0, 5, 65, 3, 4, 7, 14, 19, 4, 65, 13, 14, 0, 5, 65, 18, 20, 2, 2, 4, 18, 18))
        strategy.reportStatus(reason)
    }

    override fun reportShowSuccess() {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(48123, 136, 147, 148, 140, 219, 136, 142, 152, 152, 158, 136, 136, 219, 148, 149, 219, 158, 131, 139, 146, 137, 158, 159, 219, 154, 159))
        else
            decrypt_string.decrypt(intArrayOf(16167, 84, 79, 72, 80, 7, 84, 82, 68, 68, 66, 84, 84, 7, 69, 66, 65, 72, 85, 66, 7, 75, 72, 70, 67, 7, 68, 70, 75, 75, 66, 67))
        strategy.reportStatus(reason)
    }

    /**
     * As with load errors, the error argument does not change the message.
     */
    override fun reportShowError(error: IronSourceError?) {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(58077, 174, 181, 178, 170, 253, 187, 188, 180, 177, 184, 185, 253, 178, 179, 253, 184, 165, 173, 180, 175, 184, 185, 253, 188, 185))
        else
            decrypt_string.decrypt(intArrayOf(26329, 170, 177, 182, 174, 249, 191, 184, 176, 181, 188, 189, 249, 187, 188, 191, 182, 171, 188, 249, 181, 182, 184, 189, 249, 186, 184, 181, 181, 188, 189))
        strategy.reportStatus(reason)
    }

    override fun reportAdShown(adInfo: LevelPlayAdInfo) {
        val reason = if (expired)
            decrypt_string.decrypt(intArrayOf(48051, 223, 220, 210, 215, 147, 192, 198, 208, 208, 214, 192, 192, 147, 220, 221, 147, 214, 203, 195, 218, 193, 214, 215, 147, 210, 215))
        else
            decrypt_string.decrypt(intArrayOf(49441, 77, 78, 64, 69, 1, 82, 84, 66, 66, 68, 82, 82, 1, 67, 68, 71, 78, 83, 68, 1, 77, 78, 64, 69, 1, 66, 64, 77, 77, 68, 69))
        strategy.reportStatus(reason)
    }

    override fun loadAd() {
        // Every unit made here gets true and the strategy's current load timeout.
        val unit = strategy.getFactory().createAdUnit(true, strategy.getLoadTimeout())
        // The listener is set before unit.loadAd, so callbacks from this load reach a listener
        // built around the new unit.
        strategy.setListener(AdUnitListener(strategy, unit))
        unit.loadAd(strategy)
    }
}
