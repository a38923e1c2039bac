// Stand-in for the mediation SDK's core AdInfoRepository.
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

interface AdInfoRepository : EventBus {
    interface Writer : EventBus.InitFactory

    fun addAdInfo(adInfo: AdLoadData): Unit {}
    fun getAdInfo(adId: String): AdLoadData? = null
    fun getAdInfos(): List<AdLoadData>? = null
    fun updateFromJson(json: JSONObject, adStatus: AdStatusKind, adId: String): Unit {}
    fun updateStatus(adStatus: AdStatusKind, adId: String): Unit {}
}
