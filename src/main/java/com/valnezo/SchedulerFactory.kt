/*
 * Adapts an Android Handler to Scheduler2.Poster by forwarding each runnable and delay to
 * handler.postDelayed.
 */
package com.valnezo

import android.os.Handler

object SchedulerFactory {
    fun createScheduler(handler: Handler): Scheduler2.Poster {
        return object : Scheduler2.Poster {
            override fun postDelayed(runnable: Runnable, delay: Long) {
                handler.postDelayed(runnable, delay)
            }
        }
    }
}
