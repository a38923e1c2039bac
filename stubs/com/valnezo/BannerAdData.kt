// Stand-in for the mediation SDK's core BannerAdData.
package com.valnezo


open class BannerAdData {
    companion object {
        @JvmStatic fun create(p0: BannerAd2, p1: Any?, p2: Boolean): Any? = null
    }
}
