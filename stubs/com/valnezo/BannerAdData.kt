// Stand-in for the mediation SDK's core BannerAdData: the unit data of one banner load, built by the SDK's banner unit
// data from the banner and the init configuration.
package com.valnezo


open class BannerAdData {
    companion object {
        @JvmStatic fun create(p0: BannerAd2, p1: Any?, p2: Boolean): AdUnitData =
            BannerAdUnit2.create(p0, SdkCore.getInstance().stateAccess().getPlacementManager(), p2)
    }
}
