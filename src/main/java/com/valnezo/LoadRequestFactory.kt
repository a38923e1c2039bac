/*
 * Creates a LoadableAdUnit, told whether the publisher started the load.
 */
package com.valnezo

fun interface LoadRequestFactory {
    fun createLoadRequest(isPublisherLoad: Boolean): LoadableAdUnit
}
