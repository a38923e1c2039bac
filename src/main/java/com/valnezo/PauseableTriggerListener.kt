/*
 * Receives notice when a LoadTrigger is paused or resumed, with that trigger passed in.
 */
package com.valnezo

interface PauseableTriggerListener {
    fun onPaused(pauseableTrigger: LoadTrigger)
    fun onResumed(pauseableTrigger: LoadTrigger)
}
