// Stand-in for the mediation SDK's core delayed-task scheduler.
package com.valnezo

import kotlin.time.Duration

interface Scheduler {
    interface Task {
        fun cancel()
        fun isCancelled(): Boolean
    }

    interface ScheduledTask : Task

    fun schedule(task: Runnable, delay: Duration): ScheduledTask
}
