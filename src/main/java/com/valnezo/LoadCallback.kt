package com.valnezo

/**
 * Instance load callback.
 */
interface LoadCallback {

    /**
     * Invoked when the load was completed without any errors.
     *
     * @param waterfallInstances the loaded instances.
     */
    fun onSuccess(waterfallInstances: WaterfallInstances)

    /**
     * Invoked when any failure occurred.
     *
     * @param errorCode the error code.
     * @param errorReason The reason for the failure.
     */
    fun onFailure(errorCode: Int, errorReason: String)
}
