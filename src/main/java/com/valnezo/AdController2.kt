/*
 * Declares the contract for a single ad object: load it with an Activity and optional JSON
 * parameters, report results through AdListener, bind it to a view holder, pass on visibility and
 * click input, then show and destroy it.
 */
package com.valnezo

import android.app.Activity

import org.json.JSONException
import org.json.JSONObject

interface AdController2 {

    interface AdListener {
        fun onAdLoaded(adData: NativeAdContent)
        fun onAdClosed()
        fun onAdReady()
        fun onAdLoadFailed(reason: String)
    }

    val listener: AdListener?

    fun loadAd(activity: Activity, loadParams: JSONObject?)

    @Throws(JSONException::class)
    fun bindView(viewHolder: AdViewHolder?)

    fun setListener(listener: AdListener?)

    fun updateVisibility(viewVisibilityParams: ViewVisibilityParams)

    fun handleClick(clickParams: JSONObject?)

    fun show()

    fun destroy()
}
