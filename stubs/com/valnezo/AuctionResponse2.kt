// Stand-in for the mediation SDK's core AuctionResponse2: the callbacks and source of an auction message.
package com.valnezo

open class AuctionResponse2(
    open val successCallback: String,
    open val failCallback: String,
    open val productType: PlacementMode,
    open val demandSourceName: String
)
