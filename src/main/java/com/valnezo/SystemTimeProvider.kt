/*
 * Supplies timestamps from the wall clock, read fresh on every access, in milliseconds.
 */
package com.valnezo

class SystemTimeProvider : TimestampProvider {
    override val timestamp: Long get() = System.currentTimeMillis()
}
