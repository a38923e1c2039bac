/*
 * Defines two compile-time string constants used as auction-related key names.
 */
package com.valnezo

object AuctionKeys {
    const val dynamicDemandSourceKey = "dynamicDemandSource"
    const val bundleIdKey = "bundleId"

}
