/*
 * Stateless singleton function object that builds a timeout IronSourceError each time it is
 * invoked.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

object ErrorSupplier : () -> IronSourceError {
    /**
     * As a () -> IronSourceError, this object can be passed wherever an error supplier is
     * expected. Each call decodes the message from the int array and creates a new error through
     * AdErrorFactory.
     */
    override fun invoke(): IronSourceError {
        return AdErrorFactory.createTimeoutErrorWithMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    15515,
                    215,
                    244,
                    250,
                    255,
                    187,
                    239,
                    250,
                    232,
                    240,
                    187,
                    248,
                    244,
                    245,
                    253,
                    242,
                    252,
                    187,
                    242,
                    232,
                    187,
                    245,
                    238,
                    247,
                    247
                )
            )
        )
    }
}
