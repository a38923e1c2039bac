// Stand-in for the mediation SDK's core TestSuitePresenter.
package com.valnezo


open class TestSuitePresenter(val suiteView: TestSuiteView) {
    open fun start(): Unit {}
    open fun release(): Unit {}
}
