/*
 * Holds one nullable listener of any type and adds two helpers around it. One posts work to the UI
 * thread only when a condition holds, and the other writes a callback log line that joins a
 * message and an instance id.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.logger.IronLog

interface AdListenerSetter<T> {
    fun setListener(listener: T)

    open class AdListenerHolder<ListenerType> : AdListenerSetter<ListenerType> {
        private var listener: ListenerType? = null

        // Returns null until setListener or replaceListener has been called.
        fun getListener(): ListenerType? {
            return listener
        }

        override fun setListener(listener: ListenerType) {
            this.listener = listener
        }

        // When predicate is false the runnable is dropped, not queued. When it is true, the
        // runnable is wrapped in SafeRunnable2 and handed to IronSourceThreadManager for the UI
        // thread.
        fun postOnUiThread(
            runnable: Runnable,
            predicate: Boolean = true,
        ) {
            if (predicate) {
                val runnableTask =
                    object : SafeRunnable2() {
                        override fun execute() {
                            runnable.run()
                        }
                    }
                IronSourceThreadManager.postOnUiThreadTask(runnableTask)
            }
        }

        fun logCallback(instanceId: String, message: String) {
            val separator =
                decrypt_string.decrypt(
                    intArrayOf(
                        14444, 76, 5, 2, 31, 24, 13, 2, 15, 9, 37, 8, 81
                    )
                )
            // The line is the message, then a fixed separator, then the instance id, logged at
            // info level on the CALLBACK logger.
            IronLog.CALLBACK.info("$message$separator$instanceId")
        }

        fun replaceListener(listener: ListenerType) {
            this.listener = listener
        }
    }
}
