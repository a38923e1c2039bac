/*
 * Captures one ad event when it is built and exposes it as two key-value maps: a short provider
 * map and a fuller event map, with keys from decrypt_string.decrypt.
 */
package com.valnezo

import com.common.decrypt_string
import java.util.Calendar

class AdEventRecord(
    val recordType: AdFormat,
    val adProvider: AdProvider,
    val adInstanceId: String,
) {
    /**
     * Fixed once at construction in whole seconds, because integer division drops the remainder:
     * 12345 ms becomes 12.
     */
    val timestampSeconds: Long = Calendar.getInstance().timeInMillis / 1000

    val providerParams: Map<String, Any>
        get() {
            return mapOf(
                decrypt_string.decrypt(intArrayOf(4961, 0, 17)) to adProvider.providerId,
                decrypt_string.decrypt(intArrayOf(31938, 182, 177)) to timestampSeconds.toString()
            )
        }

    val eventParams: Map<String, Any>
        get() {
            return mapOf(
                decrypt_string.decrypt(intArrayOf(2739, 210, 218, 215)) to adInstanceId,
                decrypt_string.decrypt(intArrayOf(8156, 189, 172)) to adProvider.providerId,
                decrypt_string.decrypt(intArrayOf(10087, 19, 20)) to timestampSeconds.toString(),
                decrypt_string.decrypt(intArrayOf(4705, 19, 21)) to recordType.ordinal
            )
        }

}
