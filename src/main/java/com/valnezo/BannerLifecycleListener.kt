/*
 * Callback for a banner's outcome: ready, or failed with an IronSourceError.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface BannerLifecycleListener {

    fun onReady()

    fun onFailed(error: IronSourceError)
}
