// Stand-in for the mediation SDK's core AdLoadCallback (the outcome of loading one ad object).
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface AdLoadCallback<T> {
    fun onAdLoaded(adObject: T)

    fun onAdLoadFailed(error: IronSourceError)
}
