/*
 * Defines one operation for inserting an ad View into a banner using the given frame-layout
 * parameters and AdTools.
 */
package com.valnezo

import android.view.View
import android.widget.FrameLayout

interface BannerView2 {
    fun placeAdView(
        view: View,
        layoutParams: FrameLayout.LayoutParams,
        adTools: AdTools
    )
}
