// Stand-in for the mediation SDK's core AdEvent2.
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

interface AdEvent2 {
    fun addEvents(vararg analyticsEventEntity: InstanceParam): Unit {}
    fun clearPendingEvents(): Unit {}
    fun reportEvents(code: Int, arrayList: MutableList<InstanceParam>): Unit {}
    fun addParams(providerName: SourceNameParam, adId: TextParam): Unit {}
    fun track(code: Int, entities: List<InstanceParam>): Unit {}
}
