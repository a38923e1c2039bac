// Stand-in for the mediation SDK's core CountdownTimer: calls back once the duration has passed after start.
package com.valnezo

import java.util.Timer
import java.util.TimerTask

open class CountdownTimer<L>(private val duration: Long) {
    @JvmField
    protected var listener: L? = null
    private var timer: Timer? = null

    open fun setListener(listener: L?) {
        this.listener = listener
    }

    @Synchronized
    open fun start() {
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    onTimeout()
                }
            }, duration)
        }
    }

    open fun restartTimer() {
        start()
    }

    @Synchronized
    open fun stop() {
        timer?.cancel()
        timer = null
    }

    open fun onTimeout() {
        TimerExpired()
    }

    open fun TimerExpired() {}
}
