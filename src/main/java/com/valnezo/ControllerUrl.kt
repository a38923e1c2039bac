/*
 * Wraps an optional controller URL, with value equality and a custom string form.
 */
package com.valnezo

import com.common.decrypt_string

data class ControllerUrl(
    var controllerUrl: String? = null
) {
    /**
     * Decoded prefix, then the value (a null prints as "null"), then a closing parenthesis.
     */
    override fun toString(): String {
        return decrypt_string.decrypt(intArrayOf(6438, 114, 67, 85, 82, 117, 83, 79, 82, 67, 117, 67, 82, 82, 79, 72, 65, 85, 14, 69, 73, 72, 82, 84, 73, 74, 74, 67, 84, 115, 84, 74, 27)) + "$controllerUrl" + ")"
    }

    /**
     * Hash and equality depend only on controllerUrl: null hashes to 0 and two nulls are equal;
     * the property is var, so mutating it changes the hash.
     */
    override fun hashCode(): Int {
        return this.controllerUrl?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ControllerUrl) return this.controllerUrl == other.controllerUrl
        return false
    }
}
