// Stand-in for the mediation SDK's core TestSuiteView.
package com.valnezo


open class TestSuiteView(val p0: Any?, val p1: Any?, val loadConfig: Any?, val deeplink: Any?) {
    open fun contentView(): Any? = null
    open fun rootView(): Any? = null
    open fun load(): Unit {}
    open fun destroy(): Unit {}
}
