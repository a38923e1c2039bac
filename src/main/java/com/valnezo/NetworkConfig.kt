/*
 * Wraps a JSON object and reads a fixed set of typed settings from it once, at construction,
 * taking a default for any key that is missing or cannot be read as that type. Equality, hashing
 * and the text form all rest on the wrapped object alone, not on the parsed fields. withConfig
 * builds a new instance from another object, or from the same one by default.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

/**
 * Settings read from a [JSONObject].
 */
class NetworkConfig(private val config: JSONObject) {
    /**
     * enabled, autoShow and loadOnStart default to true, so an empty object turns those on while
     * every other flag stays false.
     */
    val enabled: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(9558, 63, 37, 19, 46, 34, 51, 36, 56, 55, 58, 23, 36, 59, 19, 32, 51, 56, 34, 37, 19, 56, 55, 52, 58, 51, 50)), true)
    val placementId: String = config.optString(decrypt_string.decrypt(intArrayOf(7977, 76, 81, 93, 76, 91, 71, 72, 69, 104, 91, 68, 108, 95, 76, 71, 93, 90, 124, 91, 69)), decrypt_string.decrypt(intArrayOf(27014, 238, 242, 242, 246, 245, 188, 169, 169, 233, 171, 227, 254, 242, 168, 235, 227, 226, 239, 231, 242, 239, 233, 232, 168, 243, 232, 239, 242, 255, 181, 226, 168, 229, 233, 235, 169, 231, 227, 235, 194, 231, 242, 231)))
    val autoShow: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(2352, 67, 89, 84)), true)
    val muted: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(29251, 49, 34, 39, 53, 42, 39)), false)
    val priority: Int = config.optInt(decrypt_string.decrypt(intArrayOf(43929, 236, 248, 252, 241)), 0)
    val consent: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(26278, 213, 206, 199, 212, 195, 194, 242, 206, 212, 195, 199, 194, 246, 201, 201, 202)), false)
    val loadOnStart: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(57192, 27, 0, 9, 26, 13, 12, 60, 0, 26, 13, 9, 12, 56, 7, 7, 4, 41, 44, 56)), true)
    /**
     * priority falls back to 0 but maxRetries to -1, so an absent retry count reads as -1 rather
     * than 0.
     */
    val maxRetries: Int = config.optInt(decrypt_string.decrypt(intArrayOf(18063, 236, 226, 255, 230, 235)), -1)
    val testMode: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(3330, 99, 122, 99, 110)), false)
    val debug: Boolean = config.optBoolean(decrypt_string.decrypt(intArrayOf(48949, 69, 70, 71, 65)), false)
    /**
     * Stays null when the key is missing or does not hold an object.
     */
    val extras: JSONObject? = config.optJSONObject(decrypt_string.decrypt(intArrayOf(58599, 130, 151, 164, 136, 137, 129, 142, 128)))
    fun withConfig(config: JSONObject = this.config) = NetworkConfig(config)

    /**
     * Compares only the wrapped objects; the parsed fields are all derived from them and so are
     * not checked separately.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is NetworkConfig) false
        else config == other.config
    }
    override fun hashCode() = config.hashCode()
    /**
     * Prints a decoded prefix, the wrapped JSON object and a closing parenthesis.
     */
    override fun toString() = decrypt_string.decrypt(intArrayOf(40577, 192, 241, 241, 237, 232, 226, 224, 245, 232, 238, 239, 198, 228, 239, 228, 243, 224, 237, 210, 228, 245, 245, 232, 239, 230, 242, 169, 226, 238, 239, 231, 232, 230, 188)) + config + ')'
}
