/*
 * Holds a fixed, read-only list of sixteen strings. Each string comes from a decrypt call that
 * runs eagerly whenever a KeyList is constructed, so every instance computes its own copy. The
 * list order is the order written, and nothing removes duplicates.
 */
package com.valnezo

import com.common.decrypt_string

class KeyList {
    val keys: List<String> = listOf(
        decrypt_string.decrypt(intArrayOf(23449, 248, 234, 240, 253)),
        decrypt_string.decrypt(intArrayOf(18255, 35, 46, 59)),
        decrypt_string.decrypt(intArrayOf(21113, 13, 26, 24)),
        decrypt_string.decrypt(intArrayOf(39285, 1, 22, 6)),
        decrypt_string.decrypt(intArrayOf(6923, 127, 104, 106, 104)),
        decrypt_string.decrypt(intArrayOf(15246, 237, 225, 224, 224, 250, 252)),
        decrypt_string.decrypt(intArrayOf(7807, 19, 17, 28, 23, 13)),
        decrypt_string.decrypt(intArrayOf(38500, 13, 0, 2, 13)),
        decrypt_string.decrypt(intArrayOf(53947, 214, 222, 214)),
        decrypt_string.decrypt(intArrayOf(59900, 157, 138, 157, 149, 144, 177, 153, 145)),
        decrypt_string.decrypt(intArrayOf(35138, 46, 45, 53, 15)),
        decrypt_string.decrypt(intArrayOf(24778, 167, 158, 162, 184, 175, 185, 162, 165, 166, 174)),
        decrypt_string.decrypt(intArrayOf(63094, 25, 5, 55, 4, 21, 30)),
        decrypt_string.decrypt(intArrayOf(15473, 16, 21, 0, 7)),
        decrypt_string.decrypt(intArrayOf(26979, 13, 6, 23, 20, 12, 17, 8, 16)),
        decrypt_string.decrypt(intArrayOf(47183, 38, 33, 34))
    )

}
