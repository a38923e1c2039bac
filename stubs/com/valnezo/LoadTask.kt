// Stand-in for the mediation SDK's core LoadTask.
package com.valnezo


open class LoadTask(val adTools: AdTools, val p1: Any?, val refreshInterval: Any?, val toList: Any?) {
    open fun cancel(): Unit {}
}
