// Stand-in for the mediation SDK's core AdTimer.
package com.valnezo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.unity3d.mediation.*
import com.valnezo.mediationsdk.*
import com.valnezo.mediationsdk.logger.*
import com.valnezo.mediationsdk.model.*
import java.util.*
import org.json.JSONArray
import org.json.JSONObject

interface AdTimer {
    fun getAdInstance(placementName: String, adFormat: LevelPlay.AdFormat): CapStatus? = null
    fun getCappedAd(placementName: String, adFormat: LevelPlay.AdFormat, cappingType: CappingType, cappingConfig: CappingConfig): Any? = null
    fun recordImpression(placementName: String, adFormat: LevelPlay.AdFormat): Unit {}
}
