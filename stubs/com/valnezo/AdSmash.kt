// Stand-in for the mediation SDK's core AdSmash.
package com.valnezo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.unity3d.mediation.*
import com.valnezo.mediationsdk.*
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.valnezo.mediationsdk.logger.*
import com.valnezo.mediationsdk.model.*
import java.util.*
import org.json.JSONArray
import org.json.JSONObject

open class AdSmash<T> {
    open fun loadAd(): Unit {}
    open fun onAdLoadSuccess(adapterNativeAdData: AdapterNativeAdData, nativeAdViewBinder: AdapterNativeAdViewBinder): Unit {}
    open fun onAdOpened(): Unit {}
    open fun adData(): Any? = null
    open fun adViewBinder(): Any? = null
    open fun isLoading(): Boolean = false
    open fun isAvailable(): Boolean = false
    open fun isProcessed(): Boolean = false
    open fun getPriority(): Int = 0
    open fun getInstanceData(): AdSmash<T> = this
}
