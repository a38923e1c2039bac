/*
 * Runs a task after a timeout whose countdown halts while any of its load triggers is paused and
 * continues once all of them are resumed. The constructor registers itself as each trigger's
 * listener. If a trigger is already paused, it starts with the timer paused and reports the
 * earliest-started paused trigger. Trigger callbacks and cancel are posted to adTools, so pausing,
 * resuming and detaching happen in order on that handler. When the timer fires, the task detaches
 * from all triggers and then runs.
 */
package com.valnezo

class PauseableTimeoutTask(
    private val adTools: AdTools,
    private val task: Runnable,
    private val timeout: Long,
    private val pauseTriggers: List<LoadTrigger> = mutableListOf()
) : PauseableTriggerListener {
    private val timer: PausableTimer

    init {
        timer = PausableTimer(adTools.handler, Runnable { onTimeout() }, timeout)
        for (trigger in pauseTriggers) {
            trigger.setListener(this)
            if (trigger.isPaused()) {
                reportPause(trigger.getKey())
            }
        }
        if (hasPausedTrigger()) { // pause initially if we already have a paused trigger
            val countDown = timer.pause()
            // The non-null assertion holds because hasPausedTrigger has just found at least one
            // paused trigger.
            val originalTrigger = pauseTriggers.filter(LoadTrigger::isPaused)
                    .minByOrNull(LoadTrigger::getStartTime)
            reportPauseCountdown(originalTrigger!!.getKey(), countDown)
        }
    }

    override fun onPaused(pauseableTrigger: LoadTrigger) {
        adTools.post(Runnable { pauseOnHandler(pauseableTrigger) })
    }

    override fun onResumed(pauseableTrigger: LoadTrigger) {
        adTools.post(Runnable { resumeOnHandler(pauseableTrigger) })
    }

    /** Pauses the timer and detaches from the pause triggers.  */
    fun cancel() {
        adTools.post(Runnable { detachAll() })
    }

    /** Runs the timed-out task.  */
    private fun onTimeout() {
        cancel() // detach from the triggers once the timer fires
        task.run()
    }

    private fun detachAll() {
        for (trigger in pauseTriggers) {
            trigger.setListener(null as PauseableTriggerListener?) // detach from this trigger
        }
        timer.pause() // pause the countdown
    }

    private fun pauseOnHandler(pauseableTrigger: LoadTrigger) {
        reportPause(pauseableTrigger.getKey())
        // Only the first paused trigger pauses the timer; if a second trigger pauses while the
        // timer is already paused, only its trigger pause is reported.
        if (hasPausedTrigger() && !timer.isPaused) {
            val countDown = timer.pause()
            reportPauseCountdown(pauseableTrigger.getKey(), countDown)
        }
    }

    private fun resumeOnHandler(pauseableTrigger: LoadTrigger) {
        reportResume(pauseableTrigger.getKey())
        // Resumes only when no trigger is still paused: with A and B paused, A resuming leaves the
        // timer paused, and B resuming restarts it.
        if (!hasPausedTrigger() && timer.isPaused) {
            val resumeCountdown = timer.resume()
            reportResumeCountdown(pauseableTrigger.getKey(), resumeCountdown)
        }
    }

    private fun hasPausedTrigger(): Boolean {
        return pauseTriggers.any(LoadTrigger::isPaused)
    }

    private fun reportPause(trigger: String?) {
        adTools.events().getTriggerEvents().triggerPaused(trigger)
    }

    private fun reportPauseCountdown(trigger: String?, countDownStatus: PausableTimer.TimerState) {
        adTools.events().getTriggerEvents().timerPaused(trigger, timeout, countDownStatus.remainingTime, countDownStatus
                .timePassed)
    }

    private fun reportResume(trigger: String?) {
        adTools.events().getTriggerEvents().triggerResumed(trigger)
    }

    private fun reportResumeCountdown(trigger: String?, countDownStatus: PausableTimer.TimerState) {
        adTools.events().getTriggerEvents().timerResumed(trigger, timeout, countDownStatus.remainingTime, countDownStatus
                .timePassed)
    }
}
