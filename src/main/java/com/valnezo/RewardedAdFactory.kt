/*
 * Creates rewarded video ad units from ad properties, the API client's ad unit and the
 * publisher-load flag.
 */
package com.valnezo

class RewardedAdFactory(
    val adProvider: AppComponents
) : AdFactory {
    override fun createAd(isPublisherLoad: Boolean, adProperties: AdBase): AdUnitData {
        return RewardedVideoAdUnit.create(adProperties, adProvider.getApiClient().adUnit, isPublisherLoad)
    }

}
