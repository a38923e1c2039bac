/*
 * Holds one ad network instance: a fixed identity (name and bidder flag) plus mutable runtime
 * fields that callers fill in after construction. Only name and bidder are constructor properties,
 * so they alone drive data-class equality, hashing and copy.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.InstanceListener

/**
 * Runtime state for an ad network instance.
 */
data class AdInstance4(
    val name: String,
    val bidder: Boolean,
) {
    var placement: String = decrypt_string.decrypt(intArrayOf(35610,))
    var ready: Boolean = false
    var serverData: Map<String, Any> = emptyMap()
    var extras: MutableMap<String, Any> = HashMap()
    var listener: InstanceListener? = null

    /**
     * Replaces the generated data-class toString so that only name and bidder are printed.
     * Placement, readiness, server data, extras and the listener never appear.
     */
    override fun toString(): String = StringBuilder(decrypt_string.decrypt(intArrayOf(21307, 122, 78, 88, 79, 82, 84, 85, 114, 85, 72, 79, 90, 85, 88, 94, 114, 85, 93, 84, 19, 85, 90, 86, 94, 6, )))
        .append(name)
        .append(decrypt_string.decrypt(intArrayOf(45915, 119, 123, 57, 50, 63, 63, 62, 41, 102, ))).append(bidder).append(')')
        .toString()
}
