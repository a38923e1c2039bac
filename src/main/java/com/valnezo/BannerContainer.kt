/*
 * Hosts the banner ad view and swaps in each new view, either at once or with a cross-fade lasting
 * the banner refresh delay from SdkCore settings. placeAdView adds the new view, fades out and
 * removes the old one, and reports the switch and the end of the transition through adTools
 * events, each posted to the UI thread.
 */
package com.valnezo

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class BannerContainer(context: Context) : FrameLayout(context) {

    val viewBinder: BannerView2 = object : BannerView2 {
        override fun placeAdView(view: View, layoutParams: LayoutParams, adTools: AdTools) {
            // Index 0 holds the view currently shown; it is null when the container is empty.
            val previous = getChildAt(0)
            val refreshDelay = SdkCore.settings().bannerSettings().getRefreshDelay()

            // No transition: swap the views right away
            if (refreshDelay <= 0) {
                removeView(previous)
                addView(view, layoutParams)
                adTools.postOnUiThread { dismissAd(adTools, refreshDelay) }
                return
            }

            // With a positive delay the switch is reported with true before the fades start.
            adTools.postOnUiThread { showAd(adTools, refreshDelay) }

            // The new view starts invisible and is added after the old one, so it draws on top
            // while fading in.
            view.alpha = 0f
            addView(view, layoutParams)

            // The outgoing view is disabled during its fade and removed at the end; with a delay
            // of 500, both fades run 500 ms side by side.
            previous?.let { prev ->
                prev.animate()
                    .alpha(0f)
                    .setDuration(refreshDelay)
                    .withStartAction { disableView(prev) }
                    .withEndAction { restoreView(this@BannerContainer, prev, prev) }
                    .start()
            }

            view.animate()
                .alpha(1f)
                .setDuration(refreshDelay)
                .withEndAction { postAnimationEnd(adTools, refreshDelay) }
                .start()
        }

        private fun disableView(view: View) {
            view.isEnabled = false
            view.isClickable = false
        }

        // The call site passes the same view twice, so the view that is removed is also the one
        // re-enabled.
        private fun restoreView(container: BannerContainer, prev: View, view: View) {
            container.removeView(prev)
            view.isEnabled = true
            view.isClickable = true
        }

        private fun showAd(adTools: AdTools, refreshDelay: Long) {
            adTools.events().bannerView().onViewSwitched(true, refreshDelay)
        }

        // The transition-end event is posted to the UI thread.
        private fun postAnimationEnd(adTools: AdTools, refreshDelay: Long) {
            adTools.postOnUiThread { finishAnimation(adTools, refreshDelay) }
        }

        private fun finishAnimation(adTools: AdTools, refreshDelay: Long) {
            adTools.events().bannerView().onTransitionEnd(refreshDelay)
        }

        private fun dismissAd(adTools: AdTools, refreshDelay: Long) {
            adTools.events().bannerView().onViewSwitched(false, refreshDelay)
        }
    }
}
