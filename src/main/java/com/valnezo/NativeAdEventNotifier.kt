/*
 * Declares a single source of a millisecond time value for its implementers.
 */
package com.valnezo

interface NativeAdEventNotifier {
    fun getTimeMillis(): Long
}
