/*
 * Builds the object that runs one rewarded-ad load from a publisher request. It first creates
 * analytics event data for the instance, then fetches config, prepares the provider and loads it.
 * On success it assembles a RewardedAdInstance. Any exception is reported and turned into a
 * RewardedLoadTask that carries the error. Both results use a new RewardedAdLoader around the
 * publisher listener.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.sdk.utils.SDKUtils
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest

class RewardedAdCreator(request: RewardedAdRequest, listener: RewardedAdLoaderListener, adapterConfigProvider: ProviderAdapterFactory, analyticsFactory: EventDataFactory = AdEventFactory(IronSource.AD_UNIT.REWARDED_VIDEO)) : AdSource {

    /**
     * Only the analytics setup sits outside the try block, so exceptions there propagate to the
     * caller while everything later is caught.
     */
    @Throws(Exception::class)
    override fun getSource(): Startable {
        val request = this.adRequest
        val listener = this.publisherListener
        val configFlag = this.adapterConfigProvider
        val adInstanceConfig = InstanceConfig(
            sdkVersion = SDKUtils.getSDKVersion(),
            instanceId = request.instanceId,
            adFormat = IronSource.AD_UNIT.REWARDED_VIDEO
        )
        val adEventData = this.analyticsFactory.toEventData(adInstanceConfig)
        
        try {
            // Each .get() and load() below may throw; an AdLoadException keeps its own error in
            // the catch block.
            val config = ConfigHolder.getInstance().getFlag().get()
            val provider = ProviderInitTask(request.adm, request.providerName, configFlag, config).get()
            LoadTaskRunnable(provider).load()
            
            val adapterManager = SdkNetworkAdapter()
            val auctionTask = AuctionRequestTask(request.adm, request.providerName)
            
            return RewardedAdInstance(
                adRequest = request,
                adInstanceConfig = provider!!,
                adLoader = RewardedAdLoader(threadManager = TaskExecutor, publisherListener = listener),
                auctionRequestTask = auctionTask,
                adapterManager = adapterManager,
                adEventData = adEventData,
                adEventController = AdMetricsReporter(eventFactory = adEventData, executorPool = TaskExecutor.getExecutorPool())
            )
        } catch (e: Exception) {
            ErrorReporter2.instance.reportCrash(e)
            // Non-AdLoadException failures become a timeout error using the exception message, or
            // a fixed default text when the message is null.
            val error = if (e is AdLoadException) e.error else AdErrorFactory.createTimeoutErrorWithMessage(e.message ?: decrypt_string.decrypt(intArrayOf(12184, 205, 246, 243, 246, 247, 239, 246, 184, 253, 234, 234, 247, 234)))
            
            return RewardedLoadTask(
                adRequest = request,
                adLoadTaskListener = RewardedAdLoader(threadManager = TaskExecutor, publisherListener = listener),
                analytics = adEventData,
                error = error
            )
        }
    }

    /**
     * Declared after getSource but set during construction, so they are ready before any call.
     */
    private val adRequest = request
    private val publisherListener = listener
    private val adapterConfigProvider = adapterConfigProvider
    private val analyticsFactory = analyticsFactory
}
