package com.valnezo

/**
 * Reports shown instances to the outcome reporter together with the
 * current waterfall instances.
 */
class InstanceEventReporter(
    adTools: AdTools,
    private val outcomeReporter: AuctionListener,
    private val waterfallInstances: WaterfallInstances
) : BaseAdListener2(adTools, outcomeReporter) {

    /**
     * Load start needs no report from this listener.
     */
    override fun loadInstances() {
        // no-op
    }

    override fun loadInstance(instance: AdInstance) {
        // no-op
    }

    /**
     * The whole waterfall is sent with the shown instance so the outcome can be judged against all
     * candidates.
     */
    override fun showWinner(instance: AdInstance) {
        outcomeReporter.reportInstanceShown(waterfallInstances.instances, instance)
    }

    override fun prepareInstance(instanceToShow: AdInstance) {
        // no-op
    }
}
