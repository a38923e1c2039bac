/*
 * Callbacks for a banner shown successfully and for a banner click.
 */
package com.valnezo

interface BannerListener2 {
    fun onBannerShowSuccess()
    fun onBannerClick()
}
