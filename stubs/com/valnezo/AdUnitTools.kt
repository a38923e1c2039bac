// Stand-in for the mediation SDK's core AdUnitTools: the ad tools of one ad unit, with its log formatting.
package com.valnezo


open class AdUnitTools(adTools: AdTools, val adUnitData: AdUnitData, val state: ManagerState.Standard) :
    AdTools(adTools, ManagerState.AdLevel.DEFAULT) {
    open fun formatLog(): String = formatMessage()
    open fun formatLog(message: String): String = formatMessage(message)
    open fun log(message: Any?): String = formatMessage(message?.toString())
    open fun destroyInfo(): Any? = null
    open fun loadTimeout(adFormat: Any?): Long = adUnitData.getLoadTimeoutMillis()
    open fun adUnitTracker(): AdUnitImpressions = AdUnitImpressions.SHARED
    open fun applyRequestParams(requestParams: Any?): Unit {}
    open fun getSession(): Any? = null
}
