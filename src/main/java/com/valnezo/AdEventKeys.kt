/*
 * Groups string constants used as keys, each value being the camel-case form of its constant's
 * name.
 */
package com.valnezo

object AdEventKeys {
        const val AD_SOURCE_NAME: String = "adSourceName"
        const val SP_ID: String = "spId"
        const val MPIS: String = "mpis"
        const val PROVIDER_LOAD_NAME: String = "providerLoadName"
        const val PROVIDER_DEFAULT_INSTANCE: String = "providerDefaultInstance"
        const val PROVIDER_NETWORK_KEY: String = "providerNetworkKey"
        const val AD_FORMATS: String = "adFormats"
}
