// Stand-in for the mediation SDK's core Scheduler.
package com.valnezo


open class Scheduler {
    open fun schedule(p0: Any?, p1: Any?): Any? = null
}
