// Stand-in for the mediation SDK's core AdData2.
package com.valnezo


open class AdData2 {
    open val providerSettings: Any? = null
    open val adFormat: Any? = null
    open val adUnitData: Any? = null
    open fun getInstanceName(): String? = null
    open fun getInstanceInfo(): Any? = null
    open fun getTypeId(): String? = null
    open fun getAdData(): Any? = null
    open fun getIndex(): Int = 0
    open fun getNetworkSettings(): Any? = null
}
