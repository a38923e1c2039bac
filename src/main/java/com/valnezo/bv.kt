package com.valnezo

import java.util.concurrent.TimeUnit

// Runs tasks on a lazily created scheduled pool.
object bv {

    /**
     * Built on first use only, so loading the object creates no threads.
     */
    private val b: ErrorReportingExecutor by lazy { ErrorReportingExecutor(16) }

    private fun a(): ErrorReportingExecutor = b

    fun a(runnable: Runnable) {
        a(runnable, 0L)
    }

    fun a(action: Runnable, delay: Long = 0L) {
        a().schedule(action, delay, TimeUnit.MILLISECONDS)
    }

}
