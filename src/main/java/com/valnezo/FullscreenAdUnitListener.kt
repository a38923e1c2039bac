/*
 * Adds reward and close callbacks for full-screen ad units on top of error reporting.
 */
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward

interface FullscreenAdUnitListener : ErrorReporter {
    fun onRewarded(reward: LevelPlayReward)

    fun onClosed()
}
