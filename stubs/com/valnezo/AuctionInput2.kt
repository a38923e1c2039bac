// Stand-in for the mediation SDK's core banner auction input (AuctionInput2): user id, providers and publisher data.
package com.valnezo

import com.valnezo.mediationsdk.model.NetworkSettings

open class AuctionInput2(
    open val userIdForNetworks: String?,
    open val providerList: List<NetworkSettings>,
    open val publisherDataHolder: PublisherDataHolder?
)
