/*
 * Wraps TimeoutTimer behind a start/cancel interface, so callers pass a TimerCallback and not a
 * TimeoutListener. DefaultTimerFactory creates a new engine for each timer it builds.
 */
package com.valnezo

interface CountdownTimer2 {
    interface TimerFactory {
        fun createTimer(timerConfig: TimerConfig): CountdownTimer2
    }

    class TimerConfig {
        var durationMillis: Long = 0
        var remainingMillis: Long = 0
    }

    fun start(callback: TimerCallback)
    fun cancel()

    interface TimerCallback {
        fun onFinished()
    }

    class DefaultTimerFactory: TimerFactory {
        override fun createTimer(timerConfig: TimerConfig): CountdownTimer2 {
            // Only remainingMillis reaches the engine: a config with durationMillis 5000 and
            // remainingMillis 2000 yields a timer built from 2000.
            return CountdownTimerImpl(TimeoutTimer(timerConfig.remainingMillis))
        }
    }

    class CountdownTimerImpl(private val engine: TimeoutTimer) : CountdownTimer2 {
        override fun start(callback: TimerCallback) {
            // Starting registers the adapted callback on the engine, then starts its countdown.
            engine.setTimeoutListener(TimerCallbackAdapter(callback))
            engine.restart()
        }

        /**
         * Forwards the engine's onTimeout to the caller's onFinished.
         */
        class TimerCallbackAdapter(val callback: TimerCallback) : TimeoutTimer.TimeoutListener {
            override fun onTimeout() {
                callback.onFinished()
            }
        }
        override fun cancel() {
            // Cancelling delegates to the engine's stop.
            engine.stop()
        }
    }
}
