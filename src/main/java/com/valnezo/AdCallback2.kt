/*
 * Reports ad readiness through onAdReady, or an IronSourceError through onAdError.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface AdCallback2 {

    fun onAdReady()

    fun onAdError(error: IronSourceError)
}
