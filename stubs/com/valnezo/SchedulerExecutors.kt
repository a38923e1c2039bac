// Stand-in for the mediation SDK's core SchedulerExecutors.
package com.valnezo


open class SchedulerExecutors {
    companion object {
        @JvmStatic fun executorFor(adTools: Any?): Any? = null
    }
}
