// Stand-in for the mediation SDK's core BannerListenerManager.
package com.valnezo


open class BannerListenerManager {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
