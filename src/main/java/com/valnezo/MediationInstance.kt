/*
 * Describes one mediation instance by name and bidder flag, plus mutable state set after creation:
 * an enabled flag, a listener, a token and two extras maps.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.InstanceListener

data class MediationInstance(val name: String, val bidder: Boolean) {

    /**
     * These aliases only echo constructor values, so isBidding and isBidder always agree.
     */
    val displayName: String get() = name

    val isBidding: Boolean get() = bidder

    val isBidder: Boolean get() = bidder

    /**
     * Declared in the body, so equals, hashCode and copy ignore this and the following properties;
     * two instances with equal name and bidder compare equal whatever their listener or token.
     */
    var enabled: Boolean = false

    var listener: InstanceListener? = null

    var token: String = decrypt_string.decrypt(intArrayOf(25178))

    var bidderExtras: Map<String, Any?> = emptyMap<String, Any>()

    var extras: MutableMap<String, Any> = HashMap()

    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(26465, 32, 20, 2, 21, 8, 14, 15, 51, 4, 16, 20, 4, 18, 21, 40, 15, 18, 21, 0, 15, 2, 4, 40, 15, 7, 14, 73, 15, 0, 12, 4, 92))).apply {
            append(name)
            append(decrypt_string.decrypt(intArrayOf(62795, 103, 107, 41, 34, 47, 47, 46, 57, 118)))
            append(bidder)
            append(')')
        }.toString()
    }
}
