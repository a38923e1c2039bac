// Stand-in for the mediation SDK's core runnable that logs instead of throwing.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronLog

abstract class SafeRunnable : Runnable {
    abstract fun safeRun()

    override fun run() {
        try {
            safeRun()
        } catch (t: Throwable) {
            IronLog.INTERNAL.error(t.toString())
        }
    }
}
