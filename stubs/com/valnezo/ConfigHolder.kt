// Stand-in for the mediation SDK's core ConfigHolder: the SDK-wide flags, read once set.
package com.valnezo

import java.util.concurrent.atomic.AtomicBoolean

open class ConfigHolder {
    private val initFlag = AtomicBoolean(false)
    private val parallelExecution = AtomicBoolean(false)

    open fun getFlag(): AtomicBoolean = initFlag
    open fun parallelExecutionFlag(): AtomicBoolean = parallelExecution

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic fun getInstance(): ConfigHolder = instance
    }
}
