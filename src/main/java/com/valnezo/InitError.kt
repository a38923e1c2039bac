/*
 * Holds an initialization error as a code and message pair, which can be built directly or from an
 * IronSourceError, with value equality and a readable string form.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

data class InitError(val errorCode: Int, val errorMessage: String) {
    /**
     * Copies only the code and message, so errors with the same pair compare equal whichever
     * constructor built them.
     */
    constructor(error: IronSourceError) : this(
        error.errorCode,
        error.errorMessage
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitError) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 times the code plus the message hash; for example, code 2070
        // with a message hashing to 5 gives 64175.
        var result = errorCode
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return decrypt_string.decrypt(intArrayOf(34209, 242, 197, 202, 228, 211, 211, 206, 211, 137, 196, 211, 211, 206, 211, 226, 206, 197, 196, 156)) + errorCode + decrypt_string.decrypt(intArrayOf(2613, 25, 21, 80, 71, 71, 90, 71, 120, 80, 70, 70, 84, 82, 80, 8)) + errorMessage + ')'
    }

    companion object {
        const val ERROR_CODE_2070 = 2070
        const val ERROR_CODE_2080 = 2080
        const val ERROR_CODE_2090 = 2090
        const val ERROR_CODE_2100 = 2100
        const val ERROR_CODE_2110 = 2110
    }
}
