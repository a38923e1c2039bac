/*
 * Declares lookup of a cap status by identifier, plus a callback for checking and resetting
 * capping.
 */
package com.valnezo

interface AdPlacementProvider {

    fun getPlacement(identifier: String): CapStatus

    interface ProviderCallback {

        fun checkCapping(identifier: String, cappingType: CappingType, cappingConfig: CappingConfig): Any

        fun resetCapping(identifier: String)
    }
}
