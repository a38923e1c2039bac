/*
 * Lets callers ask whether something is available for a given Android Context.
 */
package com.valnezo

import android.content.Context

interface AvailabilityChecker {
    fun isAvailable(context: Context): Boolean
}
