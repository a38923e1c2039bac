// Stand-in for the mediation SDK's core ReloadCallback.
package com.valnezo





import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.common.decrypt_string
import com.unity3d.mediation.*
import com.valnezo.mediationsdk.*
import com.valnezo.mediationsdk.logger.*
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.*
import java.util.*
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONArray
import org.json.JSONObject

interface ReloadCallback {
    val isReady: Boolean
        get() = false
    val loadTimeMillis: Long
        get() = 0L
    fun getElapsedTime(): Long = 0L
    fun isReloadable(): Boolean = false
    fun notifyNoFill(): Unit {}
    fun onAdDetached(adUnitInfo: AdUnitInfo): Unit {}
    fun onAdLoadFailed(error: IronSourceError?): Unit {}
    fun onAdReady(): Unit {}
    fun onCleared(): Unit {}
    fun onError(error: IronSourceError?): Unit {}
    fun onLoadFailed(error: IronSourceError): Unit {}
    fun onReloadStarted(): Unit {}
    fun onReloadSucceeded(adUnitCallback: AdUnitCallback): Unit {}
    fun prepare(): Unit {}
    fun prepare(adUnitCallback: AdUnitCallback): Unit {}
    fun release(): Unit {}
    fun reset(): Unit {}
    fun setAdUnitCallback(adUnitCallback: AdUnitCallback): Unit {}
    fun show(): Unit {}
}
