/*
 * Supplies a fixed list of four provider name strings, decrypted when each instance is created and
 * kept in declared order.
 */
package com.valnezo

import com.common.decrypt_string

class ProviderNames {
    val providerNames: List<String> =
        listOf(
            decrypt_string.decrypt(intArrayOf(5007, 238, 237, 251)),
            decrypt_string.decrypt(intArrayOf(15532, 205, 217, 197, 200)),
            decrypt_string.decrypt(intArrayOf(38993, 56, 53, 55, 56)),
            decrypt_string.decrypt(intArrayOf(60235, 42, 47, 58, 20, 34, 37, 34, 63, 20, 41, 39, 36, 41)),
        )
}
