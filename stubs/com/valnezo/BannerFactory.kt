// Stand-in for the mediation SDK's core BannerFactory.
package com.valnezo


open class BannerFactory {
    open fun setAdUnitReward(p0: String, p1: Any?, p2: Any?): Unit {}
    open fun setPlacementReward(p0: String, p1: Any?, p2: Any?): Unit {}
}
