package com.valnezo

import com.valnezo.mediationsdk.IronSource

/**
 * Listener which will be notified when API callback is called
 */
interface ApiCallbackListener {
    /**
     * This callback will be called when API callback is called
     *
     * @param callbackName name of API callback
     * @param adUnit       Ad Unit type
     * @param args         One or more arguments of the callback
     */
    fun onCallback(callbackName: String, adUnit: IronSource.AD_UNIT, args: List<Any>)
}
