/*
 * Checks, when loaded, that both an ad instance config and an ad size were given, calling
 * failIfNot with a matching error supplier for each.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.AdSize

class ConfigSizeValidator(private val taskConfig: AdInstanceConfig?, private val adSize: AdSize?) : Loadable {
    override fun load() {
        // The config is checked before the size.
        failIfNot(this.taskConfig != null, ConfigMissingError)
        failIfNot(this.adSize != null, SizeMissingError)
    }

    /**
     * Passed as a function, so the error object is only built if failIfNot invokes it.
     */
    object ConfigMissingError : () -> IronSourceError {
        override fun invoke(): IronSourceError = AdErrorFactory.createErrorWithMessage(decrypt_string.decrypt(intArrayOf(59966, 114, 81, 95, 90, 30, 74, 95, 77, 85, 30, 93, 81, 80, 88, 87, 89, 30, 87, 77, 30, 80, 75, 82, 82)))
    }

    object SizeMissingError : () -> IronSourceError {
        override fun invoke(): IronSourceError = AdErrorFactory.createDuodenaryError()
    }
}
