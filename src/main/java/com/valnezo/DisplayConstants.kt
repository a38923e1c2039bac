/*
 * Declares two integer size limits in the companion object Limits.
 */
package com.valnezo

interface DisplayConstants {
    companion object Limits {
        const val MAX_SIZE_SMALL: Int = 510
        const val MAX_SIZE_LARGE: Int = 1060

    }
}
