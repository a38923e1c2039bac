// Stand-in for the mediation SDK's core BannerAdUnit.
package com.valnezo

import com.qq.e.comm.plugin.adinfo.BannerConfig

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

open class BannerAdUnit(val config: BannerAdUnit.BannerConfig, val bannerAdProperties: Any?) {
    enum class AdDisplayMode { ENABLED, DISABLED }

    class BannerConfig(val displayMode: AdDisplayMode, val refreshIntervalMs: Long, val isAutoRefresh: Boolean)

    open fun isAutoRefreshEnabled(): Boolean = config.isAutoRefresh
    open fun getRefreshInterval(): Long = config.refreshIntervalMs
    open fun refreshInterval(): Long = config.refreshIntervalMs
    open fun onDestroy() {}
    open fun destroy() = onDestroy()
    open fun loadAd() {}
    open fun loadAdUnit() = loadAd()
    open fun onAdDetached(adUnitCallback: Any?): Unit {}
    open fun onPause(): Unit {}
    open fun onResume(): Unit {}
    open fun pauseRefresh() = onPause()
    open fun resumeRefresh() = onResume()
    open fun startRefresh() {}
    open fun stopRefresh() {}
    companion object {
        @JvmStatic fun create(adTools: Any?, bannerViewContainer: Any?, bannerSize: BannerConfig, bannerAdProperties: Any?, strategyListener: Any?, onLoad: Any?): BannerAdUnit =
            BannerAdUnit(bannerSize, bannerAdProperties)
    }
}
