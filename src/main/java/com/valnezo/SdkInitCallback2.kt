package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Both callbacks accept null arguments.
 */
interface SdkInitCallback2 {
    fun onInitSuccess(serverResponse: InitResponse?)

    fun onInitFailed(error: IronSourceError?)
}
