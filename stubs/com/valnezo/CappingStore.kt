// Stand-in for the mediation SDK's core CappingStore.
package com.valnezo


open class CappingStore {
    open fun getPlacement(p0: Any?): Any? = null
    open fun checkCapping(p0: Any?, p1: CappingType, p2: CappingConfig): Any? = null
    open fun resetCapping(p0: Any?): Any? = null
}
