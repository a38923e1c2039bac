/*
 * Callbacks for a banner ad being shown and being clicked.
 */
package com.valnezo

interface BannerAdListener {
    fun onBannerAdShown()
    fun onBannerAdClicked()
}
