// Stand-in for the mediation SDK's core AbstractAdUnitManager.
package com.valnezo

import android.text.TextUtils
import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.ads.nativead.internal.InternalNativeAdListener
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.model.Placement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.unity3d.mediation.*
import com.valnezo.mediationsdk.*
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo
import com.valnezo.mediationsdk.logger.*
import com.valnezo.mediationsdk.model.*
import java.util.*
import org.json.JSONArray
import org.json.JSONObject

open class AbstractAdUnitManager {
    open fun createAdEventHandler(): AdEventHandler? = null
    open fun createAdSmash(providerSettings: NetworkSettings, adapter: BaseAdAdapter<*,AdapterAdListener>, sessionDepth: Int, currentAuctionId: String, item: AdItem): NativeAdSmash? = null
    open fun getAdFormatName(): String? = null
    open fun getEventParams(event: AdEvent): Map<String,Any>? = null
    open fun getNativeAdSettings(providerSettings: NetworkSettings): JSONObject? = null
    open fun getProviderName(): String? = null
    open fun isBackgroundAllowed(): Boolean = false
    open fun isBiddingEnabled(): Boolean = false
    open fun onAdLoaded(smash: AdSmash<*>, adInfo: AdInfo): Unit {}
    open fun onInit(): Unit {}
    open fun onLoadFailed(error: IronSourceError): Unit {}
    open val isBackgroundAllowed: Boolean = false
    open val isBiddingEnabled: Boolean = false
    open val providerName: String? = null
}
