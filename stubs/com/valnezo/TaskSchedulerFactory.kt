// Stand-in for the mediation SDK's core TaskSchedulerFactory.
package com.valnezo


open class TaskSchedulerFactory {
    companion object {
        @JvmStatic fun create(adTools: Any?): Any? = null
    }
}
