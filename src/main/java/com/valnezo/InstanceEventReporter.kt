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
    override fun onLoadStarted() {
        // no-op
    }

    override fun onInstanceReady(instance: AdInstance) {
        // no-op
    }

    /**
     * The whole waterfall is sent with the shown instance so the outcome can be judged against all
     * candidates.
     */
    override fun onInstanceShown(instance: AdInstance) {
        outcomeReporter.reportInstanceShown(waterfallInstances.instances, instance)
    }

    override fun onInstanceOpened(instanceToShow: AdInstance) {
        // no-op
    }
}
