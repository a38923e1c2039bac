/*
 * Converts LevelPlayAdSize values into ISBannerSize objects and reads banner limits from the SDK's
 * API client. getBannerSize is the entry point: adaptive sizes go through toBannerSize, which
 * builds a base size from the fallback and then marks it adaptive, while fixed sizes are mapped by
 * createBannerSize. The API client is read once at construction and backs getMaxHeight and
 * getAvailableSizes, which handle missing data differently: the first logs and returns null, the
 * second throws. isEnabled instead looks up the API client again on every read.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string
import com.valnezo.mediationsdk.BannerSizeUtils
import com.valnezo.mediationsdk.ISBannerSize
import com.valnezo.mediationsdk.ISContainerParams
import com.valnezo.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlayAdSize
import kotlin.math.roundToInt

class AdSizeTools : AdDispatcher() {

    /**
     * Used in this class only to reach a logger in getConfiguredScale.
     */
    private val defaultRequestData = BannerConfig(
        IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.DEFAULT
    )
    private val adUnitInfo: AdFormatKeys.AdUnitKey = AdFormatKeys.forUnit(IronSource.AD_UNIT.BANNER)
    /**
     * Read once when the object is built, whereas isEnabled calls
     * SdkCore.getInstance().getApiClient() on every access.
     */
    private val sessionConfig = SdkCore.getInstance().getApiClient()

    /**
     * Gets the adaptive height for the given banner width
     *
     * @param width the banner ad width
     */
    fun getAdaptiveHeight(width: Int) = BannerSizeUtils.getAdaptiveHeight(width)

    /**
     * Use this method to format message for internal logs.
     *
     * @param message may be null
     * @param suffix may be null
     * @return formatted message
     */
    fun formatMessage(message: String? = null, suffix: String? = null): String =
        adUnitInfo.buildKey(
            message, suffix
        )

    /**
     * Builds the base from the fallback size, or BANNER when there is none, by going back through
     * getBannerSize. It then overrides adaptivity and the container dimensions with the requested
     * size's width and height. For example, an adaptive size of 360 by 90 yields the fallback's
     * banner size with container params of 360 by 90.
     */
    private fun toBannerSize(size: LevelPlayAdSize): ISBannerSize {
        val baseSize =
            getBannerSize(size.fallbackAdSize ?: LevelPlayAdSize.BANNER)

        baseSize.isAdaptive = true
        baseSize.containerParams =
            ISContainerParams(size.width, size.height)

        return baseSize
    }

    /**
     * Checks run in order: the three named constants first, then a size equal to a custom size of
     * its own dimensions, which gets a size with no label. Anything else gets a labelled size with
     * its own width and height.
     */
    private fun createBannerSize(size: LevelPlayAdSize): ISBannerSize =
        when {
            size == LevelPlayAdSize.LARGE ->
                ISBannerSize(
                    decrypt_string.decrypt(intArrayOf(7002, 22, 27, 8, 29, 31)),
                    size.width, size.height
                )

            size == LevelPlayAdSize.MEDIUM_RECTANGLE ->
                ISBannerSize(
                    decrypt_string.decrypt(intArrayOf(6946, 112, 103, 97, 118, 99, 108, 101, 110, 103)),
                    size.width,
                    size.height
                )

            size == LevelPlayAdSize.LEADERBOARD ->
                ISBannerSize(
                    decrypt_string.decrypt(intArrayOf(7451, 72, 86, 90, 73, 79)),
                    0,
                    0
                )

            size == LevelPlayAdSize.createCustomSize(size.width, size.height) ->
                ISBannerSize(size.width, size.height)

            else ->
                ISBannerSize(
                    decrypt_string.decrypt(intArrayOf(26377, 75, 72, 71, 71, 76, 91)),
                    size.width, size.height
                )
        }

    /**
     * Gets the banner ad size
     *
     * @param size the LevelPlay ad size
     */
    fun getBannerSize(size: LevelPlayAdSize): ISBannerSize {
        // isAdaptive alone picks the route, so an adaptive size never reaches createBannerSize
        // directly.
        return when (size.isAdaptive) {
            true -> toBannerSize(size)
            false -> createBannerSize(size)
        }
    }


    /**
     * Returns bannerRefreshRate as the scale. When it is missing, this logs an error and returns
     * null, so getMaxHeight also returns null.
     */
    private fun getConfiguredScale(): Float? =
        sessionConfig.adUnit?.getBannerRefreshRate()
            ?: run {
                defaultRequestData.logger.error(
                    decrypt_string.decrypt(
                        intArrayOf(
                            54338, 15, 35, 58, 17, 33, 48, 39, 39, 44, 17, 43, 56, 39, 18, 39, 48, 33, 39, 44, 54,
                            35, 37, 39, 4, 45, 48, 0, 35, 44, 44, 39, 48, 10, 39, 43, 37, 42, 54, 98, 43, 49, 98, 44,
                            55, 46, 46, 120, 98, 7, 48, 48, 45, 48, 98, 37, 39, 54, 54, 43, 44, 37, 98, 49, 38, 41,
                            98, 33, 45, 44, 36, 43, 37, 55, 48, 35, 54, 43, 45, 44, 49
                        )
                    )
                )
                // With a scale of 0.15 and a screen 800 dp high, getMaxHeight returns 120. When
                // this null is returned instead, getMaxHeight's let is skipped and it yields null.
                null
            }

    /**
     * Gets the max banner height based on [context].
     *
     * @param context the context
     */
    fun getMaxHeight(context: Context): Int? =
        getConfiguredScale()?.let {
            (it * ScreenDensityUtils.getScreenHeightDp(context)).roundToInt()
        }

    /**
     * Gets the available banner sizes
     */
    fun getAvailableSizes(): List<LevelPlayAdSize> =
        sessionConfig.adUnit?.getBannerSizes()
            ?: error(
                decrypt_string.decrypt(
                    intArrayOf(
                        65432, 221, 234, 234, 247, 234, 184, 255, 253, 236, 236, 241, 246, 255, 184, 235, 252, 243,
                        184, 251, 247, 246, 254, 241, 255, 237, 234, 249, 236, 241, 247, 246, 235
                    )
                )
            )

    val isEnabled: Boolean
        get() = SdkCore.getInstance().getApiClient().isReady()

}
