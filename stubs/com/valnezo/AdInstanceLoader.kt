// Stand-in for the mediation SDK's core AdInstanceLoader.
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

open class AdInstanceLoader(val adTools2: AdTools, val adUnitData2: AdUnitData) {
    open fun getWaterfallController(): AuctionListener? = null
    open fun startFetch(adInstanceFactory: AdInstanceFactory2, waterfallFetcherListener: LoadCallback): Unit {}
    companion object {
        @JvmStatic fun create(p0: AdTools, p1: AdUnitData): Any? = null
    }
}
