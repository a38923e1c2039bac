package com.valnezo

/**
 * Calls the timeout listener when the timer runs out.
 */
open class TimeoutTimer(duration: Long) :
    CountdownTimer<TimeoutTimer.TimeoutListener>(duration) {

    /**
     * Pass null to detach the listener; onTimeout then does nothing.
     */
    fun setTimeoutListener(timeoutListener: TimeoutListener?) {
        super.setListener(timeoutListener)
    }

    override fun onTimeout() {
        listener?.onTimeout()
    }

    /**
     * Calls the base start(); whether a running countdown is reset depends on CountdownTimer.
     */
    fun restart() {
        super.start()
    }

    interface TimeoutListener {
        fun onTimeout()
    }
}
