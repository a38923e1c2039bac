/*
 * Holds a fixed list of nine adapter names, each decoded from an integer array.
 */
package com.valnezo

import com.common.decrypt_string

class AdapterNames {
    /**
     * Decoded at construction in declaration order, so every new AdapterNames decodes all nine
     * strings again.
     */
    val adapterNames = listOf(
        decrypt_string.decrypt(intArrayOf(29561, 21, 24, 13)),
        decrypt_string.decrypt(intArrayOf(24425, 25, 5, 8, 29, 15, 6, 27, 4)),
        decrypt_string.decrypt(intArrayOf(20994, 99, 113, 103, 110)),
        decrypt_string.decrypt(intArrayOf(59271, 224, 230, 238, 227)),
        decrypt_string.decrypt(intArrayOf(16039, 203, 201, 196, 207, 213)),
        decrypt_string.decrypt(intArrayOf(54702, 194, 205, 192, 218, 220, 215)),
        decrypt_string.decrypt(intArrayOf(13754, 215, 223, 215)),
        decrypt_string.decrypt(intArrayOf(12609, 44, 21, 41, 51, 36, 50, 41, 46, 45, 37)),
        decrypt_string.decrypt(intArrayOf(61118, 209, 205, 255, 204, 221, 214))
    )
}
