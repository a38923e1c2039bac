// Stand-in for the mediation SDK's core AuctionListener.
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

interface AuctionListener {
    fun onInstanceAuctioned(instance: AdInstance, placementName: String, publisherDataHolder: PublisherDataHolder): Unit {}
    fun onWaterfallComplete(waterfallInstances: List<AdInstance>, winnerInstance: AdInstance): Unit {}
    fun reportOutcome(instance: AdInstance, placementName: String?, publisherDataHolder: PublisherDataHolder): Unit {}
    fun reportInstanceShown(waterfallInstances: Any?, instance: AdInstance): Unit {}
    fun reportOutcome(waterfallInstances: Any?, instance: Any?): Unit {}
}
