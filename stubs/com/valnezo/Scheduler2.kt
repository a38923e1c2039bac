// Stand-in for the mediation SDK's core scheduler that posts its tasks through a Poster (a Handler).
package com.valnezo

import kotlin.time.Duration

class Scheduler2(private val poster: Poster) : Scheduler {
    interface Poster {
        fun postDelayed(runnable: Runnable, delay: Long)
    }

    override fun schedule(task: Runnable, delay: Duration): Scheduler.ScheduledTask {
        val scheduled = object : Scheduler.ScheduledTask {
            @Volatile
            private var cancelled = false

            override fun cancel() {
                cancelled = true
            }

            override fun isCancelled(): Boolean = cancelled
        }
        poster.postDelayed({ if (!scheduled.isCancelled()) task.run() }, delay.inWholeMilliseconds)
        return scheduled
    }
}
