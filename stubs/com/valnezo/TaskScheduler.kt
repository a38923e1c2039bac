// Stand-in for the mediation SDK's core TaskScheduler.
package com.valnezo


open class TaskScheduler(val p0: Any?) {
    open fun schedule(p0: Any?, p1: Any?): Any? = null
}
