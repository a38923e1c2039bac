/*
 * Throwable that wraps an IronSourceError and takes its message. Two instances are equal when
 * their errors share code and message, and hashCode hashes those same two fields so that equal
 * instances hash alike.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError
import java.util.Objects

class IronSourceErrorException(val error: IronSourceError) : Throwable(error.errorMessage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IronSourceErrorException
        if (error.errorCode != other.error.errorCode) return false
        return error.errorMessage == other.error.errorMessage
    }

    override fun hashCode(): Int {
        return Objects.hash(error.errorCode, error.errorMessage)
    }
}
