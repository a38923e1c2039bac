// Stand-in for the mediation SDK's core BannerAdInstance: a banner's network instance; binding places a blank view made
// here (the network adapter stand-in gives none), at the banner's size, through the view binder.
package com.valnezo

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.valnezo.environment.ContextProvider


open class BannerAdInstance(private val adTools: AdTools, data: AdData2, payload: AdInstancePayload) : AdInstance(data, payload) {
    open fun bindView(bannerView: BannerView2) {
        val context = ContextProvider.getInstance().applicationContext
        val density = context.resources.displayMetrics.density
        val size = (data?.adUnitData?.adProperties as? BannerAd2)?.adSize
        val width = ((size?.width ?: 0) * density).toInt()
        val height = ((size?.height ?: 0) * density).toInt()
        bannerView.placeAdView(View(context), FrameLayout.LayoutParams(width, height, Gravity.CENTER), adTools)
    }
}
