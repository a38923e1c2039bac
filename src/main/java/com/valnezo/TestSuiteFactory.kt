/*
 * Creates a new TestSuite on every call through a static companion method.
 */
package com.valnezo

class TestSuiteFactory {

    companion object {

        @JvmStatic
        fun createTestSuite(): TestSuite = TestSuite()

    }
}
