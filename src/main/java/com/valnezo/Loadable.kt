/*
 * Declares a throwing load step, plus a helper that throws AdLoadException, with a lazily built
 * error, when a condition is false.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface Loadable {
    @Throws(AdLoadException::class)
    fun load()

    fun failIfNot(condition: Boolean, createError: () -> IronSourceError) {
        if (!condition) throw AdLoadException(createError.invoke())
    }
}
