/*
 * Base for load triggers that can be paused. setPaused stores the flag and tells the optional
 * listener, and pausing also records the time, so getStartTime reports when the last pause began.
 */
package com.valnezo

abstract class LoadTrigger(isPaused: Boolean = false) {

    private var listener: PauseableTriggerListener? = null
    private var _isPaused: Boolean = isPaused
    /**
     * Stays 0 until the first pause.
     */
    private var startTime: Long = 0

    fun getListener(): PauseableTriggerListener? {
        return listener
    }

    fun setListener(pauseableTriggerListener: PauseableTriggerListener?) {
        listener = pauseableTriggerListener
    }

    fun setPaused(paused: Boolean) {
        _isPaused = paused
        if (paused) {
            startTime = System.currentTimeMillis()
            listener?.onPaused(this)
        } else {
            listener?.onResumed(this)
        }
    }

    abstract fun getKey(): String?
    fun getStartTime(): Long {
        return startTime
    }

    fun isPaused(): Boolean {
        return _isPaused
    }

}
