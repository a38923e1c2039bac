package com.valnezo

// Holds the test suite load-ad config that was last set.
class LoadAdConfigHolder :
        TestSuiteLoader,
        TestSuiteLoader.LoadCallback {
    private var testSuiteConfig: TestSuiteConfig? = null

    /**
     * A null config replaces any earlier one, so getConfig then returns null.
     */
    override fun onConfigLoaded(testSuiteLoadAdConfig: TestSuiteConfig?) {
        testSuiteConfig = testSuiteLoadAdConfig
    }

    override fun getConfig(): TestSuiteConfig? {
        return testSuiteConfig
    }
}
