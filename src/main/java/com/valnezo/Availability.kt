/*
 * Holds either a successful value of T or an IronSourceError describing the failure.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

sealed interface Availability<out T> {
    data class Success<out T>(val value: T) : Availability<T>
    data class Failure<out T>(val error: IronSourceError) : Availability<T>
}
