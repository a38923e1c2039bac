/*
 * Builds a value of type T from an ad instance and an auction reporter.
 */
package com.valnezo

interface AdInstanceFactory<T> {
    fun create(adInstance: AdInstance2, auctionDataReporter: AuctionReporter): T
}
