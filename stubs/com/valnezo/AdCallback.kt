// Stand-in for the mediation SDK's core AdCallback.
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward


interface AdCallback {
    fun onClicked(): Unit {}
    fun onClosed(): Unit {}
    fun onRewarded(reward: LevelPlayReward): Unit {}
}
