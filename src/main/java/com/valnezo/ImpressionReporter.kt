/*
 * Reports auction results to AuctionHandler and fans impression data out to publisher listeners.
 * onInstanceAuctioned reports one instance's auction and then queues impression callbacks.
 * onWaterfallComplete reports the winner and the full waterfall, once per reporter. Each listener
 * is called from a task posted through AdTools. A missing auction item is logged and reported as
 * an auction failure instead.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.AuctionHandler
import com.valnezo.mediationsdk.impressionData.ImpressionData
import com.valnezo.mediationsdk.impressionData.ImpressionDataListener
import com.valnezo.mediationsdk.logger.IronLog
import java.util.concurrent.ConcurrentHashMap

class ImpressionReporter(private val adTools: AdTools,
                         private val auctionHandler: AuctionHandler
) : AuctionListener {

    /**
     * Guards onWaterfallComplete so that only its first call reports; later calls do nothing.
     */
    private var reported = false

    override fun onInstanceAuctioned(instance: AdInstance, placementName: String,
                                     publisherDataHolder: PublisherDataHolder
    ) {
        auctionHandler.reportAuction(instance.getAdItem(), instance.getAuctionId(), instance.getSessionKey(), placementName)
        // Impressions are sent after the auction report, using the same ad item and placement
        // name.
        notifyImpressions(publisherDataHolder, instance.getAdItem(), placementName)
    }

    override fun onWaterfallComplete(
        waterfallInstances: List<AdInstance>,
        winnerInstance: AdInstance
    ) {
        if (reported.not()) {
            reported = true
            val winnerAdItem = winnerInstance.getAdItem()
            auctionHandler.reportWinner(winnerAdItem, winnerInstance.getAuctionId(), winnerInstance.getSessionKey())

            val adInstancesMap = ConcurrentHashMap<String, AdItem?>()
            val adInstanceNames: MutableList<String> = ArrayList<String>()

            // The name list keeps waterfall order and duplicates; in the map, a repeated name
            // keeps the item of the last instance with that name.
            for (ad in waterfallInstances) {
                adInstanceNames.add(ad.getInstanceName())
                adInstancesMap.put(ad.getInstanceName(), ad.getAdItem())
            }
            auctionHandler.reportWaterfall(adInstanceNames, adInstancesMap, winnerInstance.getAuctionId(), winnerInstance.getSessionKey(), winnerAdItem)
        }
    }

    private fun notifyImpressions(publisherDataHolder: PublisherDataHolder, auctionResponseItem: AdItem?, placementName: String?) {
        if (auctionResponseItem != null) {
            val impressionData = auctionResponseItem.getImpressionData(placementName)
            // Null impression data for the placement ends the call without logging or notifying.
            if (impressionData != null) {
                // The HashSet copy snapshots the listeners and drops duplicates, so each listener
                // gets one task, in no set order.
                val impressionDataSet = HashSet(publisherDataHolder.getListeners())

                for (listener in impressionDataSet) {
                    // One posted task per listener, so listeners run later rather than inside this
                    // method.
                    adTools.postTask2(object : SafeRunnable2() {
                        override fun execute() = notifyImpression(listener, impressionData)
                    })
                }
            }
        } else {
            // With no ad item, no listener is notified; the message is logged and also sent as an
            // auction failure event.
            val message = decrypt_string.decrypt(
                intArrayOf(
                    49815, 229, 242, 231, 248, 229, 227, 222, 250, 231, 229, 242,
                    228, 228, 254, 248, 249, 211, 246, 227, 246, 195, 248, 199, 226, 245, 251, 254, 228, 255, 242, 229,
                    183, 186, 183, 249, 248, 183, 246, 226, 244, 227, 254, 248, 249, 197, 242, 228, 231, 248, 249, 228,
                    242, 222, 227, 242, 250, 183, 248, 229, 183, 251, 254, 228, 227, 242, 249, 242, 229
                )
            )
            IronLog.INTERNAL.error(adTools.formatMessage(message))
            adTools.getEventReporters().getAuctionEvents().reportAuctionFailure(message)
        }
    }

    private fun notifyImpression(listener: ImpressionDataListener, data: ImpressionData) {
        // Logs the listener's class name and the data before delivering it.
        IronLog.CALLBACK.verbose(
            adTools.formatMessage(
                decrypt_string.decrypt(
                    intArrayOf(
                        8476, 115, 114, 85, 113, 108, 110, 121, 111, 111,
                        117, 115, 114, 79, 105, 127, 127, 121, 111, 111, 60
                    )
                ) + listener.javaClass.simpleName +
                    decrypt_string.decrypt(intArrayOf(37125, 63, 37)) + data
            )
        )

        listener.onImpressionSuccess(data)
    }
}
