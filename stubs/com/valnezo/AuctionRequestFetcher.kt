// Stand-in for the mediation SDK's core AuctionRequestFetcher.
package com.valnezo


open class AuctionRequestFetcher(val adTools2: AdTools, val adUnitData2: AdUnitData) {
}
