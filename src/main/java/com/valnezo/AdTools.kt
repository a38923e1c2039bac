/*
 * Extends AdSession with helpers bound to one ad unit: the underlying session, the unit's
 * WaterfallTracker, and an optional AuctionRequestListener. A second constructor lets a new level
 * reuse those three values from an existing AdTools. Most methods delegate to shared singletons
 * for adapter creation, server data parsing, session data and background posting. Event reporters
 * are created lazily and held per instance.
 */
package com.valnezo

import com.valnezo.mediationsdk.AdapterFactory
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.MediationConfigParser
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import java.util.UUID

/**
 * Ad tools bound to the data of a single ad unit
 * */
open class AdTools : AdSession {

    private val adTools: AdSession
    val adUnitInstance: WaterfallTracker
    var adUnitListener: AuctionRequestListener? = null
    val environment = AdEnvironment()

    /**
     * The tracker is looked up by the unit's own ad unit id. adUnitListener starts as null.
     */
    constructor(adTools: AdSession, adUnitData: AdUnitData, level: ManagerState.AdLevel) : super(adTools, level) {
        this.adTools = adTools
        adUnitInstance = AdFormatKeys.getAdData(adUnitData, adUnitData.adProperties.adUnitId)
    }

    /**
     * Shares the same session, tracker and listener references as the source rather than copying
     * them. Later reassignment of the source's adUnitListener is not seen here. loadInfo and the
     * event reporters are not carried over, so this instance builds its own reporters on first
     * use.
     */
    constructor(adUnitTools: AdTools, level: ManagerState.AdLevel) : super(adUnitTools, level) {
        this.adTools = adUnitTools.adTools
        this.adUnitInstance = adUnitTools.adUnitInstance
        this.adUnitListener = adUnitTools.adUnitListener
    }

    /**
     * Takes provider settings, format and ad id from instanceData and goes through the same
     * factory call as the three-argument overload.
     */
    fun createAdapter(instanceData: AdData2): BaseAdAdapter<*, *> {
        return AdapterFactory.getInstance().createAdapter(
            instanceData.providerSettings,
            instanceData.adFormat,
            instanceData.adUnitData.adUnitProperties.adId
        )
    }

    fun createAdapter(
        providerSettings: NetworkSettings,
        adFormat: IronSource.AD_UNIT,
        adId: UUID,
    ): BaseAdAdapter<*, *> {
        return AdapterFactory.getInstance().createAdapter(providerSettings, adFormat, adId)
    }

    /**
     * Created from adUnit.name on first access. events() and getEventReporters() both return this
     * same object.
     */
    private val eventReportersHolder by lazy { AdUnitEventReporters(adUnit.name) }

    fun events(): AdUnitEventReporters = eventReportersHolder

    private var loadInfo: AdUnitLoadInfo? = null

    fun setLoadInfo(loadInfo: AdUnitLoadInfo) {
        this.loadInfo = loadInfo
    }

    fun getEventReporters(): AdUnitEventReporters = eventReportersHolder

    fun getTransactionId(timeStamp: Long, instanceName: String): String {
        return IronSourceUtils.getTransId(timeStamp, instanceName)
    }

    /**
     * The task is handed to BackgroundScheduler.DEFAULT.postDelayed with no delay argument.
     */
    fun postTask2(task: SafeRunnable2) {
        BackgroundScheduler.DEFAULT.postDelayed(task)
    }

    fun buildBidToken(serverData: String): String {
        return MediationConfigParser.getInstance().processServerData(serverData)
    }

    /**
     * Returns null for null serverData. Otherwise it parses the server params and returns the
     * entry under dynamicDemandSourceKey, which is null when the key is missing.
     */
    fun resolveValue(serverData: String?): String? {
        return serverData?.let { MediationConfigParser.getInstance().getServerParams(it)[AuctionKeys.dynamicDemandSourceKey] }
    }

    fun getSessionId(): String {
        return SdkManager.getInstance().sessionId
    }

    fun getSessionExtras(): Map<String, String> {
        return SdkManager.getInstance().sessionExtras
    }
    fun getSegment(): IronSourceSegment? {
        return AdFormatKeys.getSegment()
    }

    fun getAdTrackingInfo(): InstallTracker.ReportFactory? {
        return SdkCore.getInstance().getReportFactory()
    }

}
