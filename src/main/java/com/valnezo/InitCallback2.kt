/*
 * Callback that receives either the loaded SDK init response or an InitError.
 */
package com.valnezo

interface InitCallback2 {
    fun onConfigLoaded(sdkConfig: SdkInitResponse)
    fun onConfigError(error: InitError)

}
