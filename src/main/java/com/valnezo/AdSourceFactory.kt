/*
 * Builds a KeyValueStore from a Context and an AdRequestSource.
 */
package com.valnezo

import android.content.Context

interface AdSourceFactory {
    fun createAdSource(context: Context, source: AdRequestSource): KeyValueStore
}
