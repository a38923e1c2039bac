package com.valnezo

/**
 * Holds the banner layout key.
 */
class BannerLayoutKeys {
    companion object {
        /**
         * Private, so only this class can read the key.
         */
        private const val BANNER_LAYOUT_KEY: String = "bannerLayout"
    }
}
