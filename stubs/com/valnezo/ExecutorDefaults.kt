// Stand-in for the mediation SDK's core ExecutorDefaults.
package com.valnezo


open class ExecutorDefaults {
    companion object {
        @JvmStatic fun corePoolSize(): Int = 0
    }
}
