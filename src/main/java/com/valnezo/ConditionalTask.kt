/*
 * Runs the wrapped action only while the given scheduled task is not cancelled.
 */
package com.valnezo

class ConditionalTask(
    val condition: Scheduler.ScheduledTask,
    val action: Runnable
) : SafeRunnable2() {

    override fun execute() {
        if (!condition.isCancelled()) {
            action.run()
        }
    }
}
