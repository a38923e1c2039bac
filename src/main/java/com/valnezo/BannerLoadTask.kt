/*
 * Builds the work to run for one banner load request. On success it resolves the provider
 * configuration, checks it against the requested size, and assembles a BannerAdTask. If any
 * Exception is raised while building, it returns an AdLoadFailureTask instead. Both paths share
 * the eventData made before the try block. In both cases, publisher callbacks go through a
 * BannerAdLoadListener driven by TaskExecutor.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.sdk.utils.SDKUtils
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener
import com.unity3d.ironsourceads.banner.BannerAdRequest

class BannerLoadTask(
    private val adRequest: BannerAdRequest,
    private val publisherListener: BannerAdLoaderListener,
    private val adapterConfigProvider: ProviderAdapterFactory,
    private val analyticsFactory: EventDataFactory = AdEventFactory(IronSource.AD_UNIT.BANNER),
) : AdSource {
    override fun getSource(): Startable {
        // Built outside the try so that eventData exists for both the success task and the failure
        // task.
        val instanceConfig = InstanceConfig(
            sdkVersion = SDKUtils.getSDKVersion(),
            instanceId = adRequest.instanceId,
            adFormat = IronSource.AD_UNIT.BANNER,
        )
        val eventData = analyticsFactory.toEventData(instanceConfig)
        return try {
            // The parallel-execution flag is read at call time and passed into ProviderInitTask,
            // whose result is taken with get() before any size check.
            val isParallelExecution = ConfigHolder.getInstance().parallelExecutionFlag().get()
            val providerConfig = ProviderInitTask(
                adRequest.adm,
                adRequest.providerName,
                adapterConfigProvider,
                isParallelExecution,
            ).get()
            // Runs before any ad task is created; if the validator throws, control goes to the
            // catch block and no BannerAdTask is built.
            ConfigSizeValidator(providerConfig, adRequest.size).load()
            val sdkNetworkAdapter = SdkNetworkAdapter()
            val auctionRequestTask = AuctionRequestTask(
                encryptedAuctionResponse = adRequest.adm,
                providerName = adRequest.providerName,
            )
            BannerAdTask(
                adRequest = adRequest,
                requestedSize = adRequest.size,
                auctionRequestTask = auctionRequestTask,
                providerConfig = providerConfig!!,
                sdkNetworkAdapter = sdkNetworkAdapter,
                eventData = eventData,
                loadAdListener = BannerAdLoadListener(
                    threadManager = TaskExecutor,
                    publisherListener = publisherListener,
                ),
                bannerAdViewFactory = BannerAdViewFactory(
                    analytics = eventData,
                    callbackExecutor = TaskExecutor.getExecutorPool(),
                ),
            )
        } catch (e: Exception) {
            // Every caught exception is reported before it is turned into an error value.
            ErrorReporter2.instance.reportCrash(e)
            // An AdLoadException already carries its error; any other exception gets an error
            // built from its message, with a fixed fallback text when the message is null.
            val error = when (e) {
                is AdLoadException -> e.error
                else -> AdErrorFactory.createErrorWithMessage(e.message ?: decrypt_string.decrypt(intArrayOf(24272, 133, 190, 187, 190, 191, 167, 190, 240, 181, 162, 162, 191, 162)))
            }
            // Wraps the same publisherListener as the success path, so failures reach the
            // publisher through the same callback route.
            AdLoadFailureTask(
                error = error,
                adLoadTaskListener = BannerAdLoadListener(
                    threadManager = TaskExecutor,
                    publisherListener = publisherListener,
                ),
                analytics = eventData,
            )
        }
    }
}
