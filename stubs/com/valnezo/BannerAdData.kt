// Stand-in for the mediation SDK's core BannerAdData: the unit data of one banner load, built by the SDK's banner unit
// data from the banner and the init configuration.
package com.valnezo


open class BannerAdData {
    companion object {
        @JvmStatic fun create(adProperties: BannerAd2, sessionId: Any?, isPublisherLoad: Boolean): AdUnitData =
            BannerAdUnit2.create(adProperties, SdkCore.getInstance().stateAccess().getPlacementManager(), isPublisherLoad)
    }
}
