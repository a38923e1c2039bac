/*
 * Supplies one fixed string, decoded from an int array on every getValue call.
 */
package com.valnezo

import com.common.decrypt_string

class NameProvider {
    fun getValue() = decrypt_string.decrypt(intArrayOf(26561, 237, 170, 168, 160, 166))
}
