// Stand-in for the mediation SDK's core ErrorCategory.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError


open class ErrorCategory {
    companion object {
        @JvmStatic fun isRetryable(error: IronSourceError?): Boolean = false
    }
}
