/*
 * Picks a banner size for a requested width. It first resolves the width, falling back to the
 * screen width in dp. It then asks AdSizeTools for an adaptive height and scans the available
 * sizes, widest first, for one that fits the width, the device's max height and the adaptive
 * height. A match can raise the height. With no match, the first sorted size's height is used with
 * a custom size of the resolved width. Null is returned when the tool is disabled or no max height
 * is known.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.unity3d.mediation.LevelPlayAdSize

class BannerSizeResolver(private val adSizeTools: AdSizeTools) {
    private fun resolveWidth(width: Int?, context: Context): Int =
        when {
            // A negative width is logged and replaced by the screen width; a null width also falls
            // back to the screen width.
            width != null && width < 0 -> {
                IronLog.API.info(
                    adSizeTools.formatMessage(
                        decrypt_string.decrypt(
                            intArrayOf(
                                33481, 158, 160, 173, 189, 161, 233, 160, 186, 233, 160, 167, 191,
                                168, 165, 160, 173, 229, 233, 186, 170, 187, 172, 172, 167, 233, 190, 160, 173, 189, 161, 233, 190,
                                160, 165, 165, 233, 171, 172, 233, 188, 186, 172, 173
                            )
                        )
                    )
                )
                ScreenDensityUtils.getScreenWidthDp(context)
            }

            width != null -> width
            else -> ScreenDensityUtils.getScreenWidthDp(context)
        }

    /**
     * Sorted widest first, and tallest first among equal widths.
     */
    private fun getSortedSizes(): List<LevelPlayAdSize> {
        return adSizeTools.getAvailableSizes().sortedWith(
            AdSizeTieBreakComparator(AdSizeWidthComparator<LevelPlayAdSize>())
        )
    }

    private fun filterSizes(fallbackSortedList: List<LevelPlayAdSize>, maxHeight: Int, maxWidth: Int): List<LevelPlayAdSize> {
        // The width check uses the resolved width as maxWidth, so no size wider than the request
        // survives.
        return fallbackSortedList
            .filter { it.height <= maxHeight && it.width <= maxWidth }
    }

    fun getBannerSize(context: Context, width: Int?): LevelPlayAdSize? {
        if (!adSizeTools.isEnabled) {
            IronLog.API.error(
                adSizeTools.formatMessage(
                    decrypt_string.decrypt(
                        intArrayOf(
                            22617, 13, 49, 60, 121, 10, 29, 18, 121, 52, 44, 42, 45, 121, 59, 60,
                            121, 42, 44, 58, 58, 60, 42, 42, 63, 44, 53, 53, 32, 121, 48, 55, 48, 45, 48, 56, 53, 48, 35, 60,
                            61, 121, 45, 54, 121, 58, 43, 60, 56, 45, 60, 121, 56, 55, 121, 24, 61, 56, 41, 45, 48, 47, 60, 121,
                            24, 61, 121, 10, 48, 35, 60
                        )
                    )
                )
            )
            return null
        }

        val maxHeight = adSizeTools.getMaxHeight(context)
        if (maxHeight == null) {
            IronLog.API.error(
                adSizeTools.formatMessage(
                    decrypt_string.decrypt(
                        intArrayOf(
                            28006, 35, 20, 20, 9, 20, 70, 1, 3, 18, 18, 15, 8, 1, 70, 11, 7, 30,
                            70, 5, 19, 20, 20, 3, 8, 18, 70, 9, 20, 15, 3, 8, 18, 7, 18, 15, 9, 8, 70, 4, 7, 8, 8, 3, 20, 70,
                            14, 3, 15, 1, 14, 18
                        )
                    )
                )
            )
            return null
        }

        val resolvedWidth = resolveWidth(width, context)

        // アスペクト比に基づく高さ
        var resolvedHeight = adSizeTools.getAdaptiveHeight(resolvedWidth)
        val list = getSortedSizes()
        // Example: sizes 728x90, 320x50 and 300x250, width 360, max height 600 and adaptive height
        // 60. The filter drops 728x90, and 320x50 is the first with height at most 60. With
        // AUTO_SIZE, any height passes.
        val filtered = filterSizes(list, maxHeight, resolvedWidth).firstOrNull { it.width <= resolvedWidth && (it.height <= resolvedHeight || resolvedHeight == AUTO_SIZE) }
        val closestMatch = filtered?.apply {
            // The height never drops below the adaptive value; with AUTO_SIZE (-1), it becomes the
            // match's height. The example above gives max(60, 50) = 60, so the result is 360x60.
            resolvedHeight = Math.max(resolvedHeight, height)
        } ?: run {
            // With no fit, the height comes from the first entry of the unfiltered list, which is
            // the widest and then tallest size.
            resolvedHeight = list.first().height
            LevelPlayAdSize.createCustomSize(resolvedWidth, resolvedHeight)
        }

        IronLog.INTERNAL.info(
            adSizeTools.formatMessage(
                "${decrypt_string.decrypt(intArrayOf(47735, 54, 19, 22, 7, 3, 30, 1, 18, 77, 87))}${resolvedWidth}x${resolvedHeight}${
                    decrypt_string.decrypt(intArrayOf(34792, 200, 174, 137, 132, 132, 138, 137, 139, 131, 210, 200))
                }$closestMatch"
            )
        )
        // The result carries the resolved width and height together with the closest match.
        return LevelPlayAdSize(
            resolvedWidth,
            resolvedHeight,
            decrypt_string.decrypt(intArrayOf(51405, 142, 152, 158, 153, 130, 128)),
            true,
            closestMatch
        )
    }

    companion object {
        /**
         * Sentinel adaptive height meaning that any size height is acceptable during matching.
         */
        private const val AUTO_SIZE = -1
    }
}
