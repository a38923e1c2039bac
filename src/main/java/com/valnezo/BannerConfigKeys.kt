/*
 * Holds the JSON key names and defaults for banner settings. These cover interval and auto-refresh
 * flags, a nested refresh config with interval, enabled and load-while-show keys, and adaptive
 * sizing limits.
 */
package com.valnezo

object BannerConfigKeys {
    const val BANNER_INTERVAL = "bannerInterval"
    const val IS_AUTO_REFRESH = "isAutoRefresh"

    const val BANNER_REFRESH_CONFIG = "bannerRefreshConfig"
    const val REFRESH_INTERVAL = "refreshInterval"
    const val ENABLED = "enabled"
    const val IS_LOAD_WHILE_SHOW = "isLoadWhileShow"
    const val MAX_SCREEN_HEIGHT_PERCENTAGE = "maxScreenHeightPercentage"
    const val ADAPTIVE_FALLBACK_SIZES = "adaptiveFallbackSizes"

    // Default refresh rate
    const val DEFAULT_INTERVAL = 25

    const val DEFAULT_SCREEN_HEIGHT_RATIO = 0.15f

    const val DEFAULT_AUTO_REFRESH = false
    const val DEFAULT_LOAD_WHILE_SHOW = true
}
