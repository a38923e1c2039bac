package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

/**
 * A null JSON object is treated as empty, so every getter falls back to Defaults; values are
 * reread from the JSON on each access.
 */
class JsonFlagsConfig(
    flagData: JSONObject?
) : LoadRequestConfig {

    // Store the flag data in a non-nullable JSONObject
    private val flagData: JSONObject = flagData ?: JSONObject()

    // Get the timeout in milliseconds by converting the value from the flag data to milliseconds
    override fun getTimeoutMillis(): Long = flagData.optInt(
            decrypt_string.decrypt(intArrayOf(45816, 140, 145, 149, 157, 151, 141, 140)),
            Defaults.DEFAULT_TIMEOUT_SECONDS
        ) * 1000L

    // Get the retry policy from the flag data, defaulting to the default format ID if not present
    override fun getRetryPolicy(): RecoveryStrategy = RecoveryStrategy.Factory.fromValue(
            flagData.optInt(
                decrypt_string.decrypt(intArrayOf(8092, 239, 232, 238, 253, 232, 249, 251, 229)),
                Defaults.defaultFormatId
            )
        )

    // Check if the flag is enabled, defaulting to the default value if not present
    override fun isEnabled(): Boolean = flagData.optBoolean(
            decrypt_string.decrypt(intArrayOf(11205, 160, 171, 164, 167, 169, 160)),
            Defaults.DEFAULT_ENABLED
        )

    // Object to hold default values for various settings
    object Defaults {
        // In seconds; timeoutMillis multiplies by 1000, so the default gives 24000 ms.
        const val DEFAULT_TIMEOUT_SECONDS = 24 // Default timeout value in seconds
        // Read once, when Defaults is first used, not on each retryPolicy access.
        val defaultFormatId = RecoveryStrategy.AdFormatDefaults.getValue() // Default format ID taken from RecoveryStrategy
        // A missing enabled flag, or a null JSON object, leaves the config disabled.
        const val DEFAULT_ENABLED = false // Default enabled state
    }
}
