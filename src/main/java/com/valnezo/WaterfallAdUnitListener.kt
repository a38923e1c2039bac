/*
 * Reports waterfall outcomes to an AuctionListener, and every report passes the full waterfall
 * instance list together with the chosen instance. Which instance gets reported, and whether any
 * does, depends on the Waterfall strategy's position, cap and selection answers.
 */
package com.valnezo

open class WaterfallAdUnitListener(
    adTools: AdTools,
    private val outcomeReporter: AuctionListener,
    private val waterfallInstances: WaterfallInstances,
    private val adInstanceLoadStrategy: Waterfall
) : BaseAdListener2(adTools, outcomeReporter) {

    override fun loadInstance(instance: AdInstance) {
        var instanceToReport = instance
        // An instance that is not last is reported only once the cap has been reached, and then
        // the strategy's selected instance replaces it. If selection yields none, nothing is
        // reported. The last instance is reported as it is.
        if (!adInstanceLoadStrategy.isLastInstance(instance)) {
            if (!adInstanceLoadStrategy.hasReachedCap()) {
                return
            }
            instanceToReport = adInstanceLoadStrategy.selectInstanceToShow().instanceToShow ?: return
        }
        outcomeReporter.reportOutcome(waterfallInstances.instances, instanceToReport)
    }

    override fun showWinner(instanceToShow: AdInstance) {
        outcomeReporter.reportOutcome(waterfallInstances.instances, instanceToShow)
    }

    override fun loadInstances() {
        // Nothing is reported when the strategy currently has no instance to show.
        val winner = adInstanceLoadStrategy.selectInstanceToShow().instanceToShow
        if (winner != null) {
            outcomeReporter.reportOutcome(waterfallInstances.instances, winner)
        }
    }

    /**
     * Does nothing here. Because the class is open, subclasses may override it.
     */
    override fun prepareInstance(instance: AdInstance) {
    }

}
