package com.valnezo

/**
 * Source of a string value.
 */
interface ValueSource {
    /**
     * Returns the value.
     */
    fun value(): String
}
