/*
 * Holds the short string keys shared as constants across this package.
 */
package com.valnezo

object AdKeys {
    const val AID_KEY = "aid"
    const val RT_KEY = "rt"
    const val AP_KEY = "ap"
    const val TS_KEY = "ts"
}
