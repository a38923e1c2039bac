/*
 * Runs one auction per start call for an ad unit. It reports the start, creates an Auction, lets
 * it finish any preliminary instance work, then sends an AuctionRequest through a shared
 * AuctionHandler. If nothing loaded, no request is sent: the failure is reported and the listener
 * is told directly. Results come back through an AuctionCallbackAdapter, which joins them with the
 * auction's adapter wrappers.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.AuctionHandler
import com.valnezo.mediationsdk.AuctionParameters
import com.valnezo.mediationsdk.AuctionRequest
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.utils.IronSourceUtils

open class AuctionManager(private val adTools: AdTools, private val adUnitData: AdUnitData) {

    /**
     * Built once per manager from the ad unit's auction settings and the current session ID, so
     * every auction this manager starts, and the impression reporter below, share one handler.
     */
    private val session: AuctionHandler = AuctionHandler(AuctionParameters(adUnitData.getAuctionSettings(), IronSourceUtils.getSessionId()))
    private val auctionHelper = ImpressionReporter(adTools, session)

    /**
     * Fills the request from the auction's bidding data and instance names plus the ad-unit
     * properties. Test ads default to off when there is no load config. The ad unit listener, if
     * set, sees the finished request before it is returned and sent.
     */
    private fun buildRequest(auction: Auction, sessionDepth: Int): AuctionRequest {
        val request = AuctionRequest(adUnitData.adProperties.adFormat)
        request.setEncryptedResponse(IronSourceUtils.isEncryptedResponse())
        request.setBiddingInstances(auction.instanceLoader.biddingDataByInstance)
        request.setNonBiddingInstances(auction.instanceLoader.instanceNames)
        request.setAdUnitInstance(adTools.adUnitInstance)
        request.setSessionDepth(sessionDepth)
        request.setSegment(adTools.getSegment())
        request.setTestAdsEnabled(adUnitData.adProperties.loadAdConfig?.isTestAdsEnabled() ?: false)
        request.setLoadContext(adUnitData.adProperties.loadContext)
        adTools.adUnitListener?.onRequest(request)
        return request
    }

    private fun getSessionInfo(): String {
        return adTools.formatMessage(null)
    }

    private fun formatLog(message: String): String {
        return adTools.formatMessage(message)
    }

    /**
     * Auctions without auction instances go straight to the request. Otherwise the auction's own
     * step runs first, and both its completion and its error lead on to runAuction, so an error
     * there does not stop the request.
     */
    private fun startAuction(auction: Auction, listener: AuctionCompletionListener) {
        if (!auction.hasAuctionInstances()) {
            runAuction(auction, listener)
        } else {
            auction.runAuction(object : Auction.AuctionCallback {
                override fun onAuctionComplete(auction: Auction) {
                    runAuction(auction, listener)
                }

                override fun onAuctionError(auction: Auction, error: String?) {
                    runAuction(auction, listener)
                }
            })
        }
    }

    private fun runAuction(auction: Auction, listener: AuctionCompletionListener) {
        IronLog.INTERNAL.verbose(formatLog("${decrypt_string.decrypt(intArrayOf(41568, 1, 21, 3, 20, 9, 15, 14, 64, 23, 1, 20, 5, 18, 6, 1, 12, 12, 51, 20, 18, 9, 14, 7, 64, 93, 64))}${auction.instanceLoader.instanceLog}"))
        // With nothing loaded, the failure is reported with code 1005 and the listener gets a
        // format-specific code from PlacementHelper; the method then returns without sending a
        // request.
        if (!auction.hasLoaded()) {
            IronLog.INTERNAL.verbose(formatLog(decrypt_string.decrypt(intArrayOf(23172, 229, 241, 231, 240, 237, 235, 234, 164, 226, 229, 237, 232, 225, 224, 164, 169, 164, 234, 235, 164, 231, 229, 234, 224, 237, 224, 229, 240, 225, 247))))
            adTools.getEventReporters().getAuctionEvents()
                .reportAuctionFailed(
                    1005,
                    decrypt_string.decrypt(
                        intArrayOf(
                            12874, 4, 37, 106, 41, 43, 36, 46, 35, 46, 43, 62, 47, 57, 106, 43, 60, 43, 35, 38, 43, 40, 38, 47, 106, 44, 37, 56, 106, 43, 63, 41, 62, 35, 37, 36, 35, 36, 45
                        )
                    )
                )
            listener.onAuctionFailed(
                PlacementHelper.getClickCode(adUnitData.adProperties.adFormat),
                decrypt_string.decrypt(intArrayOf(51113, 199, 198, 137, 200, 223, 200, 192, 197, 200, 203, 197, 204, 137, 200, 205, 137, 221, 198, 137, 197, 198, 200, 205))
            )
            return
        }
        adTools.getEventReporters().getAuctionEvents().reportAuctionRequest(auction.instanceLoader.instanceLog.toString())
        // Session depth is taken from the server config for this ad format and placed in the
        // request.
        val requestNumber: Int = SdkCore.getInstance().getServerConfig().getSessionDepth(adUnitData.adProperties.levelPlayAdFormat)
        val callback = AuctionCallbackAdapter(listener, auction)
        session.executeAuction(ContextProvider.getInstance().getApplicationContext(), buildRequest(auction, requestNumber), callback)
    }

    open fun start(completionListener: AuctionCompletionListener) {
        IronLog.INTERNAL.verbose(getSessionInfo())
        adTools.getEventReporters().getAuctionEvents().reportAuctionStarted(adUnitData.adProperties.loadContext)
        val auction = Auction(adTools, adUnitData)
        startAuction(auction, completionListener)
    }

    fun getAuctionHelper(): ImpressionReporter = auctionHelper
}
