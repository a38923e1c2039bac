/*
 * Runs SDK initialization on a background thread and reports the result to an InitCallback2. Both
 * entry points send an init event and go through initInternal. initInternal settles the user id,
 * calls SdkManager.init with this object as its callback, and then either ends early on certain
 * error codes or hands off to SdkInitializer.init through a ListenerWrapper. Server responses and
 * init failures from SdkManager are queued with postTask and passed on to SdkInitializer. A loaded
 * config is applied before the listener is told of success or failure on the UI thread.
 */
package com.valnezo


import android.content.Context

import com.common.decrypt_string
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.logger.IronSourceError

object SdkInitializer2 : SdkInitCallback2 {
    private val executor = SdkFacade()

    fun init(context: Context, request: InitRequest, listener: InitCallback2) {
        executor.postOnBackgroundThread { initMediated(context, request, listener) }
    }

    private fun initMediated(context: Context, request: InitRequest, listener: InitCallback2) {
        val state = RequestState()
        state.sendInitEvent(InitEvent.INIT)
        initInternal(context, request, listener, false)
    }

    fun initDemandOnlyAsync(context: Context, request: InitRequest, listener: InitCallback2) {
        executor.postOnBackgroundThread { initDemandOnly(context, request, listener) }
    }

    /**
     * The demand-only path first sets up demand-only ad units and replaces the request's legacy
     * formats with the returned list, so initInternal works with that list rather than the
     * caller's.
     */
    private fun initDemandOnly(context: Context, request: InitRequest, listener: InitCallback2) {
        val manager = SdkManager.getInstance()
        val adapters = manager.initDemandOnlyAdUnits(context, request.appKey, false, *request.legacyAdFormats.toTypedArray())
        request.setLegacyAdFormats(adapters.toList())

        val state = RequestState()
        state.sendInitEvent(InitEvent.DEMAND_ONLY_INIT)

        initInternal(context, request, listener, true)
    }

    private fun initInternal(context: Context, initRequest: InitRequest, listener: InitCallback2, isDemandOnly: Boolean) {
        var initRequest = initRequest
        // With a non-empty user id, that id is set on SdkManager. Otherwise a new InitRequest is
        // built using SdkManager's current user id and a copy of the formats.
        if (!initRequest.userId.isNullOrEmpty()) {
            val manager = SdkManager.getInstance()
            manager.setUserId(initRequest.userId)
        } else {
            val appKey = initRequest.appKey
            val userId = SdkManager.getInstance().getUserId()
            val adUnits = initRequest.legacyAdFormats.toMutableList()
            initRequest = InitRequest(appKey, userId, adUnits)
        }

        val manager = SdkManager.getInstance()
        val error = manager.init(context, initRequest.appKey, isDemandOnly, null, this, *initRequest.legacyAdFormats.toTypedArray())

        // Error 2020 is treated like success and continues to SdkInitializer.init. Error 2040 with
        // a stored response finishes through notifyConfig, but without a stored response it falls
        // through to the failure callback. Error 2030 only calls SdkInitializer.onStart and leaves
        // the listener uncalled here.
        if (error != null && error.errorCode != 2020) {
            if (error.errorCode == 2040) {
                // Reuse the server response the SDK already holds
                val config = SdkManager.getInstance().getServerResponse()
                if (config != null) {
                    notifyConfig(SdkInitResponse(InitResponseWrapper(config)), listener)
                    return
                }
            } else if (error.errorCode == 2030) {
                SdkInitializer.onStart()
                return
            }
            executor.postOnUiThreadDefault { notifyFailure(listener, error) }
            return
        }

        SdkInitializer.init(context, initRequest, ListenerWrapper(listener))
    }

    /**
     * These callbacks come from SdkManager; postTask queues the work instead of running it on the
     * calling thread.
     */
    override fun onServerResponse(serverResponse: InitResponse) {
        executor.postTask { handleServerResponse(serverResponse) }
    }

    private fun handleServerResponse(serverResponse: InitResponse) {
        val response = InitResponseWrapper(serverResponse)
        SdkInitializer.onServerResponse(response)
    }

    override fun onInitFailed(error: IronSourceError) {
        executor.postTask { reportInitError(error) }
    }

    private fun reportInitError(error: IronSourceError) {
        SdkInitializer.onInitError(InitError(error))
    }

    private fun notifySuccess(listener: InitCallback2, response: SdkInitResponse) {
        listener.onConfigLoaded(response)
    }

    private fun notifyFailure(listener: InitCallback2, error: IronSourceError) {
        listener.onConfigError(InitError(error))
    }

    /**
     * This is used when applying a configuration fails, and it reports code 2050 with a fixed
     * message instead of the SDK's error.
     */
    private fun notifyInitTimeout(listener: InitCallback2) {
        listener.onConfigError(
            InitError(
                2050,
                decrypt_string.decrypt(intArrayOf(46825, 168, 135, 201, 156, 135, 130, 135, 134, 158, 135, 201, 140,
                    155, 155, 134, 155, 201, 129, 136, 154, 201, 134, 138, 138, 156, 155, 155, 140, 141))
            )
        )
    }

    private fun notifyConfig(sdkConfig: SdkInitResponse, listener: InitCallback2) {
        // The result of applyConfiguration decides whether the listener gets a config or an error,
        // and either way it is told on the UI thread.
        val success = SdkManager.getInstance().applyConfiguration(false, sdkConfig.configuration())
        if (!success) {
            executor.postOnUiThreadDefault { notifyInitTimeout(listener) }
        } else {
            executor.postOnUiThreadDefault { notifySuccess(listener, sdkConfig) }
        }
    }

    /**
     * A loaded config is routed through notifyConfig, so it is applied before the listener hears
     * of it. Errors go straight to the listener on the UI thread.
     */
    class ListenerWrapper(val listener: InitCallback2) : InitCallback2 {
        override fun onConfigLoaded(sdkConfig: SdkInitResponse) {
            executor.postTask { notifyConfig(sdkConfig, listener) }
        }

        override fun onConfigError(error: InitError) {
            executor.postOnUiThreadDefault { reportInitError(listener, error) }
        }

        private fun reportInitError(listener: InitCallback2, error: InitError) {
            listener.onConfigError(error)
        }
    }
}
