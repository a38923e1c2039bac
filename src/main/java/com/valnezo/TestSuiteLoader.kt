/*
 * Declares access to an optional test suite config and its load callback.
 */
package com.valnezo

interface TestSuiteLoader {

    fun getConfig(): TestSuiteConfig?

    interface LoadCallback {
        fun onConfigLoaded(testSuiteLoadAdConfig: TestSuiteConfig?)
    }

}
