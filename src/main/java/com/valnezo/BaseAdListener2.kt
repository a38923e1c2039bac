/*
 * Abstract base for ad show controllers. Subclasses supply the loading, preparing and showing
 * steps, while showInstance first updates the selection flags across the instance list and then
 * delegates to showWinner. reportShow forwards show outcomes to the AuctionListener. The companion
 * chooses the concrete controller from the ad unit's load-strategy setting.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

abstract class BaseAdListener2(private val adTools: AdSession, private val outcomeReporter: AuctionListener) {

    abstract fun loadInstances()

    abstract fun loadInstance(instance: AdInstance)

    abstract fun showWinner(instanceToShow: AdInstance)

    abstract fun prepareInstance(instance: AdInstance)

    /**
     * Walks the list in order and compares by reference identity: each instance before the winner
     * is deselected and logged, the winner is selected, and the loop stops there. For example,
     * with [A, B, C] and winner B, A is set false, B is set true and C is left untouched. If the
     * winner is missing from the list, every instance is deselected and the winner is never marked
     * selected.
     */
    private fun markWinner(instanceToShow: AdInstance, instancesToReport: List<AdInstance>) {
        for (instance in instancesToReport) {
            if (instance === instanceToShow) {
                instanceToShow.setSelected(true)
                break
            }

            instance.setSelected(false)
            val message = adTools.formatMessage(instance.getName() + decrypt_string.decrypt(intArrayOf(33161, 169, 164, 169, 231, 230, 253, 169, 251, 236, 232, 237, 240, 169, 253, 230, 169, 250, 225, 230, 254)))
            IronLog.INTERNAL.verbose(message)
        }
    }

    fun reportShow(instance: AdInstance, placementName: String?, data: PublisherDataHolder) {
        outcomeReporter.reportOutcome(instance, placementName, data)
    }


    /**
     * Selection flags are set before showWinner runs, so the subclass sees the final selection
     * state.
     */
    fun showInstance(instanceToShow: AdInstance, instancesToReport: List<AdInstance>) {
        markWinner(instanceToShow, instancesToReport)
        showWinner(instanceToShow)
    }

    companion object AdShowControllerFactory {

        // Only ad units that use a load strategy get the strategy-driven controller.
        fun createController(
            adTools: AdTools,
            adUnitData: AdUnitData,
            outcomeReporter: AuctionListener,
            waterfallInstances: WaterfallInstances,
            adInstanceLoadStrategy: Waterfall
        ): BaseAdListener2 {
            return if (adUnitData.usesLoadStrategy()) {
                WaterfallAdUnitListener(adTools, outcomeReporter, waterfallInstances, adInstanceLoadStrategy)
            } else {
                InstanceEventReporter(adTools, outcomeReporter, waterfallInstances)
            }
        }
    }
}
