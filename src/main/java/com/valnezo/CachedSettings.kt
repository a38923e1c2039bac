/*
 * Holds a cached app key, user ID and settings text as mutable strings, exposed again through
 * read-only aliases and printed by a custom toString.
 */
package com.valnezo

import com.common.decrypt_string

data class CachedSettings(
    var cachedAppKey: String,
    var cachedUserId: String,
    var cachedSettings: String,
) {
    val appKeyValue: String get() = cachedAppKey

    val userIdValue: String get() = cachedUserId

    val settingsValue: String get() = cachedSettings

    /**
     * Replaces the generated toString by joining a fixed prefix, each field after a fixed label,
     * and a closing parenthesis. Because the fields are constructor vars, the generated equals and
     * hashCode change when they are reassigned.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(38635, 168, 138, 136, 131, 142, 143, 185, 142, 152, 155, 132, 133, 152, 142, 195, 136, 138, 136, 131, 142, 143, 170, 155, 155, 160, 142, 146, 214))).apply {
            append(cachedAppKey)
            append(decrypt_string.decrypt(intArrayOf(52335, 67, 79, 12, 14, 12, 7, 10, 11, 58, 28, 10, 29, 38, 11, 82)))
            append(cachedUserId)
            append(decrypt_string.decrypt(intArrayOf(58175, 19, 31, 92, 94, 92, 87, 90, 91, 108, 90, 75, 75, 86, 81, 88, 76, 2)))
            append(cachedSettings)
            append(')')
        }.toString()
    }
}
