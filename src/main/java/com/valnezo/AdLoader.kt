/*
 * Forwards an instance load to the wrapped NetworkAdapter, copying the caller's string parameters
 * into a new LoadParams. Any exception from building the parameters or loading is caught. It is
 * then reported as a crash, logged with the instance's app key, and turned into a load-failure
 * callback on the instance's listener. The instance id is the adapter's name.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

/**
 * Loads ad instances through the network load API and reports load failures
 * to the instance listener.
 */
class AdLoader(
    private val networkLoadApi: NetworkAdapter
) : AdLoadCallback2 {
    object Defaults {
        const val DEFAULT_TIMEOUT_MS: Int = 1000
    }

    override fun getInstanceId(): String = networkLoadApi.name

    override fun prepareLoad(adInstance: AdInstance2, loadParams: MutableMap<String, String>) {
        try {
            // The caller's entries are copied into the new LoadParams, so later changes to
            // loadParams after this call do not alter the parameters already passed.
            val adLoadParams = LoadParams().apply { params().putAll(loadParams) }
            networkLoadApi.load(adInstance, adLoadParams)
        } catch (e: Exception) {
            ErrorReporter2.getInstance().reportCrash(e)
            IronLog.ADAPTER_API.verbose(StringBuilder(decrypt_string.decrypt(intArrayOf(49280, 236, 239, 225, 228, 160, 225, 228, 160, 247, 233, 244, 232, 160, 233, 228, 229, 238, 244, 233, 230, 233, 229, 242, 186, 160, ))).append(adInstance.appKey).append(
                decrypt_string.decrypt(intArrayOf(58857, 201, 143, 136, 128, 133, 140, 141, 199, 201, 140, 155, 155, 134, 155, 211, 201, ))
            ).append(e.message).toString())

            val errorMessage = StringBuilder(decrypt_string.decrypt(intArrayOf(49212, 13, 12, 12, 12, 6, 28, 80, 83, 93, 88, 125, 88, 28, 90, 93, 85, 80, 89, 88, 6, 28, ))).append(e.message).toString()
            val listener = adInstance.listener

            // Only InterstitialListener and BannerListener get a failure callback. With any other
            // listener type, or a null listener, the error is only reported and logged.
            when (listener) {
                is InterstitialListener -> {
                    val instLister = adInstance.listener
                    (instLister as InterstitialListener).onInterstitialLoadFailed(errorMessage)
                }

                is BannerListener -> {
                    val bnrListener = adInstance.listener
                    (bnrListener as BannerListener).onBannerLoadFail(errorMessage)
                }
            }
        }
    }
}
