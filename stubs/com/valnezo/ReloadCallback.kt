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
    // The load time; a state that names it loadTimeMillis answers that.
    fun getElapsedTime(): Long = loadTimeMillis
    // A reload state names the loaded result onReloadSucceeded; no state takes both.
    fun onAdDetached(adUnitInfo: AdUnitInfo): Unit = onReloadSucceeded(adUnitInfo)
    // The reload states name a failed load onError or onLoadFailed. onLoadFailed goes last, as it
    // may replace the state.
    fun onAdLoadFailed(error: IronSourceError?): Unit {
        onError(error)
        error?.let { onLoadFailed(it) }
    }
    fun onError(error: IronSourceError?): Unit {}
    fun onLoadFailed(error: IronSourceError): Unit {}
    fun onReloadSucceeded(adUnitCallback: AdUnitInfo): Unit {}
    fun prepare(): Unit {}
    fun release(): Unit {}
    fun reset(): Unit {}
    fun show(): Unit {}
}
