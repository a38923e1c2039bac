// Stand-in for the mediation SDK's core BannerAdInstance.
package com.valnezo


open class BannerAdInstance {
    open fun bindView(p0: BannerView2): Unit {}
}
