/*
 * Contract for building an AdUnitData from ad properties, given whether the publisher started the
 * load.
 */
package com.valnezo

interface AdFactory {

    fun createAd(isPublisherLoad: Boolean, adProperties: AdBase): AdUnitData
}
