package com.valnezo

import android.os.Handler
import com.common.decrypt_string

class PausableTimer(
    private val handler: Handler,
    task: Runnable,
    private val timeout: Long
) : Pausable {

    private var resumedAt: Long = 0
    private var pausedAt: Long = 0
    private val task: RunnableTask = RunnableTask(task)
    private var elapsedTime: Long = 0

    /**
     * A pausedAt of zero means running; init sets it to now first so that resume() actually starts
     * the timer.
     */
    val isPaused: Boolean get() = pausedAt > 0

    /**
     * Example: timeout 5000 with 1200 elapsed gives 3800 remaining.
     */
    private val remainingTime: Long get() = timeout - elapsedTime

    init {
        pausedAt = now()
        resume()
    }

    override fun resume(): PausableTimer.TimerState {
        if (isPaused) {
            resumedAt = now()
            pausedAt = 0
            // Each resume reposts the task for only the time left, so pausing and resuming never
            // extends the total timeout.
            handler.postDelayed(task, remainingTime)
        }

        return TimerState(remainingTime, elapsedTime)
    }

    override fun pause(): PausableTimer.TimerState {
        if (!isPaused) {
            pausedAt = now()
            // Adds only the time spent running since the last resume; repeated pause calls change
            // nothing.
            elapsedTime += pausedAt - resumedAt
            // Pausing removes the pending post, so the task cannot fire while paused.
            handler.removeCallbacks(task)
        }

        return TimerState(remainingTime, elapsedTime)
    }

    private fun now(): Long = System.currentTimeMillis()

    /**
     * The timer state.
     * Holds the remaining time until the timer will expire and the time that passed.
     */
    data class TimerState(val remainingTime: Long, val timePassed: Long) {

        override fun toString(): String = decrypt_string.decrypt(intArrayOf(53190, 149, 178, 167, 178, 179, 181, 238, 180, 163, 171, 167, 175, 168, 175, 168, 161, 146, 175, 171, 163, 251)) +
                "$remainingTime" + decrypt_string.decrypt(intArrayOf(22624, 76, 64, 20, 9, 13, 5, 48, 1, 19, 19, 5, 4, 93)) +
                "$timePassed" + ")"
    }

    /**
     * Inner runnable task for running with handler postDelayed,
     * will run the runnable inside the task when run is called
     */
    private class RunnableTask(private val runnable: Runnable) : SafeRunnable() {
        override fun safeRun() = runnable.run()
    }
}
