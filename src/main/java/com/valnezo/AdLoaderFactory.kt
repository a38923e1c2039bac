/*
 * Declares how to create an AdUnit2 for publisher or non-publisher loads.
 */
package com.valnezo

interface AdLoaderFactory {
    fun createAdLoader(isPublisherLoad: Boolean, listener: FullscreenAdUnitListener): AdUnit2
}
