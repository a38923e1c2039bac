// Stand-in for the mediation SDK's core AdNetworkSettings.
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

interface AdNetworkSettings {
    val isEnabled: Boolean
        get() = false
    val adapterName: String
        get() = ""
    val loadPriority: AdInstanceType
        get() = AdInstanceType(0)
    val sdkVersion: String
        get() = ""
    fun getAdapterVersion(): AdInstanceType? = null
    fun getRetryDelay(): Long = 0L
    fun getTimeoutMs(): Long = 0L
    fun isBiddingSupported(): Boolean = false
    fun isTestMode(): Boolean = false
    fun getInstanceType(): AdInstanceType = loadPriority
    fun getAdSourceName(): String = adapterName
    fun getLoadTimeout(): Long = getTimeoutMs()
    fun isOneFlow(): Boolean = false
    fun getLoadMode(): LoadMode = if (isBiddingSupported()) LoadMode.WITH_MARKUP else LoadMode.WITHOUT_MARKUP
}
