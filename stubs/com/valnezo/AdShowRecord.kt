// Stand-in for the mediation SDK's core AdShowRecord.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdInfo


open class AdShowRecord(val adInternal: AdInternal2, private val adInfo: LevelPlayAdInfo) : LevelPlayAdCallback {
    override fun getAdInfo(): LevelPlayAdInfo = adInfo
}
