/*
 * Holds the string keys for crash-reporter settings, such as enabled, timeout and keysToInclude,
 * plus a default timeout constant of 5000 ms.
 */
package com.valnezo

object CrashReporterConfig {
    const val ENABLED_KEY: String = "enabled"
    const val KEYS_TO_INCLUDE_KEY: String = "keysToInclude"
    const val REPORTER_URL_KEY: String = "reporterURL"
    const val REPORTER_KEYWORD_KEY: String = "reporterKeyword"
    const val INCLUDE_ANR_KEY: String = "includeANR"
    const val TIMEOUT_KEY: String = "timeout"
    const val SET_IGNORE_DEBUGGER_KEY: String = "setIgnoreDebugger"
    const val DEFAULT_TIMEOUT_MS: Int = 5000
}
