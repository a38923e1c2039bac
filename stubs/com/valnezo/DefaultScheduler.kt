// Stand-in for the mediation SDK's core scheduler backed by a scheduled executor.
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

open class DefaultScheduler(executor: Any? = null) : Scheduler {
    private val executor: ScheduledExecutorService =
        executor as? ScheduledExecutorService ?: Executors.newSingleThreadScheduledExecutor()

    override fun schedule(task: Runnable, delay: Duration): Scheduler.ScheduledTask {
        val future = executor.schedule(task, delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        return object : Scheduler.ScheduledTask {
            override fun cancel() {
                future.cancel(false)
            }

            override fun isCancelled(): Boolean = future.isCancelled
        }
    }
}
