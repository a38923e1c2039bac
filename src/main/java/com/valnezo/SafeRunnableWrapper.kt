/*
 * Adapts a plain Runnable to SafeRunnable2 by running it from execute.
 */
package com.valnezo

class SafeRunnableWrapper(
    private val runnable: Runnable
) : SafeRunnable2() {
    override fun execute() {
        runnable.run()
    }
}
