// Stand-in for the mediation SDK's core AdUnitBase.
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

open class AdUnitBase(val adSession: AdSession) {
    private var adUnitId = ""
    private var adUnit: AdBase? = null
    private var displayed = false

    open fun session(): AdSession = adSession
    open fun setAdUnitId(adUnitId: String) { this.adUnitId = adUnitId }
    open fun getAdUnitId(): String = adUnitId
    open fun setAdUnit(adUnit: AdBase) { this.adUnit = adUnit }
    open fun isDisplayed(): Boolean = displayed
    open fun setDisplayed(displayed: Boolean) { this.displayed = displayed }
    open fun execute(block: () -> Unit) = adSession.post(Runnable(block))
    open fun postCallback(block: () -> Unit) = adSession.postOnUiThread(Runnable(block))
    open fun onNativeAdLoadFailed(error: IronSourceError): Unit {}
    open fun prepare(): Boolean = false
}
