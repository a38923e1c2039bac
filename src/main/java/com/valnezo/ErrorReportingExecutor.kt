package com.valnezo

import com.common.decrypt_string
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * A [ScheduledThreadPoolExecutor] that reports errors to a configurable error handler and logs them.
 *
 * This executor catches and handles exceptions that occur during task execution,
 * providing a centralized mechanism for error handling and logging.
 *
 * @param corePoolSize The number of threads to keep in the pool, even if they are idle.
 * @param errorHandler A custom handler for throwable errors that occur during task execution.
 * @param logHandler A custom handler for logging error messages.
 */
class ErrorReportingExecutor(
    corePoolSize: Int = ExecutorDefaults.corePoolSize(),
    private val errorHandler: (Throwable?) -> Unit = {},
    private val logHandler: (String) -> Unit = {}
) : ScheduledThreadPoolExecutor(corePoolSize, ExecutorThreadFactory()) {

    /**
     * Decorates the error message with the executor class name for better identification.
     *
     * @param msg The original error message.
     * @return The decorated error message, containing the executor class name and original message.
     */
    private fun decorateMessage(msg: String): String {
        return ErrorReportingExecutor::class.java.name + decrypt_string.decrypt(intArrayOf(10555, 27, 105, 78, 85, 79, 82, 86, 94, 126, 67, 88, 94, 75, 79, 82, 84, 85, 27, 88, 90, 78, 92, 83, 79, 1, 27)) + msg
    }

    /**
     * Called after a task completes execution by the executor.
     *
     * This method handles both runtime exceptions and future-based exceptions:
     * - For runnables that throw an exception, it reports the exception to the error handler and logs the message.
     * - For futures, it checks for execution exceptions, cancellations, or interruptions, and reports them accordingly.
     *
     * @param runnable The task that was executed.
     * @param throwable The exception that occurred during the task execution, or `null` if no exception occurred.
     */
    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        // The base hook runs first, before any reporting.
        super.afterExecute(runnable, throwable)

        // If there's a runtime exception thrown by the task, report it
        if (throwable != null) {
            // A non-null throwable means the task itself threw. It is logged and handled, and the
            // return stops it from being reported twice.
            logHandler(decorateMessage(throwable.toString()))
            errorHandler(throwable)
            return
        }

        // Tasks from submit or schedule are wrapped in a Future that captures their exception, so
        // the throwable above stays null and get() is the only way to surface it. The isDone check
        // keeps get() from blocking.
        if (runnable is Future<*> && runnable.isDone) {
            try {
                // If the future completed, retrieve any exception that occurred
                runnable.get()
            } catch (e: CancellationException) {
                // The future was cancelled, report the cancellation exception
                ErrorReporter2.instance.reportCrash(e)
                logHandler(decorateMessage(e.toString()))
                errorHandler(e)
            } catch (e: ExecutionException) {
                // Report execution exceptions (the real exception is in e.cause)
                ErrorReporter2.instance.reportCrash(e)
                logHandler(decorateMessage(e.toString()))
                // The handler receives the underlying cause, while the log shows the wrapping
                // exception.
                errorHandler(e.cause)
            } catch (e: InterruptedException) {
                // If the thread was interrupted, report it and restore the interrupt status
                ErrorReporter2.instance.reportCrash(e)
                logHandler(decorateMessage(e.toString()))
                // Interruption is never passed to errorHandler. Restoring the flag lets the worker
                // thread still see the interrupt.
                Thread.currentThread().interrupt()
            }
        }
    }
}
