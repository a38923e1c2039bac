// Stand-in for the mediation SDK's core AdViewManager: the registered ad views by id.
package com.valnezo

import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap

open class AdViewManager {
    class AdView(val presentingView: WebView?)

    private val adViews = ConcurrentHashMap<String, AdView>()

    open fun registerAdView(adId: String, adView: AdView) {
        adViews[adId] = adView
    }

    open fun findAdView(adId: String?): AdView? = adId?.let { adViews[it] }
}
