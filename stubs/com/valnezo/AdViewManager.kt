// Stand-in for the mediation SDK's core AdViewManager.
package com.valnezo


open class AdViewManager {
    open fun findAdView(p0: String?): Any? = null
}
