/*
 * Declares a single callback that receives a nullable map with nullable keys and values.
 */
package com.valnezo

interface BundleCallback {
    fun onBundle(bundle: MutableMap<String?, Any?>?)
}
