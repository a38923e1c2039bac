// Stand-in for the mediation SDK's core FullscreenListener.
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

interface FullscreenListener {
    fun loadAd(): Unit {}
    fun onActivity(activity: Activity): Unit {}
    fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo): Unit {}
    fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError): Unit {}
    fun onLoaded(adUnit: AdUnit2): Unit {}
    fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo): Unit {}
    fun onShowFailed(adUnit: AdUnit2, error: IronSourceError): Unit {}
    fun onShown(adUnit: AdUnit2): Unit {}
}
