// Stand-in for the mediation SDK's core ad unit event reporters: every report is logged.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronLog

open class AdUnitEventReporters(private val tag: String) {
    private fun report(event: String, args: Array<out Any?>) {
        IronLog.INTERNAL.verbose("$tag $event ${args.joinToString()}")
    }

    inner class AdUnitEvents {
        fun instanceLoaded(vararg args: Any?) = report("instanceLoaded", args)
        fun showRequested(vararg args: Any?) = report("showRequested", args)
        fun showFailed(vararg args: Any?) = report("showFailed", args)
        fun showSucceeded(vararg args: Any?) = report("showSucceeded", args)
        fun placementCapped(vararg args: Any?) = report("placementCapped", args)
        fun clicked(vararg args: Any?) = report("clicked", args)
        fun opened(vararg args: Any?) = report("opened", args)
        fun closed(vararg args: Any?) = report("closed", args)
    }

    inner class LoadEvents {
        fun loadStarted(vararg args: Any?) = report("loadStarted", args)
        fun loadSucceeded(vararg args: Any?) = report("loadSucceeded", args)
        fun loadFailed(vararg args: Any?) = report("loadFailed", args)
        fun reportSuccess(vararg args: Any?) = report("loadSuccess", args)
        fun reportFailure(vararg args: Any?) = report("loadFailure", args)
        fun reportDestroy(vararg args: Any?) = report("destroy", args)
    }

    inner class AdEvents {
        fun onLoaded(vararg args: Any?) = report("adLoaded", args)
        fun onReady(vararg args: Any?) = report("adReady", args)
        fun onFailed(vararg args: Any?) = report("adFailed", args)
    }

    fun getDisplayEvents(): DisplayEvents = DisplayEvents()

    inner class DisplayEvents {
        fun reportDisplayed(vararg args: Any?) = report("displayed", args)
    }

    inner class BannerViewEvents {
        fun onViewSwitched(vararg args: Any?) = report("viewSwitched", args)
        fun onTransitionEnd(vararg args: Any?) = report("transitionEnd", args)
    }

    inner class AuctionEvents {
        fun reportAuctionStart(vararg args: Any?) = report("auctionStart", args)
        fun reportAuctionStarted(vararg args: Any?) = report("auctionStarted", args)
        fun reportAuctionRequest(vararg args: Any?) = report("auctionRequest", args)
        fun reportAuctionFailed(vararg args: Any?) = report("auctionFailed", args)
        fun reportAuctionDuration(vararg args: Any?) = report("auctionDuration", args)
        fun reportAuctionFailure(vararg args: Any?) = report("auctionFailure", args)
        fun reportBiddingSuccess(vararg args: Any?) = report("biddingSuccess", args)
        fun reportBiddingFailure(vararg args: Any?) = report("biddingFailure", args)
        fun reportBiddingTimeout(vararg args: Any?) = report("biddingTimeout", args)
        fun reportProviderEvent(vararg args: Any?) = report("providerEvent", args)
    }

    inner class TriggerEvents {
        fun triggerPaused(vararg args: Any?) = report("triggerPaused", args)
        fun triggerResumed(vararg args: Any?) = report("triggerResumed", args)
        fun timerPaused(vararg args: Any?) = report("timerPaused", args)
        fun timerResumed(vararg args: Any?) = report("timerResumed", args)
    }

    inner class MessageEvents {
        fun reportMessage(vararg args: Any?) = report("message", args)
    }

    fun adUnitEvents() = AdUnitEvents()
    fun loadEvents() = LoadEvents()
    fun adEvents() = AdEvents()
    fun bannerView() = BannerViewEvents()
    fun getAuctionEvents() = AuctionEvents()
    fun getMessageEvents() = MessageEvents()
    fun getTriggerEvents() = TriggerEvents()
    fun onLoad(vararg args: Any?) = report("load", args)
}
