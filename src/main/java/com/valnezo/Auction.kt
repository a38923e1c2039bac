/*
 * Builds the bidding setup for one ad unit when constructed and later runs it as a single timed
 * batch. Construction first wraps every provider in an AdInstancePayload keyed by provider name.
 * It then sorts each provider that passes the load config filter: bidders whose adapter is a
 * BiddingDataCollector become BiddingTasks, other bidders only produce a message event, and
 * non-bidders go to instanceLoader. runAuction posts an AuctionTask that hands auctionInstances to
 * a TaskBatchRunner with the ad unit's bidding timeout. The batch listener reposts its outcome
 * through adTools.post, where events are reported before the AuctionCallback is invoked.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.AdapterFactory
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.logger.IronSourceLogger
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager
import com.valnezo.mediationsdk.model.NetworkSettings
import java.util.concurrent.TimeUnit

class Auction(private val adTools: AdTools, private val adUnitData: AdUnitData) {
    /**
     * Property initializers run in declaration order before the init block, so this map and
     * biddingEnabled are already set when init reads them through findAdapterForInstance. With
     * associateBy, a later provider with the same name replaces an earlier one.
     */
    val adapterWrappers: Map<String, AdInstancePayload> = createAdapterWrappers()
    val instanceLoader = BiddingDataCollector2(adUnitData)
    val auctionInstances: MutableList<BiddingTask> = ArrayList()

    private val biddingEnabled = adUnitData.getAdUnitSettings().isBiddingEnabled()

    init {
        val auctionListener = createAuctionListener()
        val familyFilter = adUnitData.adProperties.loadAdConfig

        for (providerSettings in adUnitData.getProviderSettingsList()) {
            // A null loadAdConfig means no filtering, so every provider is considered.
            if (familyFilter != null && !familyFilter.matches(providerSettings, adUnitData.adProperties.adFormat)) {
                continue
            }

            val smash = adUnitData.getAdData(providerSettings)

            if (providerSettings.isBidder(adUnitData.adProperties.adFormat)) {
                // In bidding mode the adapter comes from the prebuilt wrapper map, so no new
                // instance is made. Otherwise the factory is asked for one.
                val adapter = if (biddingEnabled)
                    findAdapterForInstance(providerSettings.getProviderName())
                else
                    createAdapter(providerSettings)

                // Only adapters that can collect bidding data become tasks. A null adapter and an
                // adapter of the wrong type each get their own message text.
                if (adapter is BiddingDataCollector) {
                    val task = BiddingTask(
                        providerSettings.getInstanceType(adUnitData.adProperties.adFormat),
                        providerSettings.getProviderInstanceName(),
                        smash,
                        adapter,
                        auctionListener,
                        providerSettings
                    )
                    auctionInstances.add(task)
                } else {
                    val errorMsg = if (adapter == null) {
                        decrypt_string.decrypt(intArrayOf(53413, 213, 215, 192, 213, 196, 215, 192, 228, 208, 198, 209, 204, 202, 203, 230, 196, 203, 193, 204, 193, 196, 209, 192, 214, 133, 136, 133, 198, 202, 208, 201, 193, 133, 203, 202, 209, 133, 201, 202, 196, 193, 133, 203, 192, 209, 210, 202, 215, 206, 133, 196, 193, 196, 213, 209, 192, 215, 133)) + providerSettings.getProviderName()
                    } else {
                        decrypt_string.decrypt(intArrayOf(58834, 188, 183, 166, 165, 189, 160, 185, 242, 179, 182, 179, 162, 166, 183, 160, 242)) + providerSettings.getProviderName() + decrypt_string.decrypt(intArrayOf(4537, 153, 221, 214, 220, 202, 153, 215, 214, 205, 153, 208, 212, 201, 213, 220, 212, 220, 215, 205, 208, 215, 222, 153, 251, 208, 221, 221, 208, 215, 222, 253, 216, 205, 216, 240, 215, 205, 220, 203, 223, 216, 218, 220))
                    }
                    adTools.getEventReporters().getMessageEvents().reportMessage(errorMsg)
                }
            } else {
                // Non-bidding providers never enter the batch. Only their instance names are
                // handed to instanceLoader.
                instanceLoader.collectInstanceName(providerSettings)
            }
        }
    }

    private fun createAdapter(providerSettings: NetworkSettings?): AdapterBaseInterface? {
        val factory = AdapterFactory.getInstance()
        return factory.getAdapter(providerSettings, adUnitData.adProperties.adFormat, adUnitData.adProperties.adId)
    }

    private fun createAdapterWrappers(): Map<String, AdInstancePayload> {
        return adUnitData.getProviderSettingsList()
            .map { AdInstancePayload(adTools, adUnitData, it) }
            .associateBy({ it.providerName }, { it })
    }

    /**
     * Each value is read through a safe call, so a null provider or adapter puts null entries in
     * the map rather than throwing.
     */
    private fun buildInstanceParams(providerSettings: NetworkSettings?, adapter: AdapterBaseInterface?): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        try {
            result[decrypt_string.decrypt(intArrayOf(46487, 231, 229, 248, 225, 254, 243, 242, 229))] = providerSettings?.getProviderDefaultInstance()
            result[decrypt_string.decrypt(intArrayOf(58829, 189, 191, 162, 187, 164, 169, 168, 191, 140, 169, 172, 189, 185, 168, 191, 155, 168, 191, 190, 164, 162, 163))] = adapter?.getAdapterVersion()
            result[decrypt_string.decrypt(intArrayOf(16973, 61, 63, 34, 59, 36, 41, 40, 63, 30, 9, 6, 27, 40, 63, 62, 36, 34, 35))] = adapter?.getNetworkSDKVersion()
            result[decrypt_string.decrypt(intArrayOf(35694, 29, 30, 39, 10))] = providerSettings?.getSubProviderId()
            result[decrypt_string.decrypt(intArrayOf(43407, 255, 253, 224, 232, 253, 238, 226, 226, 238, 251, 230, 236))] = 1
            result[decrypt_string.decrypt(intArrayOf(14373, 76, 75, 86, 81, 68, 75, 70, 64, 113, 92, 85, 64))] = providerSettings?.getInstanceType(adUnitData.adProperties.adFormat)
        } catch (e: Exception) {
            ErrorReporter2.getInstance().reportCrash(e)
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.INTERNAL,
                decrypt_string.decrypt(intArrayOf(61273, 62, 60, 45, 9, 43, 54, 47, 48, 61, 60, 43, 28, 47, 60, 55, 45, 29, 56, 45, 56, 121)) + (providerSettings?.getProviderDefaultInstance()), e)
        }
        return result
    }

    /**
     * Resolves the adapter the same way the init block does: the wrapper's network adapter in
     * bidding mode, or a fresh factory adapter otherwise.
     */
    private fun buildInstanceParamsByName(name: String): Map<String, Any?> {
        val providerSettings = adUnitData.getProviderSettings(name)
        val adapter = if (biddingEnabled)
            findAdapterForInstance(name)?.getNetworkAdapter()
        else
            createAdapter(providerSettings)

        return buildInstanceParams(providerSettings, adapter)
    }

    /**
     * Order of reporting: the overall duration first, then one success or failure per finished
     * result, then one timeout per unfinished name, and only then the callback. The callback
     * therefore sees instanceLoader after all successful responses have been added.
     */
    private fun reportBiddingResults(elapsed: Long, results: List<BiddingResult>, unfinished: List<String>, callback: AuctionCallback) {
        adTools.getEventReporters().getAuctionEvents().reportAuctionDuration(elapsed)

        for (result in results) {
            val instanceName = result.instanceName

            val params = buildInstanceParamsByName(instanceName)

            // A non-null biddingData counts as success. Only these results are passed to
            // instanceLoader, and failures report the result's own duration and error.
            if (result.biddingData != null) {
                instanceLoader.collectBiddingResponse(result)
                adTools.getEventReporters().getAuctionEvents().reportBiddingSuccess(params, result.duration)
            } else {
                adTools.getEventReporters().getAuctionEvents().reportBiddingFailure(params, result.duration, result.error)
            }
        }

        for (name in unfinished) {
            val params = buildInstanceParamsByName(name)
            // Timeouts report the whole auction's elapsed time, because these instances have no
            // duration of their own.
            adTools.getEventReporters().getAuctionEvents().reportBiddingTimeout(params, elapsed)
        }

        callback.onAuctionComplete(this)
    }

    private fun findAdapterForInstance(name: String): BaseAdAdapter<*, *>? {
        return adapterWrappers[name]?.adapter
    }

    private fun createAuctionListener(): BiddingListener {
        return object : BiddingListener {
            /**
             * A provider event is reported only when an adapter resolves. A null provider in
             * bidding mode, or a provider name missing from the wrapper map, yields no event.
             */
            override fun onProviderEvent(providerSettings: NetworkSettings?) {
                var adapter: AdapterBaseInterface?
                if (isBidding()) {
                    val wrapper: BaseAdAdapter<*, *>? = providerSettings?.getProviderName()?.let {
                        findAdapterForInstance(it)
                    }
                    adapter = wrapper?.getNetworkAdapter()
                } else {
                    adapter = createAdapter(providerSettings)
                }

                if (adapter != null) {
                    val params = buildInstanceParams(providerSettings, adapter)
                    adTools.getEventReporters().getAuctionEvents().reportProviderEvent(params)
                }
            }

            override fun onMessage(errorMessage: String) {
                adTools.getEventReporters().getMessageEvents().reportMessage(errorMessage)
            }
        }
    }

    /**
     * Both outcomes are reposted through adTools.post, so the reporting and the AuctionCallback
     * run from that posted runnable rather than directly inside the batch runner's callback.
     */
    private fun createBiddingCallback(callback: AuctionCallback): TaskBatchRunner.BatchListener {
        return object : TaskBatchRunner.BatchListener {
            override fun onCompleted(results: List<BiddingResult>, elapsed: Long, ids: List<String>) {
                adTools.post(Runnable {
                    reportBiddingResults(elapsed, results, ids, callback)
                })
            }

            override fun onFailure(errorMessage: String) {
                adTools.post(Runnable {
                    adTools.getEventReporters().getAuctionEvents().reportAuctionFailure(errorMessage)
                    // Inside the anonymous listener, a plain this would refer to the listener, so
                    // the Auction is named explicitly.
                    callback.onAuctionError(this@Auction, errorMessage)
                })
            }
        }
    }

    fun isBidding(): Boolean = biddingEnabled

    fun hasAuctionInstances(): Boolean = auctionInstances.isNotEmpty()

    /**
     * Each call creates a fresh TaskBatchRunner and reports the auction start before the task is
     * posted, so the start event always comes before any result or failure event.
     */
    fun runAuction(callback: AuctionCallback) {
        val biddingRunner = TaskBatchRunner()
        val biddingCallback = createBiddingCallback(callback)
        adTools.getEventReporters().getAuctionEvents().reportAuctionStart()
        adTools.postTask2(AuctionTask(biddingRunner, this, biddingCallback))
    }

    /**
     * Reflects whatever instanceLoader has gathered, both from non-bidder names at construction
     * and from successful bid responses.
     */
    fun hasLoaded(): Boolean {
        return instanceLoader.hasCollectedData
    }

    /**
     * Runnable posted by runAuction. It passes the auction's full task list to the scheduler in
     * one batch.
     */
    class AuctionTask(val scheduler: TaskBatchRunner,
                      val auction: Auction,
                      val callback: TaskBatchRunner.BatchListener)
        : SafeRunnable2() {

        override fun execute() {
            scheduler.runBatch(
                auction.auctionInstances,
                callback,
                auction.adUnitData.getBiddingTimeout(),
                TimeUnit.MILLISECONDS
            )
        }

    }

    /**
     * Exactly one of these is invoked per batch, either after all results are reported or after a
     * failure is reported.
     */
    interface AuctionCallback {
        fun onAuctionComplete(auction: Auction)
        fun onAuctionError(auction: Auction, errorMessage: String?)
    }
}
