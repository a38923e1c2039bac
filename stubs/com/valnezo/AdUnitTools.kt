// Stand-in for the mediation SDK's core AdUnitTools.
package com.valnezo


open class AdUnitTools(val adTools: AdTools, val adUnitData: AdUnitData, val p2: Any?) {
    open fun formatLog(): Any? = null
    open fun events(): Any? = null
    open fun destroyInfo(): Any? = null
    open fun loadTimeout(p0: Any?): Long = 0L
    open fun adUnitTracker(): Any? = null
    open fun formatLog(p0: String): Any? = null
    open fun applyRequestParams(p0: Any?): Unit {}
    open fun log(p0: Any?): Any? = null
    open fun getSession(): Any? = null
}
