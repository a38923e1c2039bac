/*
 * Routes work onto a single Handler, which by default is bound to the looper of the shared
 * managers thread. Runnables that are not SafeRunnable2 are wrapped before running, so every task
 * run or posted through postNow is a SafeRunnable2. cancel removes only the exact instance that
 * was posted.
 */
package com.valnezo

import android.os.Handler
import com.valnezo.environment.thread.IronSourceThreadManager

class TaskPoster(private val handler: Handler = Handler(IronSourceThreadManager.getSharedManagersThread().looper)) {

    fun getHandler(): Handler {
        return handler
    }

    fun postDelayed(task: SafeRunnable2, delay: Long = 0) {
        handler.postDelayed(task, delay)
    }

    fun cancel(task: SafeRunnable2) {
        handler.removeCallbacks(task)
    }

    // Runs the task right away when already on the handler's thread, otherwise posts it
    fun postNow(runnable: Runnable) {
        val task = if (runnable is SafeRunnable2) runnable else RunnableWrapper(runnable)
        // Comparing thread ids chooses between running inline and posting with zero delay. An
        // inline run finishes before postNow returns.
        if (Thread.currentThread().id != handler.looper.thread.id) {
            postDelayed(task)
        } else {
            task.run()
        }
    }

    /**
     * post and execute both just forward to postNow.
     */
    fun post(callback: Runnable) {
        postNow(callback)
    }

    fun execute(runnable: Runnable) {
        postNow(runnable)
    }

    class RunnableWrapper(private val runnable: Runnable) : SafeRunnable2() {
        override fun execute() {
            runnable.run()
        }
    }
}
