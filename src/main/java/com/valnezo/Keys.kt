/*
 * Holds one shared string constant for use as a lookup key.
 */
package com.valnezo

object Keys {
    /**
     * A compile-time constant, so its value is inlined at each use.
     */
    const val DATA_KEY = "data"
}
