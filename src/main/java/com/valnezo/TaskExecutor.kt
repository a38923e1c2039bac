/*
 * Process-wide scheduler that routes work to three handler threads, the main thread, or a lazily
 * created error-reporting thread pool. Plain posts go to the main thread, and explicit calls pick
 * the primary or secondary thread. Delayed tasks go to the pool or the third thread depending on a
 * shared switch. cancel looks in the pool queue only while that switch is on and otherwise removes
 * the task from the third thread.
 */
package com.valnezo

import android.os.Handler
import android.os.Looper
import com.common.decrypt_string
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskExecutor : ThreadExecutor {

    /**
     * The pool is created on first use through ExecutorFactory, so it is never built if only
     * handler threads are used.
     */
    private val executorLazy: Lazy<ErrorReportingExecutor> = lazy(ExecutorFactory)

    private fun getExecutor(): ErrorReportingExecutor {
        return executorLazy.value
    }

    /**
     * Each thread is started and given its handler when the object is first initialized, before
     * any post can reach it.
     */
    private val primaryThread = BackgroundHandlerThread(
        decrypt_string.decrypt(
            intArrayOf(55858, 91, 65, 83, 86, 66, 94, 83, 75, 87, 64, 31, 80, 83, 81, 89, 85, 64, 93, 71, 92, 86)
        )
    ).apply { start(); initHandler() }

    private val secondaryThread = BackgroundHandlerThread(
        decrypt_string.decrypt(
            intArrayOf(30597, 236, 246, 228, 225, 245, 233, 228, 252, 224, 247, 168, 245, 240, 231, 233, 236, 246, 237, 224, 247, 168, 230, 228, 233, 233, 231, 228, 230, 238, 246)
        )
    ).apply { start(); initHandler() }

    private val tertiaryThread = BackgroundHandlerThread(
        decrypt_string.decrypt(
            intArrayOf(31253, 124, 102, 116, 113, 101, 121, 116, 108, 112, 103, 56, 103, 112, 121, 112, 116, 102, 112)
        )
    ).apply { start(); initHandler() }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns the primary thread's looper.
     */
    val looper: Looper
        get() = primaryThread.looper

    private var useExecutor = false

    private fun isQueued(action: Runnable): Boolean {
        // The flag is checked first, so answering a cancel never creates the pool.
        return useExecutor && getExecutor().queue.contains(action)
    }

    // Delayed tasks go to the pooled executor when it is enabled, otherwise to the third handler thread.
    override fun postDelayed(action: Runnable, delay: Long) {
        if (useExecutor) {
            getExecutor().schedule(action, delay, TimeUnit.MILLISECONDS)
        } else {
            tertiaryThread.postDelayed(action, delay)
        }
    }

    /**
     * Plain posts run on the main thread with zero delay.
     */
    override fun post(action: Runnable) {
        postDelayedMain(action, 0)
    }

    fun setUseExecutor(value: Boolean) {
        useExecutor = value
    }

    fun postToPrimaryThread(runnable: Runnable) {
        postDelayedPrimary(runnable, 0)
    }

    fun postDelayedPrimary(action: Runnable, delay: Long = 0) {
        primaryThread.postDelayed(action, delay)
    }

    /**
     * Reading the pool creates it if it does not exist yet.
     */
    fun getExecutorPool(): ThreadPoolExecutor = getExecutor()

    fun postToSecondaryThread(runnable: Runnable) {
        postDelayedSecondary(runnable, 0)
    }

    fun postDelayedSecondary(action: Runnable, delay: Long = 0) {
        secondaryThread.postDelayed(action, delay)
    }

    fun postToMainThread(runnable: Runnable) {
        postDelayedMain(runnable, 0)
    }

    fun postDelayedMain(action: Runnable, delay: Long = 0) {
        mainHandler.postDelayed(action, delay)
    }

    fun cancel(action: Runnable) {
        // A task found in the pool queue is removed there and the third thread is left alone.
        // Tasks on the primary, secondary or main threads are never removed here.
        if (isQueued(action)) {
            getExecutor().remove(action)
            return
        }
        tertiaryThread.removeTask(action)
    }

    /**
     * Supplies the lazy initializer with a fresh ErrorReportingExecutor.
     */
    private object ExecutorFactory : Function0<ErrorReportingExecutor> {
        override fun invoke(): ErrorReportingExecutor {
            return ErrorReportingExecutor()
        }
    }

    fun getUseExecutor(): Boolean {
        return useExecutor
    }
}
