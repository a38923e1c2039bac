/*
 * HandlerThread that posts and cancels Runnables on its own looper; initHandler needs the thread
 * started, and until it runs, handler stays null and every post or removal does nothing.
 */
package com.valnezo

import android.os.Handler
import android.os.HandlerThread

class BackgroundHandlerThread(name: String) : HandlerThread(name) {

    private var handler : Handler? = null

    fun initHandler() {
        handler = Handler(looper)
    }

    fun post(runnable: Runnable) {
            postDelayed(runnable )
    }

    fun postDelayed(task: Runnable, delay: Long = 0) {
        handler?.postDelayed(task, delay)
    }

    fun removeTask(task: Runnable) {
        handler?.removeCallbacks(task)
    }
}
