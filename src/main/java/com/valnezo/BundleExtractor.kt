/*
 * Turns an Android Bundle into a map of string keys to nullable string values. A null bundle or a
 * null key set gives an empty map.
 */
package com.valnezo

import android.os.Bundle

import com.common.decrypt_string

object BundleExtractor {

    const val PREFIX = "ext_"

    fun extractExtras(bundle: Bundle?): Map<String, String?> {
        if (bundle == null) {
            return emptyMap()
        }
        val keys = bundle.keySet() ?: return emptyMap()

        // Iterable values are flattened into a single joined string
        return keys.associate {
            // Each key gets a decrypted prefix rather than PREFIX. A null value stays null, an
            // iterable is joined with a decrypted separator, and any other value uses toString().
            decrypt_string.decrypt(intArrayOf(18165, 144, 141, 129, 170)) + it to bundle[it].let {
                when (it) {
                    is Iterable<*> -> it.joinToString(decrypt_string.decrypt(intArrayOf(21190, 234, 230)))
                    null -> null
                    else -> it.toString()
                }
            }
        }
    }
}
