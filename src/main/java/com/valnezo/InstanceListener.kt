/*
 * Callbacks for the result of loading one ad instance; the error passed on failure may be null.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface InstanceListener {
    fun onInstanceLoaded(instance: AdInstance)

    fun onInstanceLoadFailed(error: IronSourceError?, instance: AdInstance)
}
