package com.valnezo

import android.content.Context
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

/**
 * Reads and writes signals per request source. A source with no storage never throws: a read logs
 * and returns null, a write logs and drops the value.
 */
class SharedSignalsStore @JvmOverloads constructor(
    // Creates the storage for a source, defaults to MyTargetInit
    private val storageFactory: AdSourceFactory = MyTargetInit()
) : SignalsWriter, EventReporter4 {

    // Function to read a signal from a storage source using the provided parameters
    override fun readSignal(context: Context, source: AdRequestSource, key: String): String? {
        // A storage is requested from the factory on every read and write; nothing is cached here.
        val storageSource = storageFactory.createAdSource(context, source)
        // Read the value for the key when a storage exists for the source
        return if (storageSource != null) {
            storageSource.getString(key)
        } else {
            // If storage source is null, log and return null
            IronLog.INTERNAL.error(
                decrypt_string.decrypt(
                    intArrayOf(
                        65193, 250, 193, 200, 219, 204, 205, 137, 218, 221, 198, 219, 200, 206, 204, 137, 205, 198,
                        204, 218, 137, 199, 198, 221, 137, 204, 209, 192, 218, 221, 137, 207, 198, 219, 137, 218, 198,
                        220, 219, 202, 204, 147, 137
                    )
                ) + source
            )
            null
        }
    }

    // Function to save a signal to a specific storage source, based on the provided parameters
    override fun report(context: Context, source: AdRequestSource, key: String, value: String) {
        when (val storageSource = storageFactory.createAdSource(context, source)) {
            // No storage for this source: log an error
            null -> {
                // The value is lost after this log; the caller gets no error and cannot retry from
                // here.
                IronLog.INTERNAL.error(
                    decrypt_string.decrypt(
                        intArrayOf(
                            39241, 26, 33, 40, 59, 44, 45, 105, 58, 61, 38, 59, 40, 46, 44, 105, 45, 38, 44, 58, 105,
                            39, 38, 61, 105, 44, 49, 32, 58, 61, 105, 47, 38, 59, 105, 58, 38, 60, 59, 42, 44, 115, 105
                        )
                    ) + source
                )
            }

            // Otherwise store the key-value pair
            else -> {
                storageSource.putString(key, value)
            }
        }
    }
}
