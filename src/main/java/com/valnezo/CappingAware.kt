/*
 * Implemented by types that apply capping through a provider callback.
 */
package com.valnezo

internal interface CappingAware {
    fun applyCapping(cappingService: AdPlacementProvider.ProviderCallback)
}
