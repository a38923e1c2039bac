/*
 * Reports a single on or off state through isEnabled.
 */
package com.valnezo

interface FlagSource {
    fun isEnabled(): Boolean
}
