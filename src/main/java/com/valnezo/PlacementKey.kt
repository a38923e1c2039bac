/*
 * Builds a string key from the placement name, an underscore, then the ad format's string form.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlay

internal class PlacementKey(private val placementName: String, private val adFormat: LevelPlay.AdFormat) {
    fun getKey(): String {
        return placementName + "_" + adFormat
    }
}
