/*
 * Holds private timing values in milliseconds (500, 2000 and 5000) along with the bridge and
 * JavaScript callback names. They can be read only inside this object.
 */
package com.valnezo

object TestSuiteConstants {
    private const val SHORT_DELAY_MS = 500L

    // Bridge names
    private const val TEST_SUITE_BRIDGE_NAME = "TestSuiteBridge"
    private const val TEST_SUITE_JS_NAME = "TestSuiteJs"

    // JavaScript prefix and callbacks
    private const val JAVASCRIPT_PREFIX = "javascript:"
    private const val ON_DATA_READY = "onDataReady"
    private const val ON_CALLBACK_RECEIVED = "onCallbackReceived"

    private const val TIMEOUT_MS: Long = 2000

    private const val LONG_TIMEOUT_MS: Long = 5000
}
