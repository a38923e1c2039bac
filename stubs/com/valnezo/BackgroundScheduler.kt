// Stand-in for the mediation SDK's core BackgroundScheduler: runs tasks on one background thread.
package com.valnezo

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class BackgroundScheduler(private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "background-scheduler").apply { isDaemon = true }
    }) {
    open fun postDelayed(task: Runnable, delay: Long = 0L) {
        executor.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmField val DEFAULT = BackgroundScheduler()
    }
}
