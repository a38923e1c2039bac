/*
 * Reports a key and value pair, tagged with a Context and an AdRequestSource.
 */
package com.valnezo

import android.content.Context

interface EventReporter4 {
    fun report(context: Context, source: AdRequestSource, key: String, value: String)
}
