package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Receives the server response, or the error, of an SDK init request.
 */
interface SdkInitCallback2 {
    fun onServerResponse(serverResponse: InitResponse)

    fun onInitFailed(error: IronSourceError)
}
