/*
 * Builds crash-reporter settings from a JSONObject using org.json opt getters, so a missing key
 * never throws. A missing flag gives false, the timeout falls back to 5000, and missing URLs give
 * optString's empty string.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class ReporterSettings(applicationCrashReporterSettings: JSONObject) {
    val enabled = applicationCrashReporterSettings.optBoolean(decrypt_string.decrypt(intArrayOf(10993, 148, 159, 144, 147, 157, 148, 149)), false)
    /**
     * Duplicate class names collapse into one set entry. It stays null when toStringList returns
     * null.
     */
    val excludedClasses = JsonListUtils
        .toStringList(applicationCrashReporterSettings.optJSONArray(decrypt_string.decrypt(intArrayOf(7961, 114, 124, 96, 106, 77, 118, 80, 119, 122, 117, 108, 125, 124))))
        ?.toHashSet()
    val fallbackUrl: String = applicationCrashReporterSettings.optString(decrypt_string.decrypt(intArrayOf(14500, 214, 193, 212, 203, 214, 208, 193, 214, 241, 246, 232)))
    val reportUrl: String = applicationCrashReporterSettings.optString(decrypt_string.decrypt(intArrayOf(24811, 153, 142, 155, 132, 153, 159, 142, 153, 160, 142, 146, 156, 132, 153, 143)))
    val catchAll = applicationCrashReporterSettings.optBoolean(decrypt_string.decrypt(intArrayOf(9848, 17, 22, 27, 20, 13, 28, 29, 57, 54, 42)), false)
    val timeoutMs = applicationCrashReporterSettings.optInt(decrypt_string.decrypt(intArrayOf(25666, 54, 43, 47, 39, 45, 55, 54)), 5000)
    val debug = applicationCrashReporterSettings.optBoolean(decrypt_string.decrypt(intArrayOf(62489, 106, 124, 109, 80, 126, 119, 118, 107, 124, 93, 124, 123, 108, 126, 126, 124, 107)), false)
}
